package com.midavel.colorman;

import com.midavel.ag.a.a.b.a;

final class CandyButtonListener implements a {
	private LevelSelectScreen screen;

	CandyButtonListener(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void a() {
		if (screen.candyButton.r) {
			LevelSelectScreen.hideButton(screen.glacialButton);
			LevelSelectScreen.hideButton(screen.beachButton);
			// Candy is never locked, so both lock buttons leave the stage before the grid is
			// shown.
			screen.stage.b(screen.worldLock);
			screen.stage.b(screen.levelLock);
			if (LevelSelectScreen.state == 0) {
				// State 1 with world 0 gives a level offset of 0.
				LevelSelectScreen.state = 1;
				screen.game.world = 0;
				screen.worldLabel.f();
				screen.worldLabel.y = 0.0F;
				screen.worldLabel.z = 0.0F;
				LevelSelectScreen.resetLabel(screen.levelLabel);
				screen.updateLevelButtons();
				screen.levelGrid.f();
				screen.levelGrid.a(com.midavel.ag.a.a.a.k.a(screen.unitScale - screen.levelGrid.u_2,
						screen.levelGrid.t, 0.4F));
			}
		}

	}
}
