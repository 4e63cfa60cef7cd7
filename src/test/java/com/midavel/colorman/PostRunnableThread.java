/*
 * The test starts the thread and joins it, so the call has fully returned before anything checks
 * what it posted.
 */
package com.midavel.colorman;

/** Calls GameActivity.postRunnable from a thread other than the UI thread, as the game services' callers do. */
final class PostRunnableThread extends Thread {

	private final GameActivity activity;

	PostRunnableThread(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.postRunnable();
	}
}
