/*
 * Dismisses the message dialog through MessageDialog.cancelDialog, whichever button was pressed.
 */
package com.midavel.union.android;

import android.content.DialogInterface;

/** "OK" or "Cancel" of the message dialog: closes it. */
final class CloseMessageListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialog.cancelDialog();
    }
}
