/*
 * Countdown runnable whose time starts at 0 and drops by each frame's delta; Screen runs it once
 * time is 0 or below.
 */
package com.midavel.game;

public abstract class Task implements Tickable, Runnable {
	
	private float initialTime = 0;
	
	private float time = initialTime;

	protected Task() {
	}

	public final float getTime() {
		return time;
	}

	@Override
	public final void tick(float deltaTime) {
		time -= deltaTime;
	}
	
}
