/*
 * BaseGame.render passes each frame's delta time to tick.
 */
package com.midavel.game;

/**
 * Advanced once per frame by BaseGame and Screen, and counted down by Task.
 */
public interface Tickable {
	
	void tick(float deltaTime);
	
}
