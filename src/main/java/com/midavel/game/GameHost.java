package com.midavel.game;

/**
 * BaseGame.create attaches itself as the listener and then starts the host.
 */
public interface GameHost {

	void attachListener(InputListener listener);

	void start();
	
	void dispose();

}
