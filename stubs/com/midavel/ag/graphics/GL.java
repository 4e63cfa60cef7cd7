// Stand-in for the game engine's GL interface: the two calls the game loop makes each frame.
package com.midavel.ag.graphics;

public interface GL {

	void glClear(int mask);

	void glEnable(int capability);

}
