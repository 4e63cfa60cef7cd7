package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

/**
 * Leaves the game scene for the level-select screen.
 */
final class GameSceneListener implements ClickListener {
	private GameScene gameScene;
	GameSceneListener(GameScene gameScene) {
		this.gameScene = gameScene;
	}
	@Override
	public void click() {
		gameScene.game.setScreen(gameScene.game.levelSelectScreen);
	}

}
