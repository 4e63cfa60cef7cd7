/*
 * Handles a click on the candy world button. While it is touchable, it hides the other two world
 * buttons and removes their locks. From the world overview (state 0) it also selects world 0 and
 * brings in the level grid.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class CandyButtonListener implements ClickListener {
	private LevelSelectScreen screen;

	CandyButtonListener(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void click() {
		if (screen.candyButton.touchable) {
			LevelSelectScreen.hideButton(screen.glacialButton);
			LevelSelectScreen.hideButton(screen.beachButton);
			screen.stage.removeActor(screen.glacialLock);
			screen.stage.removeActor(screen.beachLock);
			if (LevelSelectScreen.state == 0) {
				LevelSelectScreen.state = 1;
				screen.game.world = 0;
				screen.worldLabel.clearActions();
				screen.worldLabel.scaleX = 0.0F;
				screen.worldLabel.scaleY = 0.0F;
				LevelSelectScreen.resetLabel(screen.levelLabel);
				screen.updateLevelButtons();
				screen.levelGrid.clearActions();
				// The grid rests at x = unitScale, so this slides it left over 0.4 s until its
				// right edge meets the view's right edge.
				screen.levelGrid.action(MoveTo.of(screen.unitScale - screen.levelGrid.width,
						screen.levelGrid.y, 0.4F));
			}
		}

	}
}
