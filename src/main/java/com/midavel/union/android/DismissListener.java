package com.midavel.union.android;

import android.view.View;

/**
 * Dismisses all open dialogs and then runs the finish task.
 */
final class DismissListener implements View.OnClickListener {
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        // Every dialog in Union.dialogs is dismissed first; the finish task then runs on the
        // calling thread.
        for (int i = 0; i < Union.dialogs.size(); i++) {
            Union.dialogs.get(i).dismiss();
        }
        Union.finishTask.run();
    }
}
