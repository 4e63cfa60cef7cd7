/*
 * Starts the level that a level button stands for. It stores a zero-based level index in the game,
 * then switches to the tutorial or the game screen.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class LevelSelectListener implements ClickListener {
	private LevelButton levelButton;
	private LevelSelectScreen screen;

	LevelSelectListener(LevelButton levelButton, LevelSelectScreen screen) {
		this.levelButton = levelButton;
		this.screen = screen;
	}

	/**
	 * 当前场景跳转
	 */
	public final void click() {
		// Buttons are numbered from 1, so button 3 stores level 2.
		this.levelButton.screen.game.level = this.levelButton.level - 1;
		// Only level 1 of world 0 opens the tutorial. Every other level opens gameScene.
		StageScreen target = this.levelButton.level == 1
				&& this.levelButton.screen.game.world == 0 ? this.levelButton.screen.game.tutorialScreen
				: this.levelButton.screen.game.gameScene;
		this.levelButton.screen.game.setScreen(target);
	}
}
