/*
 * Closes the two-game dialog through UnionDialog.cancelDialog on any view click.
 */
package com.midavel.union.android;

import android.view.View;

/** "Later" of the two-game dialog: closes it. */
final class CloseUnionListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        UnionDialog.cancelDialog();
    }
}
