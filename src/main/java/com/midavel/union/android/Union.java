/*
 * Static holders read across the package; the three listeners and finishTask are single shared
 * instances created at class load.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Shared state of the library: the activity, the open dialogs and the shared listeners. */
final class Union {

    /**
     * Null until UnionService.init sets it; dialogs, intents and the device id here all go through
     * it.
     */
    static Activity activity;

    static final List<Dialog> dialogs = new ArrayList<Dialog>();

    static final Runnable finishTask = new FinishTask();

    static final View.OnClickListener exitListener = new DismissListener();

    static final View.OnClickListener moreGamesListener = new OpenListListener();
}
