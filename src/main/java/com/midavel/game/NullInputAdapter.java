/*
 * Input listener that handles nothing, because every callback returns false. Subclasses may
 * override the touch methods, but not keyDown, which is final.
 */
package com.midavel.game;

public class NullInputAdapter implements InputListener {
	
	@Override
	public final boolean keyDown(int keycode) {
		return false;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
	
}
