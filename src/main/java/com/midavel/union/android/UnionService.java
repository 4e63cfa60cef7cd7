/*
 * init stores the activity and applies any cached server answer without fetching icons. It then
 * starts LoaderThread, which calls load to fetch a fresh answer with icons off the calling thread.
 * exit decides what the back key on the menu does.
 */
package com.midavel.union.android;

import android.app.Activity;

/** Starts the library and offers the exit path of the game. */
public final class UnionService {

    /** Ends the game when there is no game to promote on exit. */
    public static Runnable exitAction;

    /** The background load started by init; tests may join it. */
    public static Thread loader;

    public static void init(Activity activity) {
        Union.activity = activity;
        Tracker.init(activity);
        try {
            // loadIcons false keeps icon network work off the caller; the loader fetches them
            // later.
            Config.fill(Tracker.getServerJson(), false);
        } catch (Exception e) {
            // No cached answer yet: no games and no message until the server answers.
        }
        loader = new LoaderThread();
        loader.start();
    }

    static void load() {
        String answer = Utils.read(Utils.buildUrl(Config.serverUrl, "union", Config.appKey));
        try {
            Config.fill(answer, true);
            // Cached only after it parses, so a bad answer never replaces a good cached one.
            Tracker.setServerJson(answer);
        } catch (Exception e) {
            // A missing answer, or one that Config.fill cannot read, leaves the cached one in force.
            try {
                Config.fill(Tracker.getServerJson(), true);
            } catch (Exception cached) {
                cached.printStackTrace(System.err);
            }
        }
        ImageCache.cleanOldFiles();
    }

    /** The back key on the menu: the exit dialog, the one-game dialog, or exitAction. */
    public static void exit() {
        // exitAction must be set before exit runs whenever showExit returns false.
        if (!UnionDialog.showExit()) {
            exitAction.run();
        }
    }
}
