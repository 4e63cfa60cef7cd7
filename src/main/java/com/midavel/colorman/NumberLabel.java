/*
 * Draws the magnitude of an integer as a row of digit images scaled to a given height and anchored
 * by Align. setValue shows a number at once, while update can count from baseValue toward
 * baseValue + targetValue at speed per second. Width and origin are recomputed for every value, so
 * alignment and scaling follow the digit count.
 */
package com.midavel.colorman;

import com.midavel.ag.common.TextBuilder;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Actor;

import java.util.List;

public final class NumberLabel extends Actor {

	/**
	 * Element i must be the image for digit i, because draw indexes by character minus '0'.
	 */
	private List digitTextures;
	private final float scale;
	/**
	 * Horizontal step per digit: a 30x40 digit at height 20 gives 15, with scale 15 / 30 = 0.5.
	 */
	private float digitAdvance;
	private int value;
	private TextBuilder digitBuffer = new TextBuilder(12);
	private int spacing = 0;
	private int baseValue;
	private float speed;
	private int targetValue;
	private float progress;
	private Align align;

	public NumberLabel(List digitTextures,
			Align align, float size) {
		super(null);
		this.digitTextures = digitTextures;
		this.align = align;
		this.height = size;
		AtlasRegion texture = (AtlasRegion) digitTextures.get(0);
		digitAdvance = texture.originalWidth
				/ (float)texture.originalHeight * height;
		scale = digitAdvance / texture.originalWidth;
		 
		setValue(0);
		touchable=false;

		originY=height*0.5f;
	}

	public final void setPosition(float posX, float posY) {
		this.x = posX;
		this.y= posY;
	}

	/**
	 * Zeroing targetValue and progress stops any count in progress.
	 */
	public final NumberLabel setValue(int value) {
		targetValue = 0;
		progress = 0;
		return applyValue(value);
	}

	private NumberLabel applyValue(int value) {
		this.value = value;
		digitBuffer.setValue(value);
		// The sign is dropped, so -42 is shown and measured as two digits.
		if (value < 0)
			digitBuffer.removeSign();
		width = digitAdvance * (digitBuffer.length());
		originX = width*0.5f;
		return this;
	}

	@Override
	protected final void update(float delta) {
		super.update(delta);

		// With baseValue 100, targetValue 50 and speed 25, it shows 125 after 1 s, and progress
		// clamps so the count stops at 150.
		if (progress < targetValue) {
			progress += speed * delta;
			if (progress > targetValue)
				progress = targetValue;
			applyValue(baseValue + (int) progress);

		}
		 
	}


	@Override
	protected final void draw(SpriteBatch batch,
			float parentAlpha) {
		float startX = x;
		switch (align) {
		case CENTER:
			startX =x - width * 0.5f
					- spacing * (digitBuffer.length() / 2);
			break;

		case RIGHT:
			startX =x - width
					- spacing * (digitBuffer.length() - 1);

			break;

		case LEFT:

			break;
		}
		
		  
		batch.setColor(color);

		int len = digitBuffer.length();
		for (int i = 0; i < len; i++) {
			AtlasRegion digitTexture = (AtlasRegion) digitTextures
					.get(digitBuffer.charAt(i) - '0');

			// Unscaled labels use the simpler draw; otherwise each digit is scaled and rotated
			// about the label's origin.
			if(scaleX==1&&scaleY==1){
				batch.draw(digitTexture, startX
						+ digitTexture.offsetX
						* scale + spacing * (i-1), y
						+ digitTexture.offsetY
						* scale, digitTexture.packedWidth
						* scale, digitTexture.packedHeight
						* scale

				);
			} else
			batch.draw(digitTexture, startX
					+ digitTexture.offsetX
					* scale + spacing * (i-1), y
					+ digitTexture.offsetY
					* scale,
					originX,
					originY,
					digitTexture.packedWidth
					* scale, digitTexture.packedHeight
					* scale,
					scaleX, scaleY, rotation

					);
			startX += digitAdvance;
			
		}
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return false;
	}

}
