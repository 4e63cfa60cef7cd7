// Stand-in for the game engine's forever action: runs its action again each time it ends, without end.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

public class Forever extends Action {

	private final Action action;

	private Forever(Action action) {
		super(0);
		this.action = action;
	}

	public static Forever of(Action action) {
		return new Forever(action);
	}

	@Override
	public void setActor(Actor actor) {
		action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (action.act(delta)) {
			action.restart();
		}
		return false;
	}

}
