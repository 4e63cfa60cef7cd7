package com.midavel.game;

/**
 * Game implements this: render draws one frame and pause hides the screen.
 */
public interface GameLoop {
	
	void create();
	
	void render();
	
	void pause();
	
}
