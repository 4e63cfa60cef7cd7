package com.midavel.union.android;

/**
 * The Class FinishTask.
 */
final class FinishTask implements Runnable {

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Finishes the activity held in Union.activity.
        Union.activity.finish();
    }
}
