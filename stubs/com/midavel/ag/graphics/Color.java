// Stand-in for the game engine's colour: red, green, blue and alpha, each 0 to 1.
package com.midavel.ag.graphics;

public class Color {

	public static final Color WHITE = new Color(1, 1, 1, 1);

	public float r, g, b, alpha;

	public Color(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.alpha = alpha;
	}

	public void set(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public void set(Color color) {
		set(color.r, color.g, color.b);
		alpha = color.alpha;
	}

}
