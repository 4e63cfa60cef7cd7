package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.f;
import com.midavel.ag.graphics.g2d.g;

final class TiledBackground extends BaseTouchActor {
	private f tile;
	private int rows;
	private int columns;
	private float tileWidth;
	private float tileHeight;

	public TiledBackground(f tile, float width) {
		super((String) null);
		this.tile = tile;
		// Despite their names, rows counts tiles across and columns counts tiles up a fixed 480
		// height. The extra tile covers the remainder: width 800 with 256-wide tiles gives 4.
		this.rows = (int) (width / this.tile.j) + 1;
		this.columns = (int) (480.0F / this.tile.k) + 1;
		this.tileWidth = this.tile.j;
		this.tileHeight = this.tile.k;
	}

	protected final void a(g batch, float parentAlpha) {
		for (int row = 0; row < this.rows; ++row) {
			for (int column = 0; column < this.columns; ++column) {
				batch.a(this.tile, (float) row * this.tileWidth,
						(float) column * this.tileHeight);
			}
		}

	}
}
