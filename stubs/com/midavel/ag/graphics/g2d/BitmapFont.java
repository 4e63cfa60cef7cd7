// Stand-in for the game engine's bitmap font (only a type here).
package com.midavel.ag.graphics.g2d;

public class BitmapFont {
}
