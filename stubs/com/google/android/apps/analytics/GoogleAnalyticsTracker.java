// Stand-in for the analytics tracker (no analytics service is rebuilt): keeps what it is given in public fields.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public final List<String> pageViews = new ArrayList<>();
	public final List<String> events = new ArrayList<>();
	public String id;
	public boolean started;

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void start(String id, Context context) {
		this.id = id;
		started = true;
	}

	public void trackPageView(String page) {
		pageViews.add(page);
	}

	public void trackEvent(String category, String action, String label) {
		events.add(category + "/" + action + "/" + label);
	}

	/**
	 * Empty here, so nothing is sent, unlike the real tracker, which sends queued hits.
	 */
	public void dispatch() {
	}

	public void stop() {
		started = false;
	}

}
