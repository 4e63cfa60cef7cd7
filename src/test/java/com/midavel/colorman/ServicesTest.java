/*
 * Checks how the activity works with its outside services: settings and analytics at start, the
 * release hook and the FPS log, sharing, the games list, the banner, analytics pages and events,
 * postRunnable, and teardown. The tracker is one shared instance, so tests clear or read its last
 * entries rather than rely on its whole history. Some tests swap static fields or System streams,
 * and put them back in finally blocks so later tests are not affected.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.common.GameServices;
import com.midavel.ag.common.ReleaseHook;
import com.midavel.game.BaseActivity;
import com.midavel.game.BaseGame;
import com.midavel.union.android.UnionList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	private final GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();

	@Test
	public void startReadsSettingsAndLogsTheFirstRunOnly() {
		// Cleared so that only this test's starts are counted.
		tracker.events.clear();
		tracker.pageViews.clear();
		new GameDriver().controller.pause().stop().destroy();
		assertTrue(BaseActivity.debug);
		assertEquals("UA-00000000-0", tracker.id);
		assertEquals(List.of("/on_create"), tracker.pageViews);
		// The first run logs one download event. The second start raises KEY_RUN_COUNT to 2 and
		// adds no event.
		assertEquals(List.of("default/download/1.0"), tracker.events);
		new GameDriver();
		assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("preference_store", 0).getInt("KEY_RUN_COUNT", 0));
		assertEquals(1, tracker.events.size());
	}

	@Test
	public void releaseBuildInstallsTheHookAndLogsNoFps() throws Exception {
		// A game.properties without a debug key, earlier on the classpath than the shipped one.
		File file = new File(new File(getClass().getResource("/robolectric.properties").toURI()).getParent(), "game.properties");
		Files.writeString(file.toPath(), "channel.name=market\n");
		// Reset so that only this start can set it.
		ReleaseHook.installed = false;
		GameDriver driver;
		try {
			driver = new GameDriver();
		} finally {
			// Deleted in finally, so later tests read the shipped properties again.
			file.delete();
		}
		assertTrue(ReleaseHook.installed);
		assertEquals("market", BaseActivity.channelName);
		// The FPS log counts five seconds of the wall clock: let them pass at once.
		Field timer = BaseGame.class.getDeclaredField("fpsTimer");
		timer.setAccessible(true);
		// A timer of 0 makes the next frame's five-second check due at once.
		timer.setLong(driver.game(), 0);
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Only the one frame's standard output is captured, and the real stream is put back even
		// if the frame throws.
		System.setOut(new PrintStream(log));
		try {
			driver.run(0.1f);
		} finally {
			System.setOut(out);
		}
		assertFalse(log.toString(), log.toString().contains("FPS"));
	}

	@Test
	public void shareOpensTheChooserWithTheStoreLink() {
		GameDriver driver = new GameDriver();
		// 750,180 is the share button. The chooser wraps the real ACTION_SEND intent as its
		// EXTRA_INTENT.
		driver.tap(750, 180);
		Intent chooser = shadowOf(driver.activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches(".*Color Man.*details\\?id=com\\.midavel\\.colorman"));
		assertEquals("/share", tracker.pageViews.getLast());
	}

	@Test
	public void moreOpensTheListOfGames() {
		GameDriver driver = new GameDriver();
		// 690,100 is the more-games button, which opens the UnionList activity.
		driver.tap(690, 100);
		assertEquals(UnionList.class.getName(), shadowOf(driver.activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("/more", tracker.pageViews.getLast());
	}

	@Test
	public void bannerSitsBottomRightAndHidesDuringALevel() {
		GameDriver driver = new GameDriver();
		ViewGroup root = (ViewGroup) driver.view.getParent();
		// The game view's parent holds the banner as its second child, pinned to the right and
		// bottom edges.
		View ad = root.getChildAt(1);
		assertEquals(root.getWidth(), ad.getRight());
		assertEquals(root.getHeight(), ad.getBottom());
		// Starting a level hides the banner, and back shows it again. Ending a level through
		// runToEnd also brings it back.
		driver.startLevel(0, 1);
		assertEquals(View.GONE, ad.getVisibility());
		driver.back();
		assertEquals(View.VISIBLE, ad.getVisibility());
		driver.startLevel(0, 1);
		driver.runToEnd();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void analyticsGetsThePagesAndTheLevelEvents() {
		GameDriver driver = new GameDriver();
		tracker.pageViews.clear();
		driver.tap(520, 220);
		driver.tap(100, 380);
		driver.run(1);
		driver.tap(360, 160);
		// From the play button through to the tutorial, only these two pages are recorded.
		assertEquals(List.of("/level_select", "/tutorial"), tracker.pageViews);
		driver.startLevel(1, 2);
		driver.runToEnd();
		// World 1 level 2 is level 10 (1 * 8 + 2), and event names count from 1, giving 011.
		assertEquals("level_stats/lose/level_011", tracker.events.getLast());
	}

	@Test
	public void postRunnableShowsTheGameServicesOnTheUiThread() throws Exception {
		GameDriver driver = new GameDriver();
		int shows = GameServices.shows;
		Thread other = new PostRunnableThread(driver.activity);
		other.start();
		other.join();
		// The count is unchanged after the other thread has ended, so the call only posted the
		// work. It runs on the next frame of the UI thread's loop.
		assertEquals(shows, GameServices.shows);
		driver.run(0.1f);
		assertEquals(shows + 1, GameServices.shows);
	}

	@Test
	public void destroyReleasesAll() {
		GameDriver driver = new GameDriver();
		driver.controller.pause().stop().destroy();
		// Teardown releases the game services and the sounds, stops the menu music, and stops the
		// tracker.
		assertTrue(GameServices.released && SoundManager.winSound.released);
		assertFalse(SoundManager.menuMusic.isPlaying() || tracker.started);
	}

	@Test
	public void aFailingTeardownStepIsPrintedAndTheActivityEnds() {
		GameDriver driver = new GameDriver();
		// With gameMusic null, one teardown step throws a NullPointerException. The stack trace
		// goes to stderr and the activity is still destroyed.
		SoundManager.gameMusic = null;
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		try {
			driver.controller.pause().stop().destroy();
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("NullPointerException"));
		assertTrue(driver.activity.isDestroyed());
	}
}
