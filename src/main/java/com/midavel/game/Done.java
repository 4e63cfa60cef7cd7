package com.midavel.game;

/**
 * Game polls this every frame, and true ends the running screen transition.
 */
public interface Done {
	
	boolean isDone();
}
