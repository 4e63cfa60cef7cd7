/*
 * Carries the activity and its apprater preferences to the UI thread, where AppRater.showIfDue
 * posts it, and builds the rating dialog there through AppRater.show.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.content.SharedPreferences;

/** Shows the rating prompt. */
final class RaterRunnable implements Runnable {

    private final Activity activity;

    private final SharedPreferences prefs;

    RaterRunnable(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        AppRater.show(activity, prefs);
    }
}
