// Stand-in for the game engine's Android backend: one frame of the game loop, posted on the main looper.
package com.midavel.ag.backends.android;

final class FrameRunnable implements Runnable {

	private final AndroidApplication application;

	FrameRunnable(AndroidApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		application.frame();
	}

}
