// Stand-in for the game engine's rotate-by action: adds the given degrees to the actor's rotation over its time.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class RotateBy extends Action {

	private final float degrees;
	private float doneBefore;

	private RotateBy(float degrees, float duration) {
		super(duration);
		this.degrees = degrees;
	}

	public static RotateBy of(float degrees, float duration) {
		return new RotateBy(degrees, duration);
	}

	@Override
	protected void apply(float done) {
		actor.rotation += degrees * (done - doneBefore);
		doneBefore = done;
	}

}
