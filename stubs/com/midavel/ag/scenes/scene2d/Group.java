// Stand-in for the game engine's actor group: updates and draws its children and hands touches to them.
package com.midavel.ag.scenes.scene2d;

import com.midavel.ag.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {

	private final List<Actor> children = new ArrayList<>();
	/** The child that took the touchDown; it gets the touchDragged and touchUp. */
	private Actor touched;

	public Group() {
		this(null);
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		// A group holds an actor once; adding it again moves it to the top.
		children.remove(actor);
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
		}
	}

	public void clear() {
		for (Actor actor : children) {
			actor.parent = null;
		}
		children.clear();
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).draw(batch, parentAlpha * color.alpha);
		}
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).update(delta);
		}
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (child.touchable && child.touchDown(x - child.x, y - child.y, pointer)) {
				touched = child;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		Actor child = touched;
		touched = null;
		return child != null && child.touchUp(x - child.x, y - child.y, pointer);
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		Actor child = touched;
		return child != null && child.touchDragged(x - child.x, y - child.y, pointer);
	}

}
