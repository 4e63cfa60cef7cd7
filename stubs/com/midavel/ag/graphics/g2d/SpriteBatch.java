// Stand-in for the game engine's sprite batch: takes the draw calls and draws nothing.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.math.Matrix4;

public class SpriteBatch {

	public SpriteBatch() {
	}

	public void begin() {
	}

	public void end() {
	}

	public void enableBlending() {
	}

	public void disableBlending() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setColor(Color color) {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}

}
