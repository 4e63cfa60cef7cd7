/*
 * Binds one row of the two-game dialog to its index and exit flag, and hands both to
 * UnionDialog.onItemClick when the row is clicked.
 */
package com.midavel.union.android;

import android.view.View;

/** A game's row in the two-game dialog. */
final class UnionItemClickListener implements View.OnClickListener {

    private final int index;

    private final boolean exit;

    UnionItemClickListener(int index, boolean exit) {
        this.index = index;
        this.exit = exit;
    }

    @Override
    public final void onClick(View v) {
        UnionDialog.onItemClick(index, exit);
    }
}
