/*
 * Animates and moves the player's monster. update() advances the run, boost and bang timers,
 * writes GameScene.speedMultiplier during boosts and bangs, and moves posY by velY and posX by
 * scrollSpeed, both scaled by that multiplier. Once dead, it plays an explosion instead. draw()
 * renders the frames update() chose. bangTimer, normalAnim and currentColor are static and shared
 * by every instance; reset() puts them back with the per-run fields.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class MonsterActor extends BaseTouchActor {

	/**
	 * When true, the run animation holds the first frame of the current colour's range.
	 */
	public static boolean normalAnim = true;
	public static float bangTimer = 0.0F;
	/**
	 * Spreads bang_effect evenly over this length: 10 frames would give 0.2 s each.
	 */
	private static float bangDuration = 2.0F;
	public static int currentColor = 1;
	private static int cycleCount = 2;
	private AtlasRegion boostFrame;
	private AtlasRegion bangFrame;
	/**
	 * Rises once per update while a bang runs; draw turns it into rotation steps of 72 degrees.
	 */
	private int rollIndex;
	private AtlasRegion currentFrame;
	private float animTime = 0.0F;
	private float deadTime = 0.0F;
	public float boostTimer = 0.0F;
	public boolean boosted = false;
	private boolean exploded = false;
	public boolean bangDone = false;
	public float posX = 100.0F;
	public float posY = 120.0F;
	public float velY = 0.0F;
	public boolean dead = false;
	private FrameAnimation runAnim;
	private FrameAnimation boostAnim;
	private FrameAnimation bangAnim;
	private FrameAnimation explodeAnim;
	private FrameAnimation explodeGreenAnim;

	public MonsterActor(String name) {
		super(name);
		this.width = Assets.monster_green_jump.packedWidth;
		this.height = Assets.monster_green_jump.packedHeight;
		this.runAnim = new FrameAnimation(0.16F, Assets.monster);
		this.boostAnim = new FrameAnimation(0.1F, Assets.fast_effect);
		this.bangAnim = new FrameAnimation(bangDuration
				/ Assets.bang_effect.size(), Assets.bang_effect);
		this.explodeAnim = new FrameAnimation(0.2F, Assets.explod);
		this.explodeGreenAnim = new FrameAnimation(0.2F, Assets.explod_green);
	}

	/**
	 * Clears the shared static state as well as this instance's timers and flags.
	 */
	public final void reset() {
		this.posX = 100.0F;
		this.posY = this.height + 220.0F;
		currentColor = 1;
		normalAnim = true;
		bangTimer = 0.0F;
		this.boostTimer = 0.0F;
		this.deadTime = 0.0F;
		this.velY = 0.0F;
		this.animTime = 0.0F;
		this.bangDone = false;
		this.dead = false;
	}

	public static int getFrameHeight() {
		return Assets.monster_green_jump.packedHeight;
	}

	/**
	 * Zeroing velY stops the vertical motion that update() applies.
	 */
	public final void setPosY(float posY) {
		this.posY = posY;
		this.velY = 0.0F;
	}

	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(this.color);
		// During a bang the plain frame is replaced by phases: above 15.7 the current frame, down
		// to 15.2 a growing rolling frame 3, down to 0.4 rolling frame 3 at full size, then
		// rolling frames 1 and 0.
		if (bangTimer > 0.0F) {
			// 16 - bangDuration is 14, so the bang overlay shows only while bangTimer is above 14.
			if (bangTimer > 16.0F - bangDuration) {
				batch.draw(
						this.bangFrame,
						this.posX + this.width / 2.0F
								- (this.bangFrame.packedWidth / 2),
						this.posY + this.height / 2.0F
								- (this.bangFrame.packedHeight / 2));
			}

			if (bangTimer > 15.7F) {
				batch.draw(this.currentFrame, this.posX, this.posY);
			} else if (bangTimer > 15.2F) {
				// Scale is 0.5 + (15.5 - bangTimer), growing from 0.3 at 15.7 to 0.8 at 15.2.
				// Rotation cycles 288, 216, 144, 72, 0 as rollIndex goes 0 to 4, about the frame's
				// centre.
				batch.draw(
						(TextureRegion) Assets.rolling_effect.get(3),
						this.posX
								+ this.width
								/ 2.0F
								- (((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth / 2),
						this.posY
								+ this.height
								- (((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight / 2),
						(((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth / 2),
						(((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight / 2),
						((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth,
						((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight,
						0.5F + (15.5F - bangTimer), 0.5F + (15.5F - bangTimer),
						72.0F * (4 - this.rollIndex % 5));
			} else if (bangTimer > 0.4F) {
				batch.draw(
						(TextureRegion) Assets.rolling_effect.get(3),
						this.posX
								+ this.width
								/ 2.0F
								- (((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth / 2),
						this.posY
								+ this.height
								- (((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight / 2),
						(((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth / 2),
						(((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight / 2),
						((AtlasRegion) Assets.rolling_effect.get(3)).packedWidth,
						((AtlasRegion) Assets.rolling_effect.get(3)).packedHeight, 1.0F,
						1.0F, 72.0F * (4 - this.rollIndex % 5));
			} else if (bangTimer > 0.1D) {
				// Rolling frames 1 and 0 are drawn right-aligned with the monster's right edge.
				batch.draw(
						(TextureRegion) Assets.rolling_effect.get(1),
						this.posX
								- ((AtlasRegion) Assets.rolling_effect.get(1)).packedWidth
								+ this.width, this.posY);
			} else {
				batch.draw((TextureRegion) Assets.rolling_effect.get(0), this.posX
						- ((AtlasRegion) Assets.rolling_effect.get(0)).packedWidth
						+ this.width, this.posY);
			}

			// bangDuration - 1.5 is 0.5, so in the last half second the bang animation plays again
			// at four times speed, centred on the monster.
			if (bangTimer < bangDuration - 1.5F) {
				batch.draw(this.bangAnim.getFrame(4.0F * bangTimer, 0,
						Assets.bang_effect.size() - 1, 0), this.posX
						+ this.width
						/ 2.0F
						- (this.bangAnim.getFrame(
								4.0F * bangTimer, 0,
								Assets.bang_effect.size() - 1, 0).packedWidth / 2),
						this.posY
								+ this.height
								/ 2.0F
								- (this.bangAnim.getFrame(
										4.0F * bangTimer, 0,
										Assets.bang_effect.size() - 1, 0).packedHeight / 2));
			}

			if (bangTimer < 0.0F) {
				GameScene.speedMultiplier = 1.0F;
			}
		} else {
			batch.draw(this.currentFrame, this.posX, this.posY);
			if (this.boostTimer > 0.0F && !this.dead) {
				// Boosted: the effect is right-aligned with the monster, shifted 25 right and 21
				// down. Otherwise it is centred (plus 10) and 15 above the vertical centre.
				if (this.boosted) {
					batch.draw(this.boostFrame,
							this.posX - this.boostFrame.packedWidth
									+ this.width + 25.0F, this.posY
									- 21.0F);
				} else {
					batch.draw(this.boostFrame, this.posX + this.width
							/ 2.0F - (this.boostFrame.packedWidth / 2) + 10.0F,
							this.posY + this.height / 2.0F + 15.0F);
				}
			}
		}

	}

	protected final void update(float delta) {
		super.update(delta);
		if (!this.dead) {
			if (this.boostTimer > 0.0F) {
				this.boostTimer -= delta;
				if (this.boosted) {
					// The effect frame is timed from 20 - boostTimer: frames 0–2 in the first 0.2
					// s, 2–7 until 0.2 s remain, then frame 7.
					if (this.boostTimer > 19.8F) {
						this.boostFrame = this.boostAnim.getFrame(20.0F
								- this.boostTimer, 0, 2, 1);
					} else if (this.boostTimer > 0.2F) {
						this.boostFrame = this.boostAnim.getFrame(20.0F
								- this.boostTimer, 2, 7, 0);
					} else {
						this.boostFrame = this.boostAnim.getFrame(20.0F
								- this.boostTimer, 7, 7, 1);
					}
				}

				// Above 17 the multiplier climbs 0.5 per second to 1.6, so from 1.0 it takes about
				// 1.2 s. Below 1.5 it falls 1 per second back to 1.0.
				if (this.boostTimer > 17.0F) {
					GameScene.speedMultiplier = GameScene.speedMultiplier >= 1.6F ? 1.6F
							: GameScene.speedMultiplier + 0.5F * delta;
				} else if (this.boostTimer < 1.5F) {
					GameScene.speedMultiplier = GameScene.speedMultiplier <= 1.0F ? 1.0F
							: GameScene.speedMultiplier - delta;
				}

				if (this.boostTimer < 0.0F) {
					GameScene.speedMultiplier = 1.0F;
				}
			}

			this.animTime += delta;
			// currentColor 1 uses run frame range 5–9 and the other colour 0–4. With normalAnim, only
			// the first frame of the range is used.
			this.currentFrame = currentColor == 1 ? (normalAnim ? this.runAnim
					.getFrame(this.animTime, 5, 5, 1) : this.runAnim
					.getFrame(this.animTime, 6, 9, 0))
					: (normalAnim ? this.runAnim.getFrame(this.animTime, 0, 0,
							1) : this.runAnim.getFrame(this.animTime, 1, 4, 0));
			// Scaling after the run frame is chosen keeps the run animation on real time, while
			// the bang countdown and motion follow game speed.
			delta *= GameScene.speedMultiplier;
			if (bangTimer > 0.0F) {
				++this.rollIndex;
				// Above 1 the bang counts down freely. Dropping below 1 sets bangDone, which then
				// stops the countdown, so bangTimer stays there until other code changes it.
				if (bangTimer > 1.0F) {
					bangTimer -= delta;
					if (bangTimer < 1.0F) {
						this.bangDone = true;
					}
				} else if (!this.bangDone) {
					bangTimer -= delta;
				}

				// The bang frame is timed from 16 - bangTimer.
				this.bangFrame = this.bangAnim.getFrame(16.0F - bangTimer, 0,
						Assets.bang_effect.size() - 1, 0);
				if (bangTimer < 0.0F) {
					GameScene.speedMultiplier = 1.0F;
					this.rollIndex = 0;
				}
			}

			this.posY += this.velY * delta;
			// scrollSpeed moves the monster forward on x; velY moves it on y.
			this.posX += GameScene.scrollSpeed * delta;
		} else if (!GameScene.paused) {
			this.deadTime += delta;
			// While dead, explosion frames advance only when the game is not paused. currentColor
			// chooses explod or explod_green.
			this.currentFrame = currentColor == 1 ? this.explodeAnim.getFrame(
					this.deadTime, 0, Assets.explod.size() - 1, 1)
					: this.explodeGreenAnim.getFrame(this.deadTime, 0,
							Assets.explod_green.size() - 1, 1);
		}

	}
}
