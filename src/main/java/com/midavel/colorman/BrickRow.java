/*
 * Draws a strip of bricks two rows high from one region picked by style. On each update a coloured
 * strip is dimmed when it does not match the monster's current colour.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;

 public final class BrickRow extends BaseTouchActor {
	protected int style = 0;
	protected int brickCount = 30;
	protected float offsetY = 50;
	protected float offsetX = 800f;
	private int brickWidth;
	/**
	 * Read from Assets when the class initializes, so BrickRow must not be touched before the
	 * atlas is loaded.
	 */
	public static float brickHeight = Assets.brick_gray.packedHeight;

	private AtlasRegion currentImage;
	private AtlasRegion orangeImage;
	private AtlasRegion greenImage;
	private AtlasRegion grayImage;

	public BrickRow() {
		super(null);

		this.offsetX = 0;
		this.offsetY = 0;
		this.brickWidth = Assets.brick_gray.packedWidth;
		orangeImage = Assets.brick_orange;
		greenImage = Assets.brick_green;
		grayImage = Assets.brick_gray;

		setStyle(0);
	}

	protected final void setStyle(int style) {
		// 0 is gray, 1 orange, and any other value falls through to green.
		currentImage = style == 0 ? grayImage : style == 1 ? orangeImage
				: greenImage;

		this.style = style;
	}

	/**
	 * Width of one row only, because both rows share x: 30 bricks of 40 pixels give 1200.
	 */
	public final int totalWidth() {
		return brickCount * brickWidth;
	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
 
		batch.setColor(color);

		for (int j = 0; j < 2; j++){
			for (int i = 0; i < brickCount; i++) {
				batch.draw(currentImage, offsetX + i * brickWidth, offsetY + j
						* brickHeight);
			}
		}

	}

	@Override
	protected final void update(float delta) {
		super.update(delta);

		// Coloured bricks not matching MonsterActor.currentColor are drawn slightly faded
		color.alpha = (style == 0 || style == MonsterActor.currentColor || MonsterActor.bangTimer > 0) ? 1f
					: 0.9f;
	} 

}
