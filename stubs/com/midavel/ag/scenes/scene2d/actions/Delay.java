// Stand-in for the game engine's delay action: waits the given seconds, then runs its action.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;
import com.midavel.ag.scenes.scene2d.Actor;

public class Delay extends Action {

	private final Action action;
	private final float delay;
	private float waited;

	private Delay(Action action, float delay) {
		super(0);
		this.action = action;
		this.delay = delay;
	}

	public static Delay of(Action action, float delay) {
		return new Delay(action, delay);
	}

	@Override
	public void setActor(Actor actor) {
		action.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		if (waited < delay) {
			waited += delta;
			return false;
		}
		return action.act(delta);
	}

}
