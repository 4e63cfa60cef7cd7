/*
 * Fixed screen width and height. refreshRate and bitsPerPixel start at 0, so toString gives, for
 * example, "800x480, bpp: 0, hz: 0".
 */
package com.midavel.game;

public class DisplayMode {
	
	public final int width;
	public final int height;
	
	private int refreshRate;
	private int bitsPerPixel;
	
	protected DisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
		refreshRate = 0;
		bitsPerPixel = 0;
	}
	
	@Override
	public String toString() {
		return width + "x" + height + ", bpp: " + bitsPerPixel + ", hz: " + refreshRate;
	}
	
}
