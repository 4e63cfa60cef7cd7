/*
 * Plays whole screens through GameDriver and checks what the player sees and what is stored. Each
 * test starts with play, which builds a game with a number of levels done and opens one level. The
 * driver then runs frames, taps screen points and presses back. Results are read from scene
 * fields, the events recorded by GoogleAnalyticsTracker, and the saved preferences. The tests
 * cover reading a level file, running, jumping and changing colour, the win and lose dialogs,
 * pausing, and saving levels done.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.scenes.scene2d.actors.Image;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private GameDriver driver;

	private void play(int done, int world, int level) {
		driver = GameDriver.withLevelsDone(done);
		driver.open(world, level);
	}

	private static String lastEvent() {
		// Returns the most recent event. An empty list would make get(-1) throw.
		List<String> events = GoogleAnalyticsTracker.getInstance().events;
		return events.get(events.size() - 1);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aLevelPlaysItsRowsFromItsFileAndTheMonsterRunsJumpsAndChangesColour() throws Exception {
		// Level 11 is world 1 level 3 (1 * 8 + 3), whose rows come from levels/level11.txt.
		play(11, 1, 3);
		// Each file line is one row written as integers split by single spaces. Line i makes row i
		// + 1, and row 0 comes before any file line.
		String[] file = new String(getClass().getResourceAsStream("/assets/levels/level11.txt").readAllBytes()).split("\n");
		List<BrickRow> rows = (List<BrickRow>) driver.scene("obstacles");
		List<ToolItem> items = (List<ToolItem>) driver.scene("items");
		for (int i = 0; i < 2; i++) {
			String[] words = file[i].split(" ");
			int[] v = new int[words.length];
			for (int k = 0; k < v.length; k++) {
				v[k] = Integer.parseInt(words[k]);
			}
			BrickRow row = rows.get(i + 1), before = rows.get(i);
			// Columns: 0 is the style; 1 is the size, with brickCount = 20 + v1 * 180 / 50 in
			// integer division (v1 = 10 gives 56); 2 is the gap, with offsetX = end of the
			// previous row + v2 * 180 / 32 + 100 (v2 = 16 adds 190); 3 is the height, with offsetY
			// = 120 + 20 * v3; 4 and 5 are an item type and its percentage along the row.
			assertEquals(v[0], row.style);
			assertEquals(20 + v[1] * 180 / 50, row.brickCount);
			assertEquals(before.offsetX + before.totalWidth() + v[2] * 180 / 32f + 100, row.offsetX, 1);
			assertEquals(120 + 20 * v[3], row.offsetY, 0);
			boolean placed = false;
			for (ToolItem item : items) {
				// An item counts when its type matches and its x is within 1 of the row start plus
				// v5 percent of the row width. v5 of 0 means the row has no item.
				placed |= item.type == v[4] && Math.abs(item.posX - row.offsetX - v[5] * row.totalWidth() / 100f) < 1;
			}
			assertEquals(v[5] > 0, placed);
		}
		MonsterActor kid = driver.game().gameScene.kid;
		float x = kid.posX;
		driver.run(1);
		assertTrue(kid.posX > x + 300);
		// A tap must rise more than 60, and a 0.5 s hold must rise more than 20 above that, so how
		// long the button is held sets the jump height.
		float tap = jump(0.04f), hold = jump(0.5f);
		assertTrue(tap > 60 && hold > tap + 20);
		// 730,420 is the colour control, and one tap from the start switches to colour 2.
		driver.tap(730, 420);
		assertEquals(2, MonsterActor.currentColor);
	}

	/** Jumps from the row, holding the button that long; gives how high the monster rose. */
	private float jump(float seconds) {
		MonsterActor kid = driver.game().gameScene.kid;
		// top starts at ground, so a jump that never leaves the row gives 0.
		float ground = kid.posY, top = ground;
		driver.hold(70, 420, seconds);
		// Frames of 0.02 s run until the monster is back at or below its starting height. If it
		// never rose, the loop never runs.
		while (kid.posY > ground) {
			top = Math.max(top, kid.posY);
			driver.run(0.02f);
		}
		return top - ground;
	}

	@Test
	public void reachingTheGoalShowsTheWinDialogUnlocksTheNextLevelAndNextStartsItUntilTheAllLevelsTitle() {
		play(0, 0, 0);
		// Plays all 24 levels in order from a fresh save, letting autopilot run each one for 90 s.
		for (int n = 0; n < 24; n++) {
			assertEquals(n, driver.game().world * 8 + driver.game().level);
			driver.autopilot(90);
			assertTrue("level" + n, GameScene.won);
			// doneLevels rises by one per win but stops at 23, so the last level's win leaves it
			// unchanged.
			assertEquals(Math.min(n + 1, 23), driver.game().doneLevels);
			// Event names count levels from 1 with three digits, so level 0 logs level_001.
			assertEquals(String.format("level_stats/win/level_%03d", n + 1), lastEvent());
			driver.run(2);
			if (n < 23) {
				assertTrue(driver.shows("winTitle") && driver.shows("nextButton") && driver.shows("backButton"));
				assertFalse(driver.shows("retryButton") || driver.shows("completeAllTitle"));
				// After the 2 s wait, 500,325 presses next.
				driver.tap(500, 325);
			}
		}
		// After the last level the complete-all title replaces the win title and next. 400,325 is
		// then back, leading to the level select.
		assertTrue(driver.shows("completeAllTitle") && driver.shows("backButton"));
		assertFalse(driver.shows("winTitle") || driver.shows("nextButton"));
		driver.tap(400, 325);
		assertSame(driver.game().levelSelectScreen, driver.screen());
	}

	@Test
	public void fallingShowsTheLoseDialogWithHowFarTheRunGotRetryAndBackAndKeepsTheBestScore() {
		play(0, 0, 0);
		// Four seconds of autopilot, then ten without input, so the monster falls.
		driver.autopilot(4);
		driver.run(10);
		assertTrue(GameScene.finished);
		assertTrue(driver.shows("loseTitle") && driver.shows("retryButton") && driver.shows("backButton"));
		assertFalse(driver.shows("nextButton"));
		Image bar = (Image) driver.scene("lengthBar"), pointer = (Image) driver.scene("pointer");
		float progress = (float) driver.scene("progress");
		assertTrue(driver.shows("pointer") && progress > 0);
		// The pointer is centred on the point progress of the way along the bar. For example, a
		// bar at x 100 and 400 wide, a 20-wide pointer and progress 0.25 put the pointer at 100 -
		// 10 + 100 = 190.
		assertEquals(bar.x - pointer.width / 2 + bar.width * progress, pointer.x, 0.01f);
		assertEquals("level_stats/lose/level_001", lastEvent());
		int best = GameDriver.saved().getInt("KEY_BEST_SCORE", 0);
		assertTrue(best > 0);
		driver.run(2);
		// 500,325 is retry on the lose dialog: it restarts the same level 0 with the run
		// unfinished.
		driver.tap(500, 325);
		assertFalse(GameScene.finished);
		assertEquals(0, driver.game().level);
		driver.run(10);
		assertTrue(GameScene.finished);
		// 300,325 is the lose dialog's back, which goes to the level select.
		driver.tap(300, 325);
		assertSame(driver.game().levelSelectScreen, driver.screen());
		// Ends the activity so that the next play starts a new game that reads the saved
		// preferences.
		driver.controller.pause().stop().destroy();
		play(0, 0, 0);
		driver.run(10);
		// A fresh run that falls after ten seconds with no input leaves KEY_BEST_SCORE where the
		// first run put it.
		assertEquals(best, GameDriver.saved().getInt("KEY_BEST_SCORE", 0));
	}

	@Test
	public void thePauseButtonAndTheBackKeyPauseAndResumeTheBackKeyOtherwiseGoesToTheMenu() {
		play(0, 0, 0);
		MonsterActor kid = driver.game().gameScene.kid;
		// 400,40 is the pause button, and it toggles. While paused, a whole second moves the
		// monster not at all.
		driver.tap(400, 40);
		assertTrue(GameScene.paused);
		float x = kid.posX;
		driver.run(1);
		assertEquals(x, kid.posX, 0);
		driver.tap(400, 40);
		assertFalse(GameScene.paused);
		// Pausing again and then pressing back resumes the game rather than leaving it.
		driver.tap(400, 40);
		driver.back();
		assertFalse(GameScene.paused);
		driver.run(0.1f);
		assertTrue(kid.posX > x);
		assertSame(driver.game().gameScene, driver.screen());
		// With the game running, back leaves for the menu.
		driver.back();
		assertSame(driver.game().menuScene, driver.screen());
	}

	@Test
	public void levelsDoneAreSavedOnLeavingTheLevelAndReadAfterARestart() {
		play(0, 0, 0);
		// Level 0 is won, but DONE_LEVELS is not written until the player leaves the level with
		// 300,325.
		driver.autopilot(60);
		assertEquals(0, GameDriver.saved().getInt("DONE_LEVELS", 0));
		driver.run(2);
		driver.tap(300, 325);
		assertEquals(1, GameDriver.saved().getInt("DONE_LEVELS", 0));
		driver.controller.pause().stop().destroy();
		// A new driver with no withLevelsDone reads the saved count of 1, so world 0 level 1 is
		// open and starts straight away.
		driver = new GameDriver();
		driver.open(0, 1);
		assertSame(driver.game().gameScene, driver.screen());
		assertEquals(1, driver.game().level);
	}
}
