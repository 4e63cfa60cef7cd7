/*
 * Stores the opt-out in the apprater preferences that AppRater.show passes in.
 */
package com.midavel.union.android;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/** "Never" of the rating prompt: it is not asked again. */
final class NeverListener implements DialogInterface.OnClickListener {

    private final SharedPreferences prefs;

    NeverListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the key_neverShow flag that showIfDue checks is stored
        // when onClick returns.
        prefs.edit().putBoolean("key_neverShow", true).commit();
    }
}
