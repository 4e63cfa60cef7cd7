/*
 * A level-select button that draws its level icon either over its normal up/down frames when
 * enabled, or over a locked frame with a chain when disabled. Clicks go to a LevelSelectListener.
 * It starts disabled, so it shows as locked until its enabled flag is set elsewhere.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.ui.Button;

final class LevelButton extends Button {
	final LevelSelectScreen screen;
	private float width = Assets.btn_level_up.regionWidth;
	private float height = Assets.btn_level_up.regionHeight;
	private AtlasRegion levelIcon = null;
	protected int level = 0;
	private TextureRegion lockedTexture = Assets.btn_level_locked;

	public LevelButton(final LevelSelectScreen screen,
					   final float x,
					   final float y,
					   final int level) {
		super(Assets.btn_level_up, Assets.btn_level_down);
		this.screen = screen;
		this.x = x;
		this.y = y;
		// Only levels 1 to 9 are kept; anything else leaves level at 0.
		if (level > 0 && level < 10) this.level = level;
		// The icon is looked up with the argument as passed, not the clamped value.
		levelIcon = (AtlasRegion) Assets.level.get(level);
		clickListener = new LevelSelectListener(this, screen);
		enabled = false;
	}
	@Override
	protected final void draw(final SpriteBatch batch, final float delta) {	
		if (enabled) {
			super.draw(batch, delta);
			// Centres the icon on the button using the up-frame size, nudged 8 pixels right.
			batch.draw(levelIcon, x + width / 2f - levelIcon.regionWidth / 2 + 8, y + height / 2f	- levelIcon.regionHeight / 2);
		} else {
			batch.draw(lockedTexture, x, y);
			batch.draw(levelIcon, x + width / 2f - levelIcon.regionWidth / 2 + 8, y + height / 2f - levelIcon.regionHeight / 2);
			// The chain sits at a fixed offset from the button's corner.
			batch.draw(Assets.btn_level_chain, x + 15, y + 22);
		}
	}
}
