/*
 * Handles the rating prompt's positive button for the activity and preferences given by
 * AppRater.show.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/** "Rate" of the rating prompt: marks the game rated and opens its store page. */
final class RateListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    private final SharedPreferences prefs;

    RateListener(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit is synchronous, so key_rated is stored before the store page opens.
        prefs.edit().putBoolean("key_rated", true).commit();
        // A package name, not an http base, so buildUrl gives the store link with source rater.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Utils.buildUrl(activity.getPackageName(), "rater", "c"))));
    }
}
