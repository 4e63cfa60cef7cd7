/*
 * Checks the two menu buttons: play leads to the level select with its world list showing, and the
 * sound button switches sound off and on. The sound button is found by reflection, so the test can
 * compare its texture with the on and off images in Assets.
 */
package com.midavel.colorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.Stage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	private final GameDriver driver = new GameDriver();

	@Test
	public void playOpensTheLevelSelect() {
		driver.tap(520, 220);
		assertSame(driver.game().levelSelectScreen, driver.screen());
		assertEquals(0, LevelSelectScreen.state);
	}

	@Test
	public void soundTurnsOffAndOnWithTheMenuMusicAndTheButtonShowsIt() {
		Group root = (Group) GameDriver.field(Stage.class, "root", driver.game().menuScene.stage);
		// The test relies on the sound button being the root group's first child.
		SoundButton button = (SoundButton) ((List<?>) GameDriver.field(Group.class, "children", root)).get(0);
		// 690,360 is the sound button. Each tap flips soundEnabled, starts or stops the menu
		// music, and swaps the button's texture.
		driver.tap(690, 360);
		assertFalse(driver.game().soundEnabled);
		assertFalse(SoundManager.menuMusic.isPlaying());
		assertSame(Assets.btn_sound_off_up, button.texture);
		driver.tap(690, 360);
		assertTrue(driver.game().soundEnabled);
		assertTrue(SoundManager.menuMusic.isPlaying());
		assertSame(Assets.btn_sound_on_up, button.texture);
	}
}
