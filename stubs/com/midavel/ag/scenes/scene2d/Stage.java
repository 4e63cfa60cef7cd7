// Stand-in for the game engine's stage: a root group seen through its own camera, fed with screen touches.
package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.OrthoCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.math.Vector3;

public class Stage {

	private final Group root = new Group();
	private final OrthoCamera camera;
	private final SpriteBatch batch = new SpriteBatch();
	private final Vector3 point = new Vector3();

	public Stage(float width, float height) {
		camera = new OrthoCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		camera.update();
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public void clear() {
		root.clear();
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.projection);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void act(float delta) {
		root.update(delta);
	}

	public OrthoCamera getCamera() {
		return camera;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		toStage(x, y);
		return root.touchDown(point.x, point.y, pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		toStage(x, y);
		return root.touchUp(point.x, point.y, pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		toStage(x, y);
		return root.touchDragged(point.x, point.y, pointer);
	}

	private void toStage(int x, int y) {
		// The camera may have moved since the last draw.
		camera.update();
		camera.unproject(point.set(x, y, 0));
	}

}
