// Stand-in for the game engine's texture region: the sizes and offsets of an image in a texture page.
package com.midavel.ag.graphics.g2d;

public class TextureRegion {

	public int packedWidth, packedHeight, offsetX, offsetY, regionWidth, regionHeight, originalWidth, originalHeight;

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

}
