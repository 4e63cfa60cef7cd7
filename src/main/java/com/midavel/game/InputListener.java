/*
 * Key and touch callbacks with pixel coordinates, pointer index and button, each returning a
 * boolean.
 */
package com.midavel.game;

public interface InputListener {
	
	boolean keyDown(int keycode);
	
	boolean touchDown(int x, int y, int pointer, int button);
	
	boolean touchDragged(int x, int y, int pointer);
	
	boolean touchUp(int x, int y, int pointer, int button);
	
}
