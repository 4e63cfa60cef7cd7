// Stand-in for the engine's app info helper: version name and label from the package manager.
package com.midavel.ag.common;

import android.content.Context;

public final class AppInfo {

	public static String getVersion(Context context) {
		try {
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return version != null ? version : "unknown";
		} catch (Exception e) {
			return "unknown";
		}
	}

	public static String getTitle(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

}
