/*
 * A collectable tool item of type 4 with the shake frame and a 10-pixel hit margin. While
 * updating, its fall speed swings between -60 and 60, and collecting it tints it orange.
 */
package com.midavel.colorman;

final class ShakeSprite extends ToolItem {
	public ShakeSprite(final String name, final float x, final float y) {
		super(name, x, y);
		type = 4;
	}

	@Override
	public final void setup() {
		frame = Assets.shake;
		topY = 0.0f; 
		hitMargin = 10.0f;
	}

	@Override
	public final void onCollect() {
		color.set(0.94f, 0.675f, 0.117f);
	}

	@Override
	protected final void update(final float delta) {
		super.update(delta);
		// The phase steps by 0.03 per update, not per second, so one full swing takes about 209
		// updates whatever the frame rate.
		collectTime += 0.03;
		fallSpeed = (float) Math.sin(collectTime) * 60;
	}
}
