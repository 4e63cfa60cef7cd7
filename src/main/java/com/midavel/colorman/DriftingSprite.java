/*
 * A sprite that drifts leftward while play is running and wraps back to the right with a random
 * gap and speed. Slower sprites move faster horizontally.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class DriftingSprite extends Image {
	private GameScene scene;

	private float speed = 120;
	private int spacing = 8;

	DriftingSprite(final GameScene scene, final TextureRegion texture) {

		super(null, texture);
		this.scene = scene;
	}

	@Override
	protected final void update(final float delta) {
		super.update(delta);

		final float deltaSpeed = GameScene.speedMultiplier * delta;

		if(!GameScene.finished && !GameScene.won && !GameScene.paused) {
			// Once fully off the left edge, it jumps right by 7 to 16 widths and takes a new speed
			// of 120 to 179.
			if (x <= -width) {
				spacing = 7 + GameScene.random.nextInt(10);
				speed = 120 + GameScene.random.nextInt(60);
				x += spacing * width;
			}

			// The vertical position follows the chosen speed, so each wrap also changes its
			// height.
			this.y = speed;

			// Example: at speed 150 the factor 150 / speed is 1, so it moves scrollSpeed / 6 per
			// unit of deltaSpeed; at 120 it moves 25% faster.
			x -= deltaSpeed * (GameScene.scrollSpeed * (150 / speed) * 0.16667f);
		}
	}
}
