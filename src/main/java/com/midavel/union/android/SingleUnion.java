/*
 * Posts and builds a dialog for the first game of UnionRegistry.items, then reports its show with
 * source single and the exit flag.
 */
package com.midavel.union.android;

import android.app.AlertDialog;
import android.text.Html;

/** The one-game dialog: Download opens the game's store page; Exit ends the game, Later closes. */
final class SingleUnion {

    static boolean showSingle(final boolean exit) {
        Union.activity.runOnUiThread(new ShowSingleRunnable(exit));
        // Always true: the dialog is only posted, so the result does not mean it has shown yet.
        return true;
    }

    static void show(boolean exit) {
        // Only the first game is offered, so the list must not be empty.
        UnionItem item = UnionRegistry.items.get(0);
        AlertDialog dialog = new AlertDialog.Builder(Union.activity)
                .setIcon(item.icon.drawable)
                .setTitle(Html.fromHtml(item.title))
                .setMessage(Html.fromHtml(item.description))
                .setPositiveButton("Download", new StoreLinkListener(item.packageName, "single", exit))
                .setNegativeButton(exit ? "Exit" : "Later", exit ? new ExitClickListener() : null)
                .create();
        Union.dialogs.add(dialog);
        dialog.show();
        Tracker.reportShow(item.packageName, "single", exit);
    }
}
