// Stand-in for the game engine's atlas region: a texture region with its name and frame index in the atlas.
package com.midavel.ag.graphics.g2d;

public class AtlasRegion extends TextureRegion {

	public String name;
	public int index;

}
