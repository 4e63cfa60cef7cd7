package com.midavel.game;

/**
 * Reached through Gdx.app. BaseGame.setScreen uses post when it is called off the render thread.
 */
public interface Platform {
	
	PlatformType getType();
	
	void post(Runnable runnable);
	
	void log(String tag, String message);
	
}
