/*
 * A press button that switches the monster between colours 1 and 2 and shows orange or green to
 * match. Its on flag mirrors whether the monster is orange. Subclasses reuse the on flag and
 * override loadTextures, onPress and reset for other two-state controls.
 */
package com.midavel.colorman;

public class ToggleButton extends PressButton {
	protected boolean on = false;

	public ToggleButton(final String name) {
		super(name);
		// Called again after PressButton's constructor has already called it, so overrides run
		// twice during construction.
		loadTextures();
	}

	@Override
	protected void loadTextures() {
		width = Assets.btn_green_up.regionWidth;
		height = Assets.btn_green_up.regionHeight;
		// The button is on while the monster is orange (colour 1).
		on = MonsterActor.currentColor == 1;
		texture = on ? Assets.btn_orange_up : Assets.btn_green_up;
	}

	protected final void setOn(final boolean on) {
		this.on = on;
	}

	@Override
	public void onPress() {
		// Presses are ignored while bangTimer is running or the game is finished or paused.
		if (MonsterActor.bangTimer > 0 || GameScene.finished || GameScene.paused) return;
	
		// alternates between colours 1 (orange) and 2 (green)
		MonsterActor.currentColor = MonsterActor.currentColor >= 2 ? 1 : MonsterActor.currentColor + 1;
		// Example: colour 0 or 2 becomes 1 and turns on; colour 1 becomes 2 and turns off.
		on = MonsterActor.currentColor == 1;
		texture = on ? Assets.btn_orange_down : Assets.btn_green_down;
	}

	@Override
	protected void reset() {
		super.reset();
		// After the base reset restores the jump texture, this replaces it with the up frame for
		// the current colour.
		texture = on ? Assets.btn_orange_up : Assets.btn_green_up;
	}
}
