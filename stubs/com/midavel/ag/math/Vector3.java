// Stand-in for the game engine's 3D vector.
package com.midavel.ag.math;

public class Vector3 {

	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** Multiplies by the matrix, as a point (w = 1). */
	public Vector3 mul(Matrix4 matrix) {
		float[] m = matrix.values;
		return set(m[0] * x + m[4] * y + m[8] * z + m[12], m[1] * x + m[5] * y + m[9] * z + m[13],
				m[2] * x + m[6] * y + m[10] * z + m[14]);
	}

}
