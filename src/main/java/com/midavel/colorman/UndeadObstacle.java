/*
 * Obstacle of type 0, drawn with Assets.undead and a hit margin of 10; collecting it tints it, and
 * its update adds nothing to ToolItem's.
 */
package com.midavel.colorman;

public final class UndeadObstacle extends ToolItem {

	public UndeadObstacle(String name, float x, float y) {
		super(name, x, y);
		type = 0;
	}

	@Override
	public final void setup() {
		frame =Assets.undead;
		topY = 0;
		hitMargin = 10;
	}
	@Override
	protected final void update(float delta) {
 
		super.update(delta);
  
	}
	@Override
	public final void onCollect() {
		color.set(0.76f, 0.98f,1f);
	}

}
