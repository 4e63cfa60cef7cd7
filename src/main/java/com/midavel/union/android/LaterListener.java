/*
 * Dismisses the message dialog via MessageDialog.cancelDialog on any view click.
 */
package com.midavel.union.android;

import android.view.View;

/** "Later" on the message dialog: closes it. */
final class LaterListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        MessageDialog.cancelDialog();
    }
}
