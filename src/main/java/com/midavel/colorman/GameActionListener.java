package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actors.ClickListener;

/**
 * Clicking leaves the tutorial and switches to the game screen.
 */
final class GameActionListener  implements ClickListener {
	private TutorialScreen owner;
	GameActionListener(final TutorialScreen tutorialScreen){
		this.owner = tutorialScreen;
	}
	@Override
	public final void onClick() {
		owner.game.setScreen(owner.game.gameScreen);
	}
}
