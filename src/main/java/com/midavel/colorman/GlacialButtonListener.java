/*
 * Handles a click on the glacial world button. It swings the button into the lower-left corner (x
 * and y -20, rotation 15, over 0.5 s), hides the candy and beach buttons and removes the beach
 * lock. From the world overview it then selects world 1 and slides the level grid in.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Parallel;
import com.midavel.ag.scenes.scene2d.actions.RotateTo;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class GlacialButtonListener implements ClickListener {
	private LevelSelectScreen screen;

	GlacialButtonListener(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void click() {
		// Reacts only while touchable; hideButton and placeLock clear it when this world is hidden
		// or locked.
		if (screen.glacialButton.touchable) {
			screen.glacialButton.clearActions();
			screen.glacialButton.action(Parallel.of(MoveTo.of(-20.0F, -20.0F, 0.5F),
					RotateTo.of(15.0F, 0.5F)));
			LevelSelectScreen.hideButton(screen.candyButton);
			LevelSelectScreen.hideButton(screen.beachButton);
			screen.stage.removeActor(screen.beachLock);
			// State 2 records the glacial choice for LevelSelectScreen.show(). Setting world 1
			// makes updateLevelButtons start its unlock count at offset 8.
			if (LevelSelectScreen.state == 0) {
				LevelSelectScreen.state = 2;
				screen.game.world = 1;
				screen.worldLabel.clearActions();
				screen.worldLabel.scaleX = 0.0F;
				screen.worldLabel.scaleY = 0.0F;
				LevelSelectScreen.resetLabel(screen.levelLabel);
				screen.updateLevelButtons();
				screen.levelGrid.clearActions();
				screen.levelGrid.action(MoveTo.of(screen.unitScale - screen.levelGrid.width,
						screen.levelGrid.y, 0.4F));
			}
		}

	}
}
