/*
 * Restarts the current level on click, without changing world or level number.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class RefreshListener implements ClickListener {
	private GameScene scene;

	RefreshListener(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void click() {
		scene.startLevel();
	}
}
