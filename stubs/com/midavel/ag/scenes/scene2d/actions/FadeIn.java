// Stand-in for the game engine's fade-in action: takes the actor's alpha from its value at the start to 1.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class FadeIn extends Action {

	private float from;

	private FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn of(float duration) {
		return new FadeIn(duration);
	}

	@Override
	protected void begin() {
		from = actor.color.alpha;
	}

	@Override
	protected void apply(float done) {
		actor.color.alpha = from + (1 - from) * done;
	}

}
