/*
 * Static helpers the union classes share. The network ones return null instead of throwing
 * IOException, and buildUrl builds both server and store links.
 */
package com.midavel.union.android;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Helpers: hashes, the device id, HTTP and store links. */
final class Utils {

    static String hash(String text) {
        // The hex form of String.hashCode: "a" hashes to 97, giving "61"; a negative hash gives
        // eight hex digits.
        return Integer.toHexString(text.hashCode());
    }

    static String deviceId() {
        return Settings.Secure.getString(Union.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Opens a GET of url; null when it fails. */
    static InputStream openStream(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            return connection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

    /** The body of a GET of url; null when it fails. */
    static String read(String url) {
        InputStream in = openStream(url);
        if (in == null) {
            return null;
        }
        // Java 9 resource form: the already opened stream is closed when the block ends, on
        // success or failure.
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads one byte at a time until read returns -1 at the end of the stream.
            for (int b = in.read(); b != -1; b = in.read()) {
                out.write(b);
            }
            // The whole body is decoded as UTF-8 once it is read.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

    /** Opens url with an ACTION_VIEW intent. */
    static void fetch(String url) {
        Union.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** An http base gives base + source + "?key=" + medium; a package name gives its store link. */
    static String buildUrl(String target, String source, String medium) {
        // Matches both http and https bases.
        if (target.startsWith("http")) {
            return target + source + "?key=" + medium;
        }
        // %% yields a literal %, so %3D and %26 are the encoded = and &, and the utm_source and
        // utm_medium pair travels as one referrer value.
        return String.format("market://details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s", target, source, medium);
    }
}
