// Stand-in for the game engine's actor action: runs over its duration, one step per actor update.
package com.midavel.ag.scenes.scene2d;

public abstract class Action {

	protected Actor actor;
	private final float duration;
	/** Seconds run so far; below 0 until the first step. */
	private float time = -1;

	protected Action(float duration) {
		this.duration = duration;
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}

	/** Advances by delta seconds; true once done. */
	public boolean act(float delta) {
		if (time < 0) {
			time = 0;
			begin();
		} else if (time >= duration) {
			return true;
		}
		time = Math.min(duration, time + delta);
		apply(duration > 0 ? time / duration : 1);
		return time >= duration;
	}

	public void restart() {
		time = -1;
	}

	/** Called at the first step, to read the actor's starting values. */
	protected void begin() {
	}

	/** Sets the actor's fields for the given part done, 0 to 1. */
	protected void apply(float done) {
	}

}
