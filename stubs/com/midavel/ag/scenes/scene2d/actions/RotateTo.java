// Stand-in for the game engine's rotate-to action: turns from the actor's rotation at its start to the given one.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class RotateTo extends Action {

	private final float to;
	private float from;

	private RotateTo(float degrees, float duration) {
		super(duration);
		to = degrees;
	}

	public static RotateTo of(float degrees, float duration) {
		return new RotateTo(degrees, duration);
	}

	@Override
	protected void begin() {
		from = actor.rotation;
	}

	@Override
	protected void apply(float done) {
		actor.rotation = from + (to - from) * done;
	}

}
