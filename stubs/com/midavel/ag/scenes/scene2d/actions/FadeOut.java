// Stand-in for the game engine's fade-out action: takes the actor's alpha from its value at the start to 0.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class FadeOut extends Action {

	private float from;

	private FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut of(float duration) {
		return new FadeOut(duration);
	}

	@Override
	protected void begin() {
		from = actor.color.alpha;
	}

	@Override
	protected void apply(float done) {
		actor.color.alpha = from * (1 - done);
	}

}
