// Stand-in for the game engine's two-action composites (Parallel, Sequence): both actions act on one actor.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

abstract class Pair extends Action {

	final Action first, second;

	Pair(Action first, Action second) {
		super(0);
		this.first = first;
		this.second = second;
	}

	@Override
	public void setActor(Actor actor) {
		first.setActor(actor);
		second.setActor(actor);
	}

}
