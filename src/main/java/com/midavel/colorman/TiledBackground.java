package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class TiledBackground extends BaseTouchActor {
	private AtlasRegion tile;
	private int columns;
	private int rows;
	private float tileWidth;
	private float tileHeight;

	public TiledBackground(AtlasRegion tile, float width) {
		super(null);
		this.tile = tile;
		// columns counts tiles across and rows counts tiles up a fixed 480 height. The extra tile
		// covers the remainder: width 800 with 256-wide tiles gives 4.
		this.columns = (int) (width / this.tile.packedWidth) + 1;
		this.rows = (int) (480.0F / this.tile.packedHeight) + 1;
		this.tileWidth = this.tile.packedWidth;
		this.tileHeight = this.tile.packedHeight;
	}

	protected final void draw(SpriteBatch batch, float parentAlpha) {
		for (int column = 0; column < this.columns; ++column) {
			for (int row = 0; row < this.rows; ++row) {
				batch.draw(this.tile, column * this.tileWidth,
						row * this.tileHeight);
			}
		}

	}

	static void reset() {
		// Nothing to reset: a TiledBackground holds only what its constructor sets.
	}
}
