package com.midavel.game;

/**
 * BaseGame implements this: render draws one frame and pause hides the screen.
 */
public interface GameLoop {
	
	void create();
	
	void render();
	
	void pause();
	
}
