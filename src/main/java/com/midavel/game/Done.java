package com.midavel.game;

/**
 * BaseGame polls this every frame, and true ends the running screen transition.
 */
public interface Done {
	
	boolean isDone();
}
