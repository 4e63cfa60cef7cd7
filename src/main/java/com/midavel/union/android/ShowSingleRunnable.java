/*
 * Calls SingleUnion.show with the exit flag once SingleUnion.showSingle has posted it to the UI
 * thread.
 */
package com.midavel.union.android;

/** Shows the one-game dialog. */
final class ShowSingleRunnable implements Runnable {

    private final boolean exit;

    ShowSingleRunnable(boolean exit) {
        this.exit = exit;
    }

    @Override
    public final void run() {
        SingleUnion.show(exit);
    }
}
