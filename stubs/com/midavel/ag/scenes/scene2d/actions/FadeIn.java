// Stand-in for the game engine's fade-in action: takes the actor's alpha from its value at the start to 1.
package com.midavel.ag.scenes.scene2d.actions;

public class FadeIn extends Fade {

	private FadeIn(float duration) {
		super(1, duration);
	}

	public static FadeIn of(float duration) {
		return new FadeIn(duration);
	}

}
