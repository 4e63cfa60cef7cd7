// Stand-in for the game engine's fade-out action: takes the actor's alpha from its value at the start to 0.
package com.midavel.ag.scenes.scene2d.actions;

public class FadeOut extends Fade {

	private FadeOut(float duration) {
		super(0, duration);
	}

	public static FadeOut of(float duration) {
		return new FadeOut(duration);
	}

}
