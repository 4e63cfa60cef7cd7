// Stand-in for the game engine's scale-to action: scales from the actor's scale at its start to the given one.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class ScaleTo extends Action {

	private final float toX, toY;
	private float fromX, fromY;

	private ScaleTo(float x, float y, float duration) {
		super(duration);
		toX = x;
		toY = y;
	}

	public static ScaleTo create(float x, float y, float duration) {
		return new ScaleTo(x, y, duration);
	}

	@Override
	protected void begin() {
		fromX = actor.scaleX;
		fromY = actor.scaleY;
	}

	@Override
	protected void apply(float done) {
		actor.scaleX = fromX + (toX - fromX) * done;
		actor.scaleY = fromY + (toY - fromY) * done;
	}

}
