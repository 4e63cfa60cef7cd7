package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

final class TiledBackground extends BaseTouchActor {
	private AtlasRegion tile;
	private int rows;
	private int columns;
	private float tileWidth;
	private float tileHeight;

	public TiledBackground(AtlasRegion tile, float width) {
		super((String) null);
		this.tile = tile;
		// Despite their names, rows counts tiles across and columns counts tiles up a fixed 480
		// height. The extra tile covers the remainder: width 800 with 256-wide tiles gives 4.
		this.rows = (int) (width / this.tile.packedWidth) + 1;
		this.columns = (int) (480.0F / this.tile.packedHeight) + 1;
		this.tileWidth = this.tile.packedWidth;
		this.tileHeight = this.tile.packedHeight;
	}

	protected final void draw(SpriteBatch batch, float parentAlpha) {
		for (int row = 0; row < this.rows; ++row) {
			for (int column = 0; column < this.columns; ++column) {
				batch.draw(this.tile, (float) row * this.tileWidth,
						(float) column * this.tileHeight);
			}
		}

	}

	static void reset() {
		// Nothing to reset: a TiledBackground holds only what its constructor sets.
	}
}
