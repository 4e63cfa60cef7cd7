/*
 * A group shown and updated only after the game is finished or won, kept pinned to the view's
 * lower-left corner as the camera moves.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scenes.scene2d.Group;

final class FollowingSprite extends Group {
	private GameScene scene;
	FollowingSprite(final GameScene scene, final String name) {
		super(name);
		this.scene = scene;
	}
	
	@Override
	protected final void draw(final SpriteBatch batch, final float delta) {
		if (GameScene.finished || GameScene.won) super.draw(batch, delta);
	}
	
	@Override
	protected final void update(final float delta) {
		if (GameScene.finished || GameScene.won) {
			// Example: camera centred at (400, 240) with an 800 by 480 view places the group at
			// (0, 0).
			y = GameScene.camera.position.y - scene.game.viewHeight * 0.5f;
			x = GameScene.camera.position.x - scene.game.viewWidth * 0.5f;
			super.update(delta);
		}
	}
}
