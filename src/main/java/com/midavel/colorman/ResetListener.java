/*
 * Level-select click handler. While the beach button accepts touches, it moves that button by -20,
 * -20 and turns it 15 degrees over 0.6 s, hides the candy and glacial buttons, and from state 0
 * opens world 2's level grid.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actions.MoveBy;
import com.midavel.ag.scenes.scene2d.actions.MoveTo;
import com.midavel.ag.scenes.scene2d.actions.Parallel;
import com.midavel.ag.scenes.scene2d.actions.RotateBy;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class ResetListener implements ClickListener {
	private LevelSelectScreen scene;
	ResetListener(LevelSelectScreen scene) {
		this.scene = scene;
	}
	@Override
	public void click() {
		if (!scene.beachButton.touchable)
			return;

		// Clears running actions so the new move does not stack on an earlier one.
		scene.beachButton.clearActions();
		scene.beachButton.action(
				Parallel.of(
						MoveBy.of(-20,
								-20,
								0.6f), RotateBy
								.of(15, 0.6f)));
		LevelSelectScreen.hideButton(scene.candyButton);
		LevelSelectScreen.hideButton(scene.glacialButton);

		// Only from state 0 does this switch to state 3 with world 2 and slide in the level
		// buttons.
		if (LevelSelectScreen.state == 0) {
			LevelSelectScreen.state = 3;
			scene.game.world = 2;
			scene.worldLabel.clearActions();
			scene.worldLabel.scaleX = scene.worldLabel.scaleY = 0;
			LevelSelectScreen.resetLabel(scene.levelLabel);
			scene.updateLevelButtons();
			// Slides the grid so its right edge meets unitScale: width 300 with unitScale 800 ends
			// at x 500.
			scene.levelGrid.action(MoveTo.of(scene.unitScale - scene.levelGrid.width, scene.levelGrid.y, 0.4f));
		}
	}
}
