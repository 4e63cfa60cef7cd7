package com.midavel.colorman;

/**
 * Orange obstacle with type 1. collect does nothing; smash starts the explosion.
 */
final class OrangeObstacle extends ToolItem {

	public OrangeObstacle(String name, float x, float y) {
		super(name, x, y);
		type = 1;
	}

	@Override
	public final void setup() {
		frame = Assets.obstacle_orange;
		topY = 0;
		hitMargin = 10;
	}

	@Override
	public final void collect() {

	}

	@Override
	public final void smash() {

		// Only the first smash restarts animTime and records posY, so the explosion runs once.
		if (!collected) {
			animTime = 0;
			baseY = posY;
		}
		collected = true;

	}

	@Override
	public final void initAnim() {
		frameCount = Assets.explod.size();

		// The explosion always lasts 2 seconds: for example, 8 frames run 0.25 s each.
		toolAnim = 
		new FrameAnimation(2.0f / frameCount,
				Assets.explod);

	}

	@Override
	protected final void update(float delta) {
   
		super.update(delta);

  
		color.alpha = (type == MonsterActor.currentColor || MonsterActor.bangTimer > 0) ? 1f
				: 0.9f;
	}
}
