/*
 * The menu sound toggle. It shows on or off from the game's soundEnabled setting, and each press
 * flips that setting and starts or stops the menu music to match. Touches count only within its
 * exact bounds.
 */
package com.midavel.colorman;

final class SoundButton extends ToggleButton {
	private MenuScene scene;

	public SoundButton(final MenuScene scene, final float x) {
		super(null);
		this.scene = scene;
		// The superclass constructors ran loadTextures() while scene was null; this reads the setting.
		loadTextures();
		this.x = x;
		// Places it at y 91.
		y = 800 - 709;
	}

	@Override
	protected final void loadTextures() {
		width = Assets.btn_sound_off_up.regionWidth;
		height = Assets.btn_sound_off_up.regionHeight;
		// With scene still null during the superclass constructors, it shows as off until the
		// constructor's second call.
		setOn(scene != null && scene.game.soundEnabled);
		this.texture = on ? Assets.btn_sound_on_up : Assets.btn_sound_off_up;
		// Zero padding keeps touches to the button's exact bounds.
		this.touchPadding = 0;
	}

	@Override
	public final void onPress() {
		scene.game.soundEnabled = !scene.game.soundEnabled;
		setOn(scene.game.soundEnabled);
		// Shows the down frame until release, when reset returns it to the matching up frame.
		this.texture = on ? Assets.btn_sound_on_down : Assets.btn_sound_off_down;
		if (scene.game.soundEnabled) SoundManager.playMusic(SoundManager.menuMusic);
		else SoundManager.stopMusic(SoundManager.menuMusic);
	}

	@Override
	protected final void reset() {
		// The superclass sets a colour-button texture, which the next line then replaces with the
		// sound frame.
		super.reset();
		this.texture = on ? Assets.btn_sound_on_up : Assets.btn_sound_off_up;
	}
}
