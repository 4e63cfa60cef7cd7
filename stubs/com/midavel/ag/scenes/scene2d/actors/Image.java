// Stand-in for the game engine's image actor: an actor sized to its texture region, which it draws.
package com.midavel.ag.scenes.scene2d.actors;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.Actor;

public class Image extends Actor {

	public TextureRegion region;

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.packedWidth;
		height = region.packedHeight;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color);
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

}
