package com.midavel.colorman;

/**
 * Green obstacle with type 2. collect does nothing; smash starts the explosion instead.
 */
final class GreenObstacle extends ToolItem {

	public GreenObstacle(String name, float x, float y) {
		super(name, x, y);
		type = 2;
	}

	@Override
	public final void setup() {
		frame = Assets.obstacle_green;
		topY = 0;
		hitMargin = 10;
	}

	@Override
	public final void collect() {

	}

	@Override
	public final void smash() {

		// Only the first smash restarts animTime and records posY as baseY, so later ones do not
		// restart the explosion.
		if (!collected) {
			animTime = 0;
			baseY = posY;
		}

		collected = true;

	}

	@Override
	public final void initAnim() {
		frameCount = Assets.explod_green.size();

		// The explosion always lasts 2 seconds: for example, 10 frames run 0.2 s each.
		toolAnim = 
		new FrameAnimation(2.0f / frameCount,
				Assets.explod_green);
	}

	@Override
	protected final void update(float delta) {
  
		super.update(delta);

		color.alpha = (type == MonsterActor.currentColor || MonsterActor.bangTimer > 0) ? 1f
				: 0.9f;
	}

}
