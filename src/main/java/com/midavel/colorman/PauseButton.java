/*
 * The pause control. It flips the shared paused flag, swaps its icon between pause and resume, and
 * animates the paused label in or out at the camera's centre. Pressing does nothing once the game
 * is won or finished.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.actions.ScaleTo;

final class PauseButton extends ToggleButton {
	private GameScene scene;

	PauseButton(final GameScene scene) {
		super(null);
		this.scene = scene;
	}

	@Override
	protected final void loadTextures() {
		// Runs from the superclass constructors while scene is still null, so it must not touch
		// scene.
		width = Assets.btn_paused.regionWidth;
		height = Assets.btn_paused.regionHeight;
		this.texture = GameScene.paused ? Assets.btn_resume : Assets.btn_paused;
	}

	@Override
	public final void onPress() {
		if (GameScene.won || GameScene.finished) return;// can't pause when game over
		
		GameScene.paused = !GameScene.paused;
		// Freezes the player character while paused by reusing its dead flag.
		scene.kid.dead = GameScene.paused;
		this.texture = GameScene.paused ? Assets.btn_resume : Assets.btn_paused;
		// Centres the label on the camera and sets its origin at its middle, so scaling grows and
		// shrinks it about the centre.
		scene.pausedLabel.x = GameScene.camera.position.x - scene.pausedLabel.width * 0.5f;
		scene.pausedLabel.y = GameScene.camera.position.y - scene.pausedLabel.height * 0.5f;
		scene.pausedLabel.originX = scene.pausedLabel.width * 0.5f;
		scene.pausedLabel.originY = scene.pausedLabel.height * 0.5f;
		// Clearing first stops a half-finished scale animation from fighting the new one on quick
		// repeated presses.
		scene.pausedLabel.clearActions();
		if (GameScene.paused) {
			scene.pausedLabel.scaleX = 0.0f;
			scene.pausedLabel.scaleY = 0.0f;
			scene.pausedLabel.action(ScaleTo.create(1.0f, 1.0f, 0.5f));
		} else {
			scene.pausedLabel.action(ScaleTo.create(0.0f, 0.0f, 0.5f));
		}
	}
	
	@Override
	protected final void reset() {
	}
}
