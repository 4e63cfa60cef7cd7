/*
 * Downloads an image once, keeps it as a private app file named from a hash of its URL, and
 * decodes that file into the public drawable field. load resolves the URL, sets the file name and
 * calls downloadAndDecode, retrying once with a fresh download when decoding gives no bitmap.
 * cleanOldFiles runs separately and deletes prefixed files that no registered item's icon or
 * fallback icon names, so it should run after the items' icons have been loaded and their file
 * names set.
 */
package com.midavel.union.android;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The Class ImageCache.
 */
public final class ImageCache {
    
    /** The base url. */
    private final String baseUrl;
    
    /** The url. */
    private String url;
    
    /** The fileName. */
    private String fileName;
    
    /** The drawable. */
    public Drawable drawable;
    
    /**
     * Instantiates a new image cache.
     *
     * @param baseUrl the base url
     */
    public ImageCache(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    
    /**
     * Clean old files.
     */
    public static void cleanOldFiles() {
        // The map works as a set of file names still in use; the value 1 carries no meaning.
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < UnionRegistry.items.size(); i++) {
            UnionItem item = UnionRegistry.items.get(i);
            map.put(item.icon.fileName, 1);
            map.put(item.fallbackIcon.fileName, 1);
        }
        String[] files = Union.activity.fileList();
        for (String file : files) {
            // Only files with the midavel.union_ prefix are considered, so other app files are
            // never deleted here.
            if (file.startsWith("midavel.union_")) {
                if (!map.containsKey(file)) {
                    Union.activity.deleteFile(file);
                }
            }
        }
    }
    
    /**
     * Load.
     *
     * @param url the url
     */
    public final void load(String url) {
        // A null or empty url leaves url, fileName and drawable as they were.
        if (!TextUtils.isEmpty(url)) {
            // A relative path is appended directly to baseUrl, so baseUrl must already end with
            // any separator it needs; http and https both pass the prefix test.
            this.url = url.startsWith("http") ? url : baseUrl + url;
            // The same resolved URL always yields the same file name, so a file cached by an
            // earlier call is reused.
            this.fileName = String.format("%s%s",
                    "midavel.union_", Utils.hash(this.url));
            downloadAndDecode();
            // The cast holds because downloadAndDecode only ever assigns a BitmapDrawable.
            // Deleting the file makes the second call download again instead of reading the same
            // bad file.
            if (drawable == null || ((BitmapDrawable) drawable).getBitmap() == null) {
                Union.activity.getFileStreamPath(fileName).delete();
                downloadAndDecode();
            }
        }
    }
    
    /**
     * Download and decode.
     */
    private void downloadAndDecode() {
        boolean failed = false;
        File file = Union.activity.getFileStreamPath(fileName);
        // Only a missing or empty file triggers a download; a non-empty file is decoded without
        // touching the network.
        if (!file.exists() || file.length() == 0) {
            // A null stream skips the download, so the file stays absent and the decode below
            // fails and is only logged.
            InputStream in = Utils.openStream(url);
            if (in != null) {
                FileOutputStream out = null;
                try {
                    out = Union.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                    // Copies one byte at a time until read returns -1 at end of stream.
                    while (true) {
                        int b = in.read();
                        if (b == -1) {
                            break;
                        }
                        out.write(b);
                    }
                } catch (Exception e) {
                    failed = true;
                    e.printStackTrace(System.err);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace(System.err);
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace(System.err);
                        }
                    }
                }
                file = Union.activity.getFileStreamPath(fileName);
                // A failed copy or a zero-byte result is deleted so the next call downloads again
                // rather than treating it as cached.
                if (failed || (file.exists() && file.length() == 0)) {
                    file.delete();
                }
            }
        }
        // If the file is absent, openFileInput throws, the exception is logged, and drawable keeps
        // its previous value.
        InputStream in = null;
        try {
            in = Union.activity.openFileInput(fileName);
            drawable = new BitmapDrawable(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
}
