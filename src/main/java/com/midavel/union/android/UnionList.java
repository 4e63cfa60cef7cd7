/*
 * Builds its whole view in code from UnionRegistry.items as they are at creation. Each game gets
 * one row with an icon and a bold title over the description, all inside a scroll view.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Lists every promoted game; a row opens its store page and reports the click. */
public final class UnionList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48 density-independent pixels: at density 2.0 the icon is 96 by 96 pixels; the cast
        // drops any fraction.
        int iconSize = (int) (48.0F * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (UnionItem item : UnionRegistry.items) {
            LinearLayout row = new LinearLayout(this);
            ImageView iconView = new ImageView(this);
            // Falls back to the second cache only when the first has no drawable; both may be
            // empty.
            iconView.setImageDrawable(item.icon.drawable != null ? item.icon.drawable : item.fallbackIcon.drawable);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView textView = new TextView(this);
            textView.setText(Html.fromHtml(String.format("<b>%s</b><br />%s", item.title, item.description)));
            row.addView(textView);
            // Source list and exit false tag the store link and click report from this screen.
            row.setOnClickListener(new StoreLinkListener(item.packageName, "list", false));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
