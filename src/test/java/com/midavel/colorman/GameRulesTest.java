/*
 * Checks the gameplay rules by playing real levels through GameDriver: landing on rows by colour,
 * the effects of each item, unlocking, and the order of levels. play builds a game with a given
 * number of levels done, opens one level, and keeps the driver and the monster. It must run before
 * meet or jitter, which use both. meet takes the place of the rows' own item placement: the item
 * appears on top of the monster, so the next frame makes them touch. Some assertions read static
 * fields on GameScene and MonsterActor, so one game's state can be seen from anywhere in the test.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.scenes.scene2d.ui.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a level rests on, each tried in a running level: rows, items, unlocking and the order of levels. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	private GameDriver driver;
	private MonsterActor kid;

	private void play(int done, int world, int level) {
		driver = GameDriver.withLevelsDone(done);
		driver.open(world, level);
		kid = driver.game().gameScene.kid;
	}

	/** Puts the item where the monster is, as a row places a pooled item, and runs a frame. */
	@SuppressWarnings("unchecked")
	private void meet(ToolItem item) {
		item.respawn(kid.posX, kid.posY);
		((List<ToolItem>) driver.scene("items")).add(item);
		driver.run(0.02f);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theMonsterLandsOnGreyAndOnItsOwnColourAndFallsThroughTheOther() {
		play(0, 0, 0);
		// The first obstacle row. Half a second is enough for the monster to stand on it, and
		// currentObstacle then reports it as the row underneath.
		BrickRow row = ((List<BrickRow>) driver.scene("obstacles")).get(0);
		driver.run(0.5f);
		assertSame(row, driver.scene("currentObstacle"));
		// Styles 1 and 2 are the two row colours. Each pass jumps with a short hold at 70,420,
		// which is the jump control that GameSceneTest's jump helper also uses. It then recolours
		// the row while the monster is in the air, so the landing 0.8 s later lands on the row
		// only if the row matches currentColor.
		for (int style = 1; style <= 2; style++) {
			driver.hold(70, 420, 0.04f);
			row.setStyle(style);
			driver.run(0.8f);
			assertEquals(style == MonsterActor.currentColor, driver.scene("currentObstacle") == row);
		}
		// After one of the two styles the monster fell through, so it ends below the row's top.
		assertTrue(kid.posY < row.offsetY);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aBarOfTheMonstersColourCrashesItTheOtherPassesAndTheBangSmashesThrough() {
		play(0, 0, 0);
		// The monster is still in its starting colour, so the green bar lets the run go on.
		meet(new GreenObstacle("greenBar", 0, 0));
		assertFalse(GameScene.finished);
		// The undead item sets speedMultiplier to 2 and starts the bang. While the bang lasts, the
		// orange bar is collected instead of ending the run.
		meet(new UndeadObstacle("undead", 0, 0));
		assertEquals(2, GameScene.speedMultiplier, 0);
		OrangeObstacle bar = new OrangeObstacle("orangeBar", 0, 0);
		meet(bar);
		assertTrue(bar.collected);
		// With every row set to style 2, 3 s more still leave the run unfinished, bangTimer above
		// zero, and the monster past x 2300.
		for (BrickRow row : (List<BrickRow>) driver.scene("obstacles")) {
			row.setStyle(2);
		}
		driver.run(3);
		assertTrue(!GameScene.finished && MonsterActor.bangTimer > 0 && kid.posX > 2300);
		// A fresh game with no bang: the same orange bar kills the monster, ends the run and shows
		// the lose title.
		play(0, 0, 0);
		meet(new OrangeObstacle("orangeBar", 0, 0));
		assertTrue(GameScene.finished && kid.dead);
		assertTrue(driver.shows("loseTitle"));
	}

	/** How far the view moved against the monster over a frame: 0 while it follows, 10 while it shakes. */
	private float jitter() {
		// Subtracting the monster's x before and after the frame cancels its own travel, so only
		// the camera's extra movement is left.
		float before = GameScene.camera.position.x - kid.posX;
		driver.run(0.02f);
		return Math.abs(GameScene.camera.position.x - kid.posX - before);
	}

	@Test
	public void theShakeJittersTheViewForFiveSeconds() {
		play(0, 0, 0);
		meet(new ShakeSprite("shake", 0, 0));
		// autopilot keeps the monster alive while the shake runs. The view jitters by about 10 at
		// 4.5 s and is steady again after 5.1 s.
		driver.autopilot(4.5f);
		assertEquals(10, jitter(), 1);
		driver.autopilot(0.6f);
		assertEquals(0, jitter(), 1);
	}

	@Test
	public void theSpeedUpRunsFasterForTwentySeconds() {
		play(0, 0, 0);
		meet(new SpeedUpItem("speedUp", 0, 0));
		driver.run(2);
		// 1.6 two seconds after the pickup, and back to exactly 1 once 21 s have passed.
		assertEquals(1.6f, GameScene.speedMultiplier, 0.01f);
		driver.run(19);
		assertEquals(1, GameScene.speedMultiplier, 0);
	}

	@Test
	public void onlyTheHighestLevelDoneUnlocksAnotherAndNextGoesOnToTheNextWorldAndRoundToTheStart() {
		// Levels are numbered world * 8 + level, so world 0 level 6 with 8 done walks through
		// levels 6, 7 and 8. Level 8 is world 1 level 0.
		play(8, 0, 6);
		for (int n = 6; n <= 8; n++) {
			assertEquals(n, driver.game().world * 8 + driver.game().level);
			meet(new GoalObstacle("goal", 0, 0));
			// Winning levels 6 or 7 leaves doneLevels at 8. Only winning level 8, the first one
			// not yet done, raises it to 9.
			assertEquals(n < 8 ? 8 : 9, driver.game().doneLevels);
			driver.run(2);
			// 500,325 is the win dialog's next button, as GameSceneTest's run through every level
			// shows, so the loop goes on to the following level.
			driver.tap(500, 325);
		}
		// Level 23 is world 2 level 7, the last one. doneLevels stays at 23 after its goal.
		play(23, 2, 7);
		meet(new GoalObstacle("goal", 0, 0));
		assertEquals(23, driver.game().doneLevels);
		((Button) driver.scene("nextButton")).clickListener.click();
		// world + level is 0 only when both are 0, so next wraps round to the very first level.
		assertEquals(0, driver.game().world + driver.game().level);
	}
}
