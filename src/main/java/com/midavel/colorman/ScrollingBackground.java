/*
 * A strip of alternating orange and green brick tiles across the menu that seems to swap colours
 * four times a second. It draws one row of tiles at a fixed height; advancing the index flips
 * which colour comes first.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class ScrollingBackground extends BaseTouchActor {
	private MenuScene scene;
	private float elapsed = 0.0f;
	private int index = 0, tileCount;
	private AtlasRegion[] tiles = new AtlasRegion[2];
	
	public ScrollingBackground(final MenuScene scene, final float width) {
		super(null);
		this.scene = scene;
		// One extra tile covers the partial tile at the right edge; for example, a width of 480
		// with 64-pixel tiles gives 7 + 1 = 8 tiles.
		this.tileCount = (int) (width / Assets.brick_green.regionWidth) + 1; 
		tiles[0] = Assets.brick_orange;
		tiles[1] = Assets.brick_green;
		
		this.width = tiles[0].regionWidth;
		this.height = tiles[0].regionHeight;
	}

	@Override
	protected final void draw(final SpriteBatch batch, final float delta) {
		for (int i = 0; i < tileCount; i++) {
			// The tiles sit at a fixed y of 480 minus the tile height.
			batch.draw(tiles[(index + i) % 2], x + i * width, 800 - 320 - height);
		}
	}
	
	@Override
	protected final void update(final float delta) {
		super.update(delta);
		elapsed += delta;
		// Every quarter second the index advances, swapping each tile's colour.
		if (elapsed > 0.25f) {
			elapsed = 0.0f;
			index++;
		}
	}
}
