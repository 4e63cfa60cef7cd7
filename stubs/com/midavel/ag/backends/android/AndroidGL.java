// Stand-in for the game engine's Android GL: the calls of the game loop do nothing, as drawing draws nothing.
package com.midavel.ag.backends.android;

import com.midavel.ag.graphics.GL;

final class AndroidGL implements GL {

	@Override
	public void glClear(int mask) {
	}

	@Override
	public void glEnable(int capability) {
	}

}
