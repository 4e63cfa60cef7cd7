/*
 * Handler for the menu's play button: it switches the game to the level-select screen.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class PlayListener implements ClickListener {
	private MenuScene menuScene;
	PlayListener(MenuScene menuScene) {
		this.menuScene = menuScene;
	}
	@Override
	public void click() {
		menuScene.game.setScreen(menuScene.game.levelSelectScreen);

	}
}
