package com.midavel.colorman;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts GameActivity in Robolectric, runs the game loop and plays the script in the
 * "script" property, printing what shows after each step. Steps, split by ';': "tap X Y" (screen pixels from the top
 * left of the 800x480 screen), "hold X Y SECONDS", "wait SECONDS", "back".
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		GameDriver driver = new GameDriver();
		System.out.println("start: " + driver.describe());
		for (String step : System.getProperty("script", "").split(";")) {
			String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				driver.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "hold":
				driver.hold(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]));
				break;
			case "wait":
				driver.run(Float.parseFloat(word[1]));
				break;
			case "back":
				driver.back();
				break;
			default:
				continue;
			}
			System.out.println(step.trim() + ": " + driver.describe());
		}
	}
}
