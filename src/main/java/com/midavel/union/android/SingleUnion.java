package com.midavel.union.android;

import android.app.AlertDialog;
import android.text.Html;

/** The one-game dialog: Download opens the game's store page; Exit ends the game, Later closes. */
final class SingleUnion {

    static boolean showSingle(final boolean exit) {
        Union.activity.runOnUiThread(() -> {
            UnionItem item = UnionRegistry.items.get(0);
            AlertDialog dialog = new AlertDialog.Builder(Union.activity)
                    .setIcon(item.icon.drawable)
                    .setTitle(Html.fromHtml(item.title))
                    .setMessage(Html.fromHtml(item.description))
                    .setPositiveButton("Download", (d, which) -> {
                        Utils.fetch(Utils.buildUrl(item.packageName, "single", "c"));
                        Tracker.reportClick(item.packageName, "single", exit);
                    })
                    .setNegativeButton(exit ? "Exit" : "Later", exit ? (d, which) -> Union.exitListener.onClick(null) : null)
                    .create();
            Union.dialogs.add(dialog);
            dialog.show();
            Tracker.reportShow(item.packageName, "single", exit);
        });
        return true;
    }
}
