// Stand-in for the ad client (no ad service is rebuilt): keeps its arguments only.
package com.midavel.ag.common;

import android.app.Activity;

public final class AdClient {

	public final Activity activity;
	public final String host;

	public AdClient(Activity activity, String host) {
		this.activity = activity;
		this.host = host;
	}

}
