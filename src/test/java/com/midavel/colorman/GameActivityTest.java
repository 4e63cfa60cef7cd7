/*
 * Builds a GameDriver, which starts the game against the stub server and runs half a second of
 * frames. It then checks that the menu scene is current and the menu music plays.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void startShowsTheMenuWithItsMusic() {
		GameDriver driver = new GameDriver();
		assertSame(driver.game().menuScene, driver.screen());
		assertTrue(SoundManager.menuMusic.isPlaying());
	}
}
