/*
 * Base for actors that take no touch input: every handler returns false, and touchDown is final so
 * no subclass can start handling presses.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.Actor;

public abstract class BaseTouchActor extends Actor {

	public BaseTouchActor(String name) {
		super(name);
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) { 
		return false;
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {

		return false;
	}

}
