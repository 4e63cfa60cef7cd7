/*
 * Android activity that, in onCreate, reads game.properties into the static debug and channel
 * flags, installs a release hook when not in debug mode, and starts the union, analytics and ad
 * services. It then builds the game view from createGame and places it, with an ad banner over it,
 * in a full-screen RelativeLayout. A launch counter kept in preferences triggers a one-time
 * download event. onDestroy closes preferences, disposes the game and stops services; any failure
 * there is only printed, so super.onDestroy still runs. Ads, sharing, the more-games list and game
 * services are exposed for the game to call.
 */
package com.midavel.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.midavel.ag.backends.android.AndroidApplication;
import com.midavel.ag.backends.android.AndroidConfiguration;
import com.midavel.ag.common.AdBanner;
import com.midavel.ag.common.AdClient;
import com.midavel.ag.common.AppInfo;
import com.midavel.ag.common.GameServices;
import com.midavel.ag.common.PreferenceStore;
import com.midavel.ag.common.ReleaseHook;
import com.midavel.ag.files.FileHandle;
import com.midavel.union.android.UnionList;
import com.midavel.union.android.UnionService;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * Base for every game activity: loads build settings, sets up services and ads, and lays the game
 * view out under a bottom-right ad banner. Subclasses supply the analytics id, the game and its
 * disposal.
 */
public abstract class BaseActivity extends AndroidApplication {
	
	/**
	 * Static, so shared by every instance. It stays true when game.properties is absent, because
	 * onCreate only overwrites it when the resource opens.
	 */
	public static boolean debug = true;
	
	public static String channelName = "unknown";
	
	/**
	 * Set in onCreate from whether the package name ends in ".paid".
	 */
	public static boolean isPaid = false;
	
	public GoogleAnalyticsTracker analytics;

	private PreferenceStore preferences;
	private AdClient adMob;
	private AdBanner adLayout;
	private BaseGame game;
	private RelativeLayout rootLayout;
	/**
	 * Built at field initialization, so it already holds this activity; postRunnable runs it on
	 * the UI thread.
	 */
	private Runnable showServicesTask = new RestartRunnable(this);
	
	protected String getAdPublisherId() {
		return "YOUR_AD_PUBLISHER_ID";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		isPaid = getPackageName().endsWith(".paid");
		
		
		// Backslashes become slashes because classpath resource names always use '/'. A
		// missing resource leaves the defaults as they are; the stream closes when the block ends.
		try (InputStream in = FileHandle.class.getResourceAsStream("/" + new File("game.properties").getPath().replace('\\', '/'))) {
			if (in != null) {
				Properties props = new Properties();
				props.load(in);
				// parseBoolean returns false for a null value, so a properties file without a
				// "debug" key turns debug mode off.
				debug = Boolean.parseBoolean(props.getProperty("debug"));
				// A missing key keeps the current value as the default.
				channelName = props.getProperty("channel.name", channelName);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

        // This must follow the properties read, since debug is only final after it.
        if (!debug) {
            new ReleaseHook().install(this);
        }
		
		UnionService.init(this);
		UnionService.exitAction = new ExitRunnable(this);
		
		analytics = GoogleAnalyticsTracker.getInstance();
		analytics.start(getAnalyticsId(), this);
		analytics.trackPageView("/on_create");
		
		preferences = new PreferenceStore(this);
		adMob = new AdClient(this, "m.vendor.example");
		adLayout = new AdBanner(this, getAdPublisherId());
		
		AndroidConfiguration configuration = new AndroidConfiguration();
		
		configuration.sleepTime = 50;
		configuration.useAccelerometer = false;
		configuration.useCompass = false;
		
		game = createGame();
		View gameView = initializeForView(game, configuration);
		gameView.setKeepScreenOn(true);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
		
		rootLayout = new RelativeLayout(this);
		addContentView(rootLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		// add gameView
		rootLayout.addView(gameView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// add adLayout ad
		View adView = adLayout.getView();
		// The banner is added after the game view, so RelativeLayout draws it on top, pinned to
		// the bottom-right corner.
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rootLayout.addView(adView, adParams);
		
		// The stored count is incremented before the check below, which re-reads it. The download
		// event therefore fires only on the launch that leaves the count at 1.
		int count = readRunCount("KEY_RUN_COUNT") + 1;
		preferences.put("KEY_RUN_COUNT", count);
		
		if (readRunCount("KEY_RUN_COUNT") == 1) {
			analytics.trackEvent(channelName, "download", AppInfo.getVersion(this));
		}
		
        GameServices.init(this);
	}
	
	@Override
	protected void onDestroy() {
		// A failure skips the remaining cleanup steps in this block, but super.onDestroy below
		// still runs.
		try {
			if (preferences != null) {
				preferences.close();
			}
			disposeGame();
			GameServices.release();
			analytics.dispatch();
			analytics.stop();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		super.onDestroy();
	}
	
	public final void openMore() {
		analytics.trackPageView("/more");
		// If the list activity cannot be resolved, the exception is swallowed and the call does
		// nothing beyond the page view.
		try {
			startActivity(new Intent(this, UnionList.class));
		} catch (ActivityNotFoundException ex) {
		}
		
	}
	
	public final void resumeAds() {
		adLayout.resume();
	}

	public final void pauseAds() {
		adLayout.pause();
	}
	
	public final void share() {
		analytics.trackPageView("/share");
		
		String productTitle = AppInfo.getTitle(this);
		String storeUrlBase = "http://market.android.com/details?id=";
		String storeUrl = storeUrlBase + getPackageName();
		
		// For a title of X this gives "Check out 'X'", and the message joins the title and the
		// store link.
		String title = String.format("Check out '%s'", productTitle);
		String message = String.format("I enjoy this game #%s#, %s", productTitle, storeUrl);

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
	
	/**
	 * Runs showServicesTask on the UI thread, so this may be called from the render thread.
	 */
	public final void postRunnable() {
		runOnUiThread(showServicesTask);
	}
	
	/**
	 * Reads an int from the PreferenceStore under the given key.
	 */
	private int readRunCount(String key) {
		return preferences.getInt(key);
	}

	protected abstract String getAnalyticsId();
	
	protected abstract BaseGame createGame();
	
	protected abstract void disposeGame();
	
}
