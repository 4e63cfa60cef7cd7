// Stand-in for the game engine's parallel action: runs two actions side by side until both are done.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class Parallel extends Pair {

	private Parallel(Action first, Action second) {
		super(first, second);
	}

	public static Parallel of(Action first, Action second) {
		return new Parallel(first, second);
	}

	@Override
	public boolean act(float delta) {
		return first.act(delta) & second.act(delta);
	}

}
