/*
 * Draws the monster backdrop with an eye frame 50, 150 from its corner, picking that frame on each
 * update.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class MonsterEyes extends BaseTouchActor {
	private AtlasRegion eyesImage;

	public MonsterEyes() {
		super(null);
	}

	/**
	 * Declared before animation, so the initializer below sees 0.2 rather than 0.
	 */
	private float frameDuration = 0.2f;
	private float stateTime = 0;
	private FrameAnimation animation = new FrameAnimation(
			frameDuration, Assets.eyes);

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color); 
		batch.draw(Assets.monster_bg, x, y);

		// eyesImage is null until the first update, so update must run before draw.
		batch.draw(eyesImage, x + 50 + eyesImage.offsetX, y + 150
				+ eyesImage.offsetY);

	}

	@Override
	protected final void update(float delta) {
		super.update(delta);

		// Blink for half a second every ten seconds
		eyesImage = stateTime < 0.5f ? animation.getFrame(
				stateTime, 0, 1, 1) : (AtlasRegion) Assets.eyes.get(0);

		stateTime += delta;
		if (stateTime > 10)
			stateTime = 0;
	}

}
