// Stand-in for the game engine's orthographic camera: shows a viewport-sized area centred on its position.
package com.midavel.ag.graphics;

public class OrthoCamera extends Camera {

	public OrthoCamera(float width, float height) {
		viewportWidth = width;
		viewportHeight = height;
		update();
	}

	@Override
	public void update() {
		float[] m = projection.values;
		m[0] = 2 / viewportWidth;
		m[5] = 2 / viewportHeight;
		m[10] = 1;
		m[15] = 1;
		m[12] = -position.x * m[0];
		m[13] = -position.y * m[5];
		m[14] = -position.z;
	}

}
