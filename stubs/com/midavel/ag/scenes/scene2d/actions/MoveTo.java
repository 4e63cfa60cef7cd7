// Stand-in for the game engine's move-to action: moves from the actor's place at its start to the given one.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class MoveTo extends Action {

	private final float toX, toY;
	private float fromX, fromY;

	private MoveTo(float x, float y, float duration) {
		super(duration);
		toX = x;
		toY = y;
	}

	public static MoveTo of(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	@Override
	protected void begin() {
		fromX = actor.x;
		fromY = actor.y;
	}

	@Override
	protected void apply(float done) {
		actor.x = fromX + (toX - fromX) * done;
		actor.y = fromY + (toY - fromY) * done;
	}

}
