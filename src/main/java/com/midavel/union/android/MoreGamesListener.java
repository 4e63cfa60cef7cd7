/*
 * Cancels the message dialog first, then passes the same view to Union.moreGamesListener, so the
 * list opens with the message already gone.
 */
package com.midavel.union.android;

import android.view.View;

/** "More Games" on the message dialog: closes it and opens the list of games. */
final class MoreGamesListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        MessageDialog.cancelDialog();
        Union.moreGamesListener.onClick(v);
    }
}
