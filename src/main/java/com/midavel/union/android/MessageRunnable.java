/*
 * Builds the message dialog from the given title and text plus Config.messageLink and keeps it in
 * MessageDialog.dialog so the close listeners can cancel it. It then shows it and records
 * Config.messageId as seen.
 */
package com.midavel.union.android;

/** Shows the message dialog and marks the message seen. */
final class MessageRunnable implements Runnable {

    private final String title;

    private final String text;

    MessageRunnable(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public final void run() {
        MessageDialog.dialog = MessageDialog.createDialog(title, text, Config.messageLink);
        MessageDialog.dialog.show();
        Tracker.markMessageSeen(Config.messageId);
    }
}
