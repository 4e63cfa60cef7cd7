// Stand-in for the game engine's scene actor: place, size, transform, colour, touch hooks and timed actions.
package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.Color;
import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Actor {

	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true;
	public String name;
	public Group parent;
	private final List<Action> actions = new ArrayList<>();

	public Actor(String name) {
		this.name = name;
	}

	protected void draw(SpriteBatch batch, float parentAlpha) {
	}

	protected void update(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			if (actions.get(i).act(delta)) {
				actions.remove(i--);
			}
		}
	}

	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	public void action(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

}
