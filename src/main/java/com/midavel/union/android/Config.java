/*
 * Parses the union server's JSON answer into static settings and the shared game list. fill
 * expects the keys games, reports, message and showInterval; the getters throw JSONException when
 * one is missing, and UnionService catches it.
 */
package com.midavel.union.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Settings of the library and what the server's answer sets. */
public final class Config {

    /** Base of the union server (ends with '/'); the answer is at serverUrl + "union?key=" + appKey. */
    public static String serverUrl = "http://union.example/api/";

    public static String appKey = "colorman";

    /** Seconds between two shows (Tracker.isShowDue). */
    static int showInterval;

    /** The report types that the answer turns on. */
    static Set<String> reports = new HashSet<String>();

    static String messageId;

    static String messageTitle;

    static String messageText;

    static String messageLink;

    static boolean isEnabled(String type) {
        return reports.contains(type);
    }

    /** Fills the settings and UnionRegistry.items from an answer; loadIcons fetches both icons of each game. */
    static void fill(String json, boolean loadIcons) throws JSONException {
        JSONObject answer = new JSONObject(json);
        JSONArray games = answer.getJSONArray("games");
        List<UnionItem> items = new ArrayList<UnionItem>();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            UnionItem item = new UnionItem();
            item.packageName = game.getString("package");
            item.title = game.getString("title");
            item.description = game.getString("description");
            // Each game gets two ImageCache objects built on serverUrl; only a load call fetches
            // an image into them.
            item.icon = new ImageCache(serverUrl);
            item.fallbackIcon = new ImageCache(serverUrl);
            // With loadIcons false, as in UnionService.init, the caches are created but load is
            // never called.
            if (loadIcons) {
                item.icon.load(game.getString("icon"));
                item.fallbackIcon.load(game.getString("fallbackIcon"));
            }
            items.add(item);
        }
        JSONArray types = answer.getJSONArray("reports");
        // Built apart and assigned in one step, replacing the old set rather than adding to it.
        Set<String> on = new HashSet<String>();
        for (int i = 0; i < types.length(); i++) {
            on.add(types.getString(i));
        }
        JSONObject message = answer.getJSONObject("message");
        showInterval = answer.getInt("showInterval");
        reports = on;
        messageId = message.getString("id");
        messageTitle = message.getString("title");
        messageText = message.getString("text");
        messageLink = message.getString("link");
        // Assigned last, so an answer that throws anywhere above never publishes its games list,
        // and the old list stays.
        UnionRegistry.items = items;
    }
}
