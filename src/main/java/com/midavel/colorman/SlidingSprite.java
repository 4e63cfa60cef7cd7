/*
 * An image that moves left at half the scene's scroll speed while play is running, and stays put
 * while finished, won or paused.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class SlidingSprite extends Image {
	private GameScene scene;

	SlidingSprite(final GameScene scene, final String name,
				  final TextureRegion texture) {
		super(name, texture);
		this.scene = scene;
	}

	@Override
	protected final void update(final float delta) {
		super.update(delta);

		if(!GameScene.finished && !GameScene.won && !GameScene.paused) {
			x -= (GameScene.scrollSpeed * delta) / 2f;
		}
	}

}
