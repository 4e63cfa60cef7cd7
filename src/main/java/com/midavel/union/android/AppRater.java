/*
 * Decides from stored counters whether to prompt for a rating, and builds the three-button prompt;
 * RateListener or NeverListener writes the answer back to the same apprater preferences.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/** Asks to rate the game at every fifth play that GameScene counts, until rated or "Never". */
public final class AppRater {

    /**
     * Reads through Union.activity, so UnionService.init must have run first.
     */
    public static boolean isRated() {
        return Union.activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("key_rated", false);
    }

    public static void showIfDue(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        long playCount = prefs.getLong("key_playCount", 0);
        // Only multiples of 5 pass: 10 shows the prompt, 7 does not, and 0 also passes since 0 % 5
        // is 0.
        if (playCount % 5 != 0 || prefs.getBoolean("key_neverShow", false) || prefs.getBoolean("key_rated", false)) {
            return;
        }
        // Dialogs must be built on the UI thread, so the prompt is posted there.
        activity.runOnUiThread(new RaterRunnable(activity, prefs));
    }

    static void show(Activity activity, SharedPreferences prefs) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this game")
                .setMessage("If you enjoy it, please take a moment to rate it. Thanks!")
                .setPositiveButton("Rate", new RateListener(activity, prefs))
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", new NeverListener(prefs))
                .show();
    }
}
