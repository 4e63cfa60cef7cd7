/*
 * Shows the game services UI for the stored activity; BaseActivity.postRunnable runs it on the UI
 * thread.
 */
package com.midavel.game;

import com.midavel.ag.common.GameServices;

final class RestartRunnable implements Runnable {
	
	private BaseActivity activity;
	
	RestartRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		GameServices.show(activity);
	}

}
