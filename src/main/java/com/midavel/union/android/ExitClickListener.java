/*
 * Forwards a dialog button press to Union.exitListener with a null view, so Exit follows the same
 * path as that shared listener.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

/** "Exit" of the one-game dialog: closes the dialogs and ends the game, as Union.exitListener does. */
final class ExitClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Union.exitListener.onClick(null);
    }
}
