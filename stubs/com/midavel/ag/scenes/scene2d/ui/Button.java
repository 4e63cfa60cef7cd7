// Stand-in for the game engine's button: an image that clicks on a release inside it after a press inside it.
package com.midavel.ag.scenes.scene2d.ui;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scenes.scene2d.actors.Image;

public class Button extends Image {

	public ClickListener clickListener;
	public boolean enabled = true;
	public boolean pressed;
	private final TextureRegion down;

	public Button(TextureRegion up) {
		this(null, up, up);
	}

	public Button(TextureRegion up, TextureRegion down) {
		this(null, up, down);
	}

	public Button(String name, TextureRegion up, TextureRegion down) {
		super(name, up);
		this.down = down;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color);
		batch.draw(pressed ? down : region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		pressed = enabled && inside(x, y);
		return pressed;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		boolean click = pressed && enabled && inside(x, y);
		pressed = false;
		if (click && clickListener != null) {
			clickListener.click();
		}
		return click;
	}

	private boolean inside(float x, float y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}

}
