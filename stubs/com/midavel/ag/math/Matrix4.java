// Stand-in for the game engine's 4x4 matrix: 16 values, column by column.
package com.midavel.ag.math;

public class Matrix4 {

	public final float[] values = new float[16];

}
