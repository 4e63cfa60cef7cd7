/*
 * Drives the rating prompt through its "apprater" preferences: tests seed key_playCount and the
 * flags, then reach the prompt through a level's end or AppRater.showIfDue. press clicks a button
 * on the latest AlertDialog and then idles the main looper, so work the click posts is done before
 * the assertions.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import com.midavel.union.android.AppRater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	private final SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

	private static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs what the click posted on the main thread, such as starting the store activity,
		// before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theFifthLevelEndAsksToRateAndYesOpensTheStore() {
		// A count of 4 before the level means its end makes the fifth, and the prompt appears.
		rater.edit().putLong("key_playCount", 4).commit();
		GameDriver driver = new GameDriver();
		driver.startLevel(0, 1);
		driver.runToEnd();
		assertTrue(GameDriver.dialogText().contains("Rate this game"));
		press(AlertDialog.BUTTON_POSITIVE);
		// The store link's referrer names the rater as its source.
		assertEquals("market://details?id=com.midavel.colorman&referrer=utm_source%3Drater%26utm_medium%3Dc",
				shadowOf(driver.activity).getNextStartedActivity().getDataString());
		assertTrue(AppRater.isRated());
	}

	@Test
	public void askingStopsOnceToldNeverOrRated() {
		GameDriver driver = new GameDriver();
		rater.edit().putLong("key_playCount", 5).commit();
		AppRater.showIfDue(driver.activity);
		// After the negative button, even a count of 10 brings no dialog.
		press(AlertDialog.BUTTON_NEGATIVE);
		rater.edit().putLong("key_playCount", 10).commit();
		AppRater.showIfDue(driver.activity);
		assertNull(GameDriver.dialogText());
		// With key_neverShow cleared but key_rated set, nothing shows either, so being rated alone
		// stops the prompt.
		rater.edit().putBoolean("key_neverShow", false).putBoolean("key_rated", true).commit();
		AppRater.showIfDue(driver.activity);
		assertNull(GameDriver.dialogText());
	}
}
