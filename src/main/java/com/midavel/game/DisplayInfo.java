package com.midavel.game;

import com.midavel.ag.graphics.GLHandle;

/**
 * Reached through Gdx.graphics; BaseGame reads delta time and fps from it every frame.
 */
public interface DisplayInfo {
	
	GLHandle getGlHandle();
	
	int getHeight();
	
	int getWidth();
	
	boolean isFullscreen();
	
	float getDeltaTime();
	
	int getFps();
	
}
