/*
 * Advances to the next level on click, rolling over into the next of three worlds after every
 * eighth level, then restarts play.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class CycleListener implements ClickListener {
	private GameScene scene;
	
	CycleListener(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void click() {
		// Example: world 0, level 7 becomes level 8, and 8 / 8 adds one world; level 5 adds
		// nothing.
		scene.game.world = (scene.game.world + ++scene.game.level / 8) % 3;
		// Rolls level 8 back to 0 so levels stay in 0..7.
		scene.game.level = scene.game.level % 8;
		
		scene.startLevel();
	}
}
