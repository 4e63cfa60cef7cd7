package com.midavel.colorman;

import com.midavel.ag.a.a.b.c;

public final class TutorialScreen extends StageScreen {

	public TutorialScreen(com.midavel.ag.i baseGame) {
		super(baseGame);
		this.a(Assets.tutorial_bg);
		c skipButton = new c(Assets.btn_skip_up, Assets.btn_skip_down);
		skipButton.s = this.unitScale * 0.4125F;
		skipButton.t = 10.0F;
		skipButton.a = new GameActionListener(this);
		skipButton.a(com.midavel.ag.a.a.a.a.a(com.midavel.ag.a.a.a.o.a(com.midavel.ag.a.a.a.h.a(1.2F, 1.2F, 0.6F),
				com.midavel.ag.a.a.a.h.a(1.0F, 1.0F, 0.6F))));
		this.stage.a(skipButton);
	}

	/**
	 * Back goes straight on to the game scene instead of returning.
	 */
	public final void a() {
		this.game.a(this.game.gameScene);
	}

	/**
	 * Each display notifies the activity. The cast requires u.a to be a GameActivity.
	 */
	public final void b() {
		super.b();
		((GameActivity) com.midavel.ag.u.a).onTutorialShown();
	}
}
