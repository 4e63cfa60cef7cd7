/*
 * Reads a step script from a system property and plays it against one game, printing the driver's
 * description at the start and after each step it takes. Before each step it checks for a showing
 * dialog, and routes the step to that dialog instead of the game when one is in front.
 */
package com.midavel.colorman;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts GameActivity in Robolectric, runs the game loop and plays the script in the
 * "script" property, printing what shows after each step. Steps, split by ';': "tap X Y" (screen pixels from the top
 * left of the 800x480 screen), "hold X Y SECONDS", "wait SECONDS", "back", and "press TEXT" to press the button or row of the
 * dialog in front that shows TEXT. While a dialog is in front, taps do not reach the game and back goes to the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		GameDriver driver = new GameDriver();
		System.out.println("start: " + driver.describe());
		// With no property set, the empty string gives one blank step, which default skips without
		// printing.
		for (String step : System.getProperty("script", "").split(";")) {
			String[] word = step.trim().split("\\s+");
			// The check runs before every step, so a step that opens a dialog sends the following
			// step to it.
			Dialog dialog = ShadowDialog.getLatestDialog();
			boolean inFront = dialog != null && dialog.isShowing();
			// While a dialog shows, every step but wait becomes "dialog " plus its word. Tap and
			// hold then fall to default and are reported as not taken.
			switch (inFront && !word[0].equals("wait") ? "dialog " + word[0] : word[0]) {
			case "dialog back":
				dialog.onBackPressed();
				break;
			case "dialog press":
				View root = dialog.getWindow().getDecorView();
				// Dropping the six characters of "press " keeps the rest of the text, inner spaces
				// included.
				String text = step.trim().substring(6);
				// When no view in the dialog shows the text, the step is reported and skipped
				// without printing a description.
				if (GameDriver.find(root, text) == null) {
					System.out.println(step.trim() + ": nothing in the dialog shows that");
					continue;
				}
				GameDriver.press(root, text);
				break;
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
				// Blank steps, such as one after a trailing ';', print nothing.
				if (!step.isBlank()) {
					System.out.println(step.trim() + ": " + (inFront ? "not taken, a dialog is in front" : "not a step"));
				}
				continue;
			}
			System.out.println(step.trim() + ": " + driver.describe());
		}
	}
}
