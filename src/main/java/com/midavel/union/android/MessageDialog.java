package com.midavel.union.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

/**
 * The Class MessageDialog.
 */
public final class MessageDialog {
    
    /** The dialog. */
    static Dialog dialog;
    
    /** The more games click listener. */
    private static View.OnClickListener moreGamesClickListener = new MoreGamesListener();
    
    /** The later click listener. */
    private static View.OnClickListener laterClickListener = new LaterListener();
    
    /**
     * Creates the message dialog. The "Get it!" button is only added when a link is given.
     *
     * @param title the title
     * @param message the message
     * @param link the link
     * @return the dialog
     */
    static Dialog createDialog(String title, String message, String link) {
        // Title and message are rendered as HTML; an empty or null one is left off the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(Union.activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(Html.fromHtml(message));
        }
        // Without a link the only button is "OK". With a link the positive button reads "Cancel"
        // and "Get it!" is added as the negative button.
        boolean noLink = TextUtils.isEmpty(link);
        builder.setPositiveButton(noLink ? "OK" : "Cancel", new CloseMessageListener());
        if (!noLink) {
            builder.setNegativeButton("Get it!", new CancelClickListener());
        }
        return builder.create();
    }
    
    /**
     * Cancels the dialog.
     */
    static void cancelDialog() {
        dialog.cancel();
    }
    
    /**
     * Cancels the dialog and requests the message url.
     */
    static void openMessage() {
        // Requires dialog to be set. It is cancelled first, then the URL built from serverUrl,
        // "message" and appKey is fetched.
        dialog.cancel();
        Utils.fetch(Utils.buildUrl(Config.serverUrl, "message", Config.appKey));
    }
    
    /**
     * Show message.
     *
     * @return true, if successful
     */
    public static boolean showMessage() {
        boolean result = false;
        // A message is shown only if it has an id, a non-empty title or text, and that id is not
        // marked seen. The method never marks it seen itself. True means the runnable was posted,
        // not that the dialog is already visible.
        if (!TextUtils.isEmpty(Config.messageId)) {
            if (!TextUtils.isEmpty(Config.messageTitle) || !TextUtils.isEmpty(Config.messageText)) {
                if (!Tracker.hasSawMessage(Config.messageId)) {
                    Union.activity.runOnUiThread(new MessageRunnable(Config.messageTitle, Config.messageText));
                    result = true;
                }
            }
        }
        return result;
    }
}
