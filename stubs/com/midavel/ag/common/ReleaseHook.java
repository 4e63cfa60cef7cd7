// Stand-in for the release-build hook: records that it was installed.
package com.midavel.ag.common;

import android.app.Activity;

public final class ReleaseHook {

	public static boolean installed;

	public void install(Activity activity) {
		installed = true;
	}

}
