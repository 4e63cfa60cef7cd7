/*
 * An image that draws only while its horizontal scale is above zero, so scaling it to zero (or
 * flipping it negative) hides it without removing it.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

final class ConditionalSprite extends Image {
	private GameScene scene;
	
	ConditionalSprite(final GameScene scene, final TextureRegion texture) {
		super(null, texture);
		this.scene = scene;
	}
	
	// drawn only while its horizontal scale is positive
	@Override
	protected final void draw(final SpriteBatch batch, final float delta) {
		if (scaleX > 0) super.draw(batch, delta);
	}

}
