package com.midavel.union.android;

import android.content.DialogInterface;

/**
 * Handles the "Get it!" button of the message dialog.
 */
final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancels the message dialog, then fetches the message URL.
        MessageDialog.openMessage();
    }
}
