// Stand-in for the game engine's texture filter setting.
package com.midavel.ag.graphics;

public enum TextureFilter {
	Nearest, Linear
}
