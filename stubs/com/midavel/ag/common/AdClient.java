// Stand-in for the ad client (no ad service is rebuilt): keeps nothing.
package com.midavel.ag.common;

import android.app.Activity;

public final class AdClient {

	public AdClient(Activity activity, String host) {
	}

}
