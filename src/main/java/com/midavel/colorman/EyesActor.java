package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.f;
import com.midavel.ag.graphics.g2d.g;

final class EyesActor extends BaseTouchActor {
	private MenuScene owner;
	private float timer;
	private FrameAnimation eyesAnim = new FrameAnimation(0.2F,
			Assets.eyes_menu);
	private f frame;

	public EyesActor(MenuScene owner) {
		super((String) null);
		this.owner = owner;
	}

	protected final void a(g batch, float parentAlpha) {
		batch.a(this.frame, 0.1125F * this.owner.game.d_2
				+ this.frame.h + 5.0F, 310.0F + this.frame.i);
	}

	protected final void a(float delta) {
		super.a(delta);
		// Blinks for the first 0.5 s of each 10 s cycle and otherwise holds frame 0. The frame is
		// picked before the timer advances.
		this.frame = this.timer < 0.5F ? this.eyesAnim.getFrame(this.timer, 0, 1, 1)
				: (f) Assets.eyes_menu.get(0);
		this.timer += delta;
		if (this.timer > 10.0F) {
			this.timer = 0.0F;
		}

	}
}
