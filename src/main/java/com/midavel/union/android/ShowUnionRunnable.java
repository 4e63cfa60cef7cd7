/*
 * Runs on the UI thread and shows the dialog that UnionDialog.buildDialog makes, adding it to
 * Union.dialogs.
 */
package com.midavel.union.android;

/** Builds and shows the two-game dialog and reports the show of both games. */
final class ShowUnionRunnable implements Runnable {

    private final boolean exit;

    ShowUnionRunnable(boolean exit) {
        this.exit = exit;
    }

    @Override
    public final void run() {
        UnionDialog.buildDialog(exit);
        Union.dialogs.add(UnionDialog.dialog);
        UnionDialog.dialog.show();
        // Reads items 0 and 1, so UnionRegistry.items must hold at least two games here.
        for (int i = 0; i < 2; i++) {
            Tracker.reportShow(UnionRegistry.items.get(i).packageName, "double", exit);
        }
        Tracker.recordShowTime();
    }
}
