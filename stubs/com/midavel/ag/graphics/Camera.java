// Stand-in for the game engine's camera: a projection from the world to the screen's -1..1 square, and back from screen pixels.
package com.midavel.ag.graphics;

import com.midavel.ag.math.Matrix4;
import com.midavel.ag.math.Vector3;
import com.midavel.game.Gdx;

public abstract class Camera {

	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;
	public final Matrix4 projection = new Matrix4();

	/** Recomputes projection from position and viewport. */
	public abstract void update();

	/** Screen pixels (y from the top) to world; the inverse of projection, which only scales and shifts. */
	public void unproject(Vector3 point) {
		float[] m = projection.values;
		float x = 2 * point.x / Gdx.graphics.getWidth() - 1;
		float y = 1 - 2 * point.y / Gdx.graphics.getHeight();
		float z = 2 * point.z - 1;
		point.set((x - m[12]) / m[0], (y - m[13]) / m[5], (z - m[14]) / m[10]);
	}

}
