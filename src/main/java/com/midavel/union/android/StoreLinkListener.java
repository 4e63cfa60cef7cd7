/*
 * Serves both list rows (View clicks) and the one-game dialog's Download button (dialog clicks).
 * Both paths launch the store link built from packageName, source and medium c, then report the
 * click with the same source and exit flag.
 */
package com.midavel.union.android;

import android.content.DialogInterface;
import android.view.View;

/** Opens a game's store page and reports the click: a row of the list, or "Download" of the one-game dialog. */
final class StoreLinkListener implements View.OnClickListener, DialogInterface.OnClickListener {

    private final String packageName;

    private final String source;

    private final boolean exit;

    StoreLinkListener(String packageName, String source, boolean exit) {
        this.packageName = packageName;
        this.source = source;
        this.exit = exit;
    }

    @Override
    public final void onClick(View v) {
        Utils.fetch(Utils.buildUrl(packageName, source, "c"));
        Tracker.reportClick(packageName, source, exit);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Delegates with a null view; the view variant never reads v.
        onClick((View) null);
    }
}
