/*
 * Starts the UnionList activity from Union.activity when a view is clicked; an
 * ActivityNotFoundException is caught, so the click then does nothing.
 */
package com.midavel.union.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

/**
 * Opens the list of union games.
 */
final class OpenListListener implements View.OnClickListener {
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Union.activity, UnionList.class);
        try {
            Union.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
