// Stand-in for the game engine's move-by action: adds (dx, dy) to the actor's place over its time.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class MoveBy extends Action {

	private final float dx, dy;
	private float doneBefore;

	private MoveBy(float dx, float dy, float duration) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy of(float dx, float dy, float duration) {
		return new MoveBy(dx, dy, duration);
	}

	@Override
	protected void apply(float done) {
		actor.x += dx * (done - doneBefore);
		actor.y += dy * (done - doneBefore);
		doneBefore = done;
	}

}
