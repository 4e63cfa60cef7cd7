/*
 * Set as UnionService's exit action. On Android it calls finish on Gdx.app through reflection and
 * logs the message of any failure instead of throwing.
 */
package com.midavel.game;

final class ExitRunnable implements Runnable {
	
	private BaseActivity activity;
	
	ExitRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (Gdx.app.getType() == PlatformType.Android) {
			try {
				Gdx.app.getClass().getMethod("finish").invoke(Gdx.app);
			} catch (Exception e) {
				Gdx.app.log("error", e.getMessage());
			}
		}
	}

}
