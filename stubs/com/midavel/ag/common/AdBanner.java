// Stand-in for the ad banner (no ad service is rebuilt): a plain "Ad" view shown when resumed, gone when paused.
package com.midavel.ag.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public final class AdBanner {

	private final TextView view;

	public AdBanner(Activity activity, String id) {
		view = new TextView(activity);
		view.setText("Ad");
	}

	public View getView() {
		return view;
	}

	public void resume() {
		view.setVisibility(View.VISIBLE);
	}

	public void pause() {
		view.setVisibility(View.GONE);
	}

}
