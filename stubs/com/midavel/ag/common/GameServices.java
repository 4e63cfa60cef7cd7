// Stand-in for the game sign-in service (not rebuilt): records its calls in static fields.
package com.midavel.ag.common;

import android.app.Activity;

public final class GameServices {

	public static int shows;
	public static boolean released;

	public static void init(Activity activity) {
		released = false;
	}

	public static void show(Activity activity) {
		shows++;
	}

	public static void release() {
		released = true;
	}

}
