/*
 * Builds and shows a promotion dialog for the first two registered games, with one clickable row
 * per game plus a close and a "More Games!" button. tryShow chooses the path by item count: none
 * returns false, one hands over to SingleUnion, and two or more post a ShowUnionRunnable to the UI
 * thread. The static dialog field is shared: buildDialog assigns it, while onItemClick and
 * cancelDialog use it, so they need a built dialog. Row icons come from each item's icon drawable,
 * so those icons should be loaded first.
 */
package com.midavel.union.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The Class UnionDialog.
 */
public final class UnionDialog {
    
    /** The dialog. */
    static Dialog dialog;
    
    /**
     * Handles a click on one of the listed games.
     *
     * @param index the index of the item
     * @param exit whether the dialog was shown on exit
     */
    static void onItemClick(int index, boolean exit) {
        // The index is the position in UnionRegistry.items, the same i that buildDialog passed to
        // the row's UnionItemClickListener.
        dialog.cancel();
        UnionItem item = UnionRegistry.items.get(index);
        // The click is fetched and then reported with type "double" and the exit flag; Tracker
        // only sends it when Config enables that type.
        Utils.fetch(Utils.buildUrl(item.packageName, "double", "c"));
        Tracker.reportClick(item.packageName, "double", exit);
    }
    
    /**
     * Builds the dialog showing the first two games.
     *
     * @param exit whether the dialog is shown on exit
     */
    static void buildDialog(boolean exit) {
        Context context = Union.activity;
        // Density turns dp sizes into pixels, truncated by the int casts: at density 1.5, rowWidth
        // 305 gives 457 px, iconSize 48 gives 72 and margin 5 gives 7.
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context, android.R.style.Theme_Panel);
        dialog.getWindow().setBackgroundDrawableResource(android.R.drawable.editbox_dropdown_dark_frame);
        int rowWidth = (int) (305.0F * density);
        int textWidth = (int) (210.0F * density);
        int iconSize = (int) (48.0F * density);
        int buttonMinWidth = (int) (100.0F * density);
        int margin = (int) (density * 5.0F);
        // The root stacks four containers vertically, and the addView order below fixes the screen
        // order: header, items, hint, buttons.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(root, rootParams);
        LinearLayout headerLayout = new LinearLayout(context);
        LinearLayout itemsLayout = new LinearLayout(context);
        LinearLayout hintLayout = new LinearLayout(context);
        LinearLayout buttonsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        itemsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(headerLayout);
        root.addView(itemsLayout);
        root.addView(hintLayout);
        root.addView(buttonsLayout);
        TextView header = new TextView(context);
        header.setText(Html.fromHtml("<b>More games from us!</b>"));
        header.setTextSize(17.0F);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerParams.setMargins(margin, margin, margin, margin);
        headerLayout.addView(header, headerParams);
        // The download arrow is decoded once from a resource beside the Union class, and the same
        // drawable is set on both rows.
        InputStream downloadStream = Union.class.getResourceAsStream("download.png");
        BitmapDrawable downloadIcon = new BitmapDrawable(downloadStream);
        try {
            downloadStream.close();
        } catch (IOException e) {
            e.printStackTrace(System.err);
        }
        // Exactly two rows are built, so at least two items are needed; tryShow sends the one-item
        // case elsewhere, and any items after the second are not shown.
        for (int i = 0; i < 2; i++) {
            UnionItem item = UnionRegistry.items.get(i);
            LinearLayout row = new LinearLayout(context);
            itemsLayout.addView(row, new LinearLayout.LayoutParams(rowWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(item.icon.drawable);
            TextView textView = new TextView(context);
            // The title shows in bold red with the description on the next line; both are inserted
            // into HTML as they are.
            textView.setText(Html.fromHtml(String.format("<font color='red'><b>%s</b></font><br />%s", item.title, item.description)));
            ImageView downloadView = new ImageView(context);
            downloadView.setImageDrawable(downloadIcon);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            // The icon gets a double left margin to inset it from the frame edge.
            iconParams.setMargins(margin * 2, margin, margin, margin);
            row.addView(iconView, iconParams);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(0, margin, 0, 0);
            row.addView(textView, textParams);
            LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The arrow's top margin is three times the base margin, which sets it lower than the
            // text beside it.
            downloadParams.setMargins(0, margin * 3, margin, 0);
            row.addView(downloadView, downloadParams);
            // The listener is on the whole row, so a tap on the icon, the text or the arrow counts
            // as the same item click.
            row.setOnClickListener(new UnionItemClickListener(i, exit));
        }
        TextView hint = new TextView(context);
        // The exit variant asks the player to choose between downloading and exiting; setMaxLines
        // caps the hint at two lines.
        hint.setText(Html.fromHtml(exit ? "<b>Press icon to download or exit?</b>" : "<b>Press icon to download!</b>"));
        hint.setMaxLines(2);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.setMargins(margin, margin, margin, margin);
        hintLayout.addView(hint, hintParams);
        Button closeButton = new Button(context);
        closeButton.setText(exit ? "Exit" : "Later");
        closeButton.setMinWidth(buttonMinWidth);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.setMargins(margin, margin, margin, margin);
        buttonsLayout.addView(closeButton, closeParams);
        // On exit the close button uses Union's exit listener; otherwise it gets a new
        // CloseUnionListener.
        closeButton.setOnClickListener(exit ? Union.exitListener : new CloseUnionListener());
        Button moreButton = new Button(context);
        moreButton.setText("More Games!");
        moreButton.setMinWidth(buttonMinWidth);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        moreParams.setMargins(margin, margin, margin, margin);
        buttonsLayout.addView(moreButton, moreParams);
        // The "More Games!" button reuses the listener held by Union rather than creating one.
        moreButton.setOnClickListener(Union.moreGamesListener);
    }
    
    /**
     * Cancels the dialog.
     */
    static void cancelDialog() {
        // This needs a built dialog, because dialog stays null until buildDialog has run.
        dialog.cancel();
    }
    
    /**
     * Show.
     *
     * @return true, if successful
     */
    public static boolean show() {
        // Passes false, so labels read "Later" and reports are marked start.
        return tryShow(false);
    }
    
    /**
     * Show exit.
     *
     * @return true, if successful
     */
    public static boolean showExit() {
        // Passes true, so labels read "Exit" and reports are marked exit.
        return tryShow(true);
    }
    
    /**
     * Try show.
     *
     * @param exit whether it is shown on exit
     * @return true, if successful
     */
    private static boolean tryShow(final boolean exit) {
        // For two or more items, true means the show was queued on the UI thread, not that the
        // dialog is already visible.
        boolean result = true;
        if (UnionRegistry.items.size() == 0) {
            result = false;
        } else if (UnionRegistry.items.size() == 1) {
            // With one item, the result is whatever SingleUnion reports.
            result = SingleUnion.showSingle(exit);
        } else {
            Union.activity.runOnUiThread(new ShowUnionRunnable(exit));
        }
        return result;
    }
}
