// Stand-in for the game engine's fade actions (FadeIn, FadeOut): takes the actor's alpha from its value at the start to a target.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

abstract class Fade extends Action {

	private final float to;
	private float from;

	Fade(float to, float duration) {
		super(duration);
		this.to = to;
	}

	@Override
	protected void begin() {
		from = actor.color.alpha;
	}

	@Override
	protected void apply(float done) {
		actor.color.alpha = from + (to - from) * done;
	}

}
