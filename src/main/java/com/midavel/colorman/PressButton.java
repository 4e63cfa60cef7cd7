/*
 * A touch button, by default the jump button, with a touch area enlarged by a padding on each
 * side. Touching down inside that area sets pressed and, if visible, calls onPress, which
 * subclasses override. While pressed, update counts frames every 0.04 seconds. Touching up always
 * calls reset, which restores the default texture and clears the press state. The base
 * loadTextures runs from the constructor, before subclass fields are set.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

public class PressButton extends Actor {
	public float x, y;
	protected AtlasRegion texture;
	public boolean pressed = false;
	boolean  enabled = true;
	public boolean visible = true;
	/**
	 * Extra margin, in pixels, added on every side of the button when hit-testing.
	 */
	protected int touchPadding = 50;
	protected int frameCount;
	private float elapsed = 0.0f;
	
	public PressButton(final String name) {
		super(name);
		loadTextures();
	}

	protected void loadTextures() {
		width = Assets.btn_jump_up.regionWidth;
		height = Assets.btn_jump_up.regionHeight;
		texture = Assets.btn_jump_up;
	}

	@Override
	protected final void draw(final SpriteBatch batch, final float delta) {
		// The colour is set even when the button is hidden, so it also affects later draws in the
		// same batch.
		batch.setColor(color);
		
		if (visible) {
			batch.draw(texture, x, y);
		}
	}

	@Override
	protected final void update(final float delta) {
		super.update(delta);
		// Time accumulates even when not pressed, so the first frame step can come on the very
		// next update after a press.
		elapsed += delta;
		if (pressed) {
			if (elapsed > 0.04f) {
				elapsed = 0.0f;
				frameCount++;
			}
		}
	}
	@Override
	protected final boolean touchDown(final float x, final float y, final int pointer) {
		// Example: at x 100 and width 80 with padding 50, touches strictly between 50 and 230
		// horizontally count as hits.
		if (x > this.x - touchPadding &&
				 y > this.y - touchPadding &&
				 x < this.x + width + touchPadding &&
				 y < this.y + height + touchPadding) {
			// Pressed is set even when hidden, but onPress only runs for a visible button.
			pressed = true;
			if (visible) onPress();
			return true;
		}
		
		return false;
	}

	protected void reset() {
		texture = Assets.btn_jump_up;
		pressed = false;
		frameCount = 0;
		elapsed = 0.0f;
	}

	@Override
	protected final boolean touchUp(final float x, final float y, final int pointer) {
		// Resets before hit-testing, so the press state clears even for a release outside the
		// button.
		reset();
		return x > this.x - touchPadding &&
			y > this.y - touchPadding &&
			x < this.x + width + touchPadding &&
			y < this.y + height + touchPadding;
	}

	public void onPress() {
		texture = Assets.btn_jump_down;
		// The jump sound plays only when normalAnim is false and the game is not paused.
		if (!MonsterActor.normalAnim && !GameScene.paused) SoundManager.playSound(SoundManager.jumpSound);
	}

}
