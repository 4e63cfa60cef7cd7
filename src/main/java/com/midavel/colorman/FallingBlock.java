/*
 * Image that, once launched, grows, spins and arcs up then down while sliding left across the
 * view, then hides itself. It does not move while hidden or while GameScene.paused, and it is not
 * drawn while hidden.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class FallingBlock extends Image {

	public boolean visible = false;
	private float velocityY = 0;
	private float velocityX = 0;

	public FallingBlock(TextureRegion object) {
		super(null, object);
		this.region = object;
		x = -200;
	}

	public final void launch(float cx, float cy) {
		velocityY = 50;
		velocityX = 0;
		scaleX = 0.3f;
		scaleY = 0.3f;
		rotation = 0;
		// Centres the block on (cx, cy), but each update then replaces x with a camera-relative
		// value.
		x = cx - region.getRegionWidth() / 2;
		y = cy - region.getRegionHeight() / 2;
		visible = true;

	}

	@Override
	protected final void update(float delta) {
		super.update(delta);

		if (visible && !GameScene.paused) {

			scaleX += delta * 1.25f;
			scaleY += delta * 1.25f;
			rotation += delta * 5f;
			y += velocityY * delta;
			// velocityY starts at 50 and loses 100 per second, so the block rises for 0.5 s and
			// then falls.
			velocityY -= delta * 100f;
			velocityX -= delta * 150f;
			x = velocityX + GameScene.camera.position.x
					- GameScene.screenWidth / 2f +
					 100-10;
			// velocityX loses 150 per second, so the block hides after about 1.07 s, scaled to
			// about 0.3 + 1.25 × 1.07 ≈ 1.63.
			if (velocityX < -160)
				visible = false;
		}

	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		if (visible)
			super.draw(batch, parentAlpha);
	}
}
