// Stand-in for the game engine's parallel action: runs two actions side by side until both are done.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

public class Parallel extends Action {

	private final Action first, second;

	private Parallel(Action first, Action second) {
		super(0);
		this.first = first;
		this.second = second;
	}

	public static Parallel of(Action first, Action second) {
		return new Parallel(first, second);
	}

	@Override
	public void setActor(Actor actor) {
		first.setActor(actor);
		second.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		return first.act(delta) & second.act(delta);
	}

}
