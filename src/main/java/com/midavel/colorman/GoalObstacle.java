/*
 * Goal marker of type 6, drawn with Assets.goal; it tints itself on collect and widens its hit
 * test.
 */
package com.midavel.colorman;

final class GoalObstacle extends ToolItem {

	public GoalObstacle(String id, float x, float y) {
		super(id, x, y);
		type = 6;
	}

	@Override
	public final void setup() {
		frame =Assets.goal;
		topY = 0;
	}

	@Override
	public final void onCollect() {
		color.set(0.98f, 0.41f,0.19f);
	}
	@Override
	public final void collect() {
		  
	}
	@Override
	public final boolean hitTest(float dx, float dy, float hx, float hy) {
 

		// Hits when dx is left of the goal's right edge and hx - 60 is right of posX; otherwise
		// the base test runs with hx shifted 60 left.
		return (
				dx < posX + frame.getRegionWidth() * cols
				&& 
				hx-60 > posX)? true :
					super.hitTest(dx, dy, hx-60, hy);
	}
}
