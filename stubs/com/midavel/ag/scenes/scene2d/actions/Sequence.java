// Stand-in for the game engine's sequence action: runs one action, then the other.
package com.midavel.ag.scenes.scene2d.actions;

import com.midavel.ag.scenes.scene2d.Action;

public class Sequence extends Pair {

	private boolean firstDone;

	private Sequence(Action first, Action second) {
		super(first, second);
	}

	public static Sequence of(Action first, Action second) {
		return new Sequence(first, second);
	}

	@Override
	public boolean act(float delta) {
		if (!firstDone) {
			firstDone = first.act(delta);
			return false;
		}
		return second.act(delta);
	}

	@Override
	public void restart() {
		firstDone = false;
		first.restart();
		second.restart();
	}

}
