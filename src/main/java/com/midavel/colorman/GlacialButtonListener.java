package com.midavel.colorman;

import com.midavel.ag.a.a.b.a;

final class GlacialButtonListener implements a {
	private LevelSelectScreen screen;

	GlacialButtonListener(LevelSelectScreen screen) {
		this.screen = screen;
	}

	public final void a() {
		// Reacts only while r is set; hideButton and placeLock clear it when this world is hidden
		// or locked.
		if (screen.glacialButton.r) {
			screen.glacialButton.f();
			screen.glacialButton.a(com.midavel.ag.a.a.a.n.a(com.midavel.ag.a.a.a.k.a(-20.0F, -20.0F, 0.5F),
					com.midavel.ag.a.a.a.r.a(15.0F, 0.5F)));
			LevelSelectScreen.hideButton(screen.candyButton);
			LevelSelectScreen.hideButton(screen.beachButton);
			screen.stage.b(screen.levelLock);
			// Switches only from the world overview: state 2 with world 1 gives updateLevelButtons
			// a level offset of 8.
			if (LevelSelectScreen.state == 0) {
				LevelSelectScreen.state = 2;
				screen.game.world = 1;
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
