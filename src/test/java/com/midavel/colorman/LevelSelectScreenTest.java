/*
 * Checks the level select: which worlds and levels are open for a given number of levels done,
 * what opening a world does on screen, the tutorial before the very first level, and back
 * handling. start reaches the screen from the menu, and choose taps a world and asserts either the
 * opened layout or the unchanged world list. choose also presses back afterwards, so every call
 * begins from the world list. level reads the screen's button array by reflection, because the
 * tests need individual level buttons.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.scenes.scene2d.ui.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectScreenTest {

	private GameDriver driver;
	private LevelSelectScreen screen;

	/** Starts the game with that many levels done and opens the level select. */
	private void start(int done) {
		driver = GameDriver.withLevelsDone(done);
		// 520,220 is the menu's play button, as MenuSceneTest shows.
		driver.tap(520, 220);
		screen = driver.game().levelSelectScreen;
	}

	private LevelButton level(int number) {
		// number is 1-based, so level(1) is index 0 of the eight buttons for the open world.
		return ((LevelButton[]) GameDriver.field(LevelSelectScreen.class, "levelButtons", screen))[number - 1];
	}

	/** Taps a world and checks whether it opened: the others gone, "choose level" shown, the grid slid in. */
	private void choose(Button world, int number, boolean opens) {
		driver.tap(world);
		driver.run(1);
		// state holds the 1-based number of the open world, and 0 while the world list shows.
		assertEquals(opens ? number : 0, LevelSelectScreen.state);
		assertEquals(opens ? 1 : 0, screen.levelLabel.scaleX, 0);
		assertEquals(opens ? 0 : 1, screen.worldLabel.scaleX, 0);
		// The grid waits at x = unitScale and slides left by its own width when a world opens.
		assertEquals(screen.unitScale - (opens ? screen.levelGrid.width : 0), screen.levelGrid.x, 0.01f);
		for (Button other : new Button[] { screen.candyButton, screen.glacialButton, screen.beachButton }) {
			// When a world opens, it stays opaque and the other two fade to alpha 0. A locked
			// world leaves all three at 1.
			assertEquals(!opens || other == world ? 1 : 0, other.color.alpha, 0);
		}
		if (opens) {
			assertEquals(number - 1, driver.game().world);
			// 690,50 is the on-screen back, so the next choose starts from the world list again.
			driver.tap(690, 50);
		}
	}

	@Test
	public void candyIsOpenGlacialOpensAtEightLevelsDoneBeachAtSixteen() {
		// With 7 done, glacial and beach stay shut and keep their lock images on screen. 15 done
		// opens glacial but not beach, and 16 opens beach.
		start(7);
		choose(screen.glacialButton, 2, false);
		choose(screen.beachButton, 3, false);
		assertTrue(screen.glacialLock.parent != null && screen.beachLock.parent != null);
		choose(screen.candyButton, 1, true);
		start(15);
		choose(screen.beachButton, 3, false);
		choose(screen.glacialButton, 2, true);
		start(16);
		choose(screen.beachButton, 3, true);
	}

	@Test
	public void doneLevelsAndTheNextAreOpenAndStartTheLevelTheRestLocked() {
		start(10);
		driver.tap(screen.glacialButton);
		for (int number = 1; number <= 8; number++) {
			// 10 done means levels 0 to 9 are done. Glacial holds levels 8 to 15, so its buttons 1
			// and 2 are done, button 3 (level 10) is next, and 4 to 8 are disabled.
			assertEquals(number <= 3, level(number).enabled);
		}
		// Tapping a disabled button leaves the level select showing.
		driver.tap(level(4));
		assertSame(screen, driver.screen());
		driver.tap(level(1));
		assertSame(driver.game().gameScene, driver.screen());
		assertEquals(1, driver.game().world);
		assertEquals(0, driver.game().level);
		assertFalse(GameScene.finished);
	}

	@Test
	public void levelOneOfWorldOneOpensTheTutorialWhoseSkipOrBackStartsLevelOne() {
		start(10);
		driver.tap(screen.candyButton);
		// Candy level 1 leads to the tutorial even when later levels are done. 420,440 there is
		// skip, which starts world 0 level 0.
		driver.tap(level(1));
		assertSame(driver.game().tutorialScreen, driver.screen());
		driver.tap(420, 440);
		assertSame(driver.game().gameScene, driver.screen());
		assertEquals(0, driver.game().world + driver.game().level);
		// Back from the game goes to the menu, and play returns to the level select. Back on the
		// tutorial then starts level 1 just as skip does.
		driver.back();
		driver.tap(520, 220);
		driver.tap(level(1));
		assertSame(driver.game().tutorialScreen, driver.screen());
		driver.back();
		assertSame(driver.game().gameScene, driver.screen());
		assertEquals(0, driver.game().level);
	}

	@Test
	public void backByButtonOrKeyGoesFromAWorldToTheWorldsAndFromTheWorldsToTheMenu() {
		start(0);
		// Pass 0 uses the on-screen back at 690,50 and pass 1 uses the back key. Both close the
		// world first and then leave the world list for the menu. The final tap reopens the level
		// select for the next pass.
		for (int key = 0; key < 2; key++) {
			driver.tap(screen.candyButton);
			if (key == 0) {
				driver.tap(690, 50);
			} else {
				driver.back();
			}
			assertEquals(0, LevelSelectScreen.state);
			assertEquals(screen.unitScale, screen.levelGrid.x, 0);
			assertEquals(0, screen.levelLabel.scaleX, 0);
			if (key == 0) {
				driver.tap(690, 50);
			} else {
				driver.back();
			}
			assertSame(driver.game().menuScene, driver.screen());
			driver.tap(520, 220);
		}
	}
}
