/*
 * Draws the menu's eyes sprite at a spot scaled from the view width. It plays eyes_menu frames
 * during the first half second of each ten-second cycle and holds frame 0 the rest of the time.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class EyesActor extends BaseTouchActor {
	private MenuScene owner;
	private float timer;
	private FrameAnimation eyesAnim = new FrameAnimation(0.2F,
			Assets.eyes_menu);
	private AtlasRegion frame;

	public EyesActor(MenuScene owner) {
		super(null);
		this.owner = owner;
	}

	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(this.frame, 0.1125F * this.owner.game.viewWidth
				+ this.frame.offsetX + 5.0F, 310.0F + this.frame.offsetY);
	}

	protected final void update(float delta) {
		super.update(delta);
		this.frame = this.timer < 0.5F ? this.eyesAnim.getFrame(this.timer, 0, 1, 1)
				: (AtlasRegion) Assets.eyes_menu.get(0);
		// Wrapping after 10 restarts the cycle, so the eyes animate again every ten seconds.
		this.timer += delta;
		if (this.timer > 10.0F) {
			this.timer = 0.0F;
		}

	}
}
