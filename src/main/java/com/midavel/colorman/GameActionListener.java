/*
 * Switches from the tutorial screen to the game scene when clicked, using the game instance held
 * by the tutorial screen.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class GameActionListener  implements ClickListener {
	private TutorialScreen owner;
	GameActionListener(final TutorialScreen tutorialScreen){
		this.owner = tutorialScreen;
	}
	@Override
	public final void click() {
		owner.game.setScreen(owner.game.gameScene);
	}
}
