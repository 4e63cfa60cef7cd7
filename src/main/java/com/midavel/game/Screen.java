/*
 * Base for one game screen. Each render ticks the tickables, counts down pending tasks and fires
 * them, then calls update. It then draws an optional background over the whole viewport with
 * blending off, and leaves the sprite batch open while the subclass's drawStage runs. The
 * orthographic camera is sized to the game's view and centered on it. Static helpers convert
 * between touch pixels and world coordinates through that camera.
 */
package com.midavel.game;

import com.midavel.ag.graphics.Camera;
import com.midavel.ag.graphics.OrthoCamera;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.math.Vector3;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
	
	public static BaseActivity activity;
	
	private GoogleAnalyticsTracker analytics;
	
	private BaseGame game;
	
	private TextureRegion background;
	
	private List tickables = new ArrayList(8);
	
	private SpriteBatch batch = new SpriteBatch();
	
	private Camera camera;
	
	private List tasks = new ArrayList(8);
	
	public Screen(BaseGame game) {
		camera = new OrthoCamera(game.viewWidth, game.viewHeight);
		camera.position.set(game.viewWidth / 2, game.viewHeight / 2, 0);
		
		// This static is shared and overwritten by every new screen. The cast throws unless
		// Gdx.app is a BaseActivity.
		activity = (BaseActivity) Gdx.app;
		this.game = game;
		this.analytics = activity.analytics;
	}
	
	public void show() {
		
	}
	
	public abstract void back();
	
	public final void setBackground(TextureRegion texture) {
		background = texture;
	}
	
	public final void render(float deltaTime) {
		int len = tickables.size();
		for (int i = 0; i < len; i++) {
			Tickable tickable = (Tickable) tickables.get(i);
			tickable.tick(deltaTime);
		}
		
		int i = 0;
		while (i < tasks.size()) {
			Task task = (Task) tasks.get(i);
			
			task.tick(deltaTime);
			
			if (task.getTime() <= 0) {
				task.run();
				// i is not advanced after a removal, because the next task shifts into slot i and
				// must be visited next.
				tasks.remove(i);
			} else {
				i++;
			}
		}

		update(deltaTime);
		camera.update();
		
		if (batch != null) {
			batch.setProjectionMatrix(camera.projection);
			
			if (background != null) {
				batch.disableBlending();
				{
					batch.begin();
					
					float cameraWidth = camera.viewportWidth;
					float cameraHeight = camera.viewportHeight;
					
					// The background fills the viewport around the camera center. With a 480x320
					// viewport at (240,160), it is drawn from (0,0) with size 480x320.
					batch.draw(background, camera.position.x - 0.5f * cameraWidth, camera.position.y - 0.5f
						* cameraHeight, cameraWidth, cameraHeight);
					
					batch.end();
				}
			}
			batch.enableBlending();
			
			// The batch is left open so drawStage can draw into it; it is closed below.
			batch.begin();
		}
		
		drawStage();
		
		if (batch != null) {
			batch.end();
		}
	}

    public void hide() {
		// Drops pending tasks so they cannot fire after the screen is shown again.
		tasks.clear();
	}
	
	public abstract void update(float delta);
	
	public abstract void drawStage();
	
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}
	
	public boolean touchDragged(float x, float y, int pointer) {
		return false;
	}
	
	public boolean touchUp(float x, float y, int pointer, int button) {
		return false;
	}
	
	public static void toWorld(int x, int y, Screen screen, Vector3 out) {
		out.set(x, y, 0);
		screen.camera.unproject(out);
	}
	
	public static void toScreen(float x, float y, Screen screen, Vector3 out) {
		out.set(x, y, 0);
		Camera camera = screen.camera;
		final float screenWidth = Gdx.graphics.getWidth();
		final float screenHeight = Gdx.graphics.getHeight();
		out.mul(camera.projection);
		// Maps normalized device coordinates from -1..1 to pixels. For example, x = 0 on an
		// 800-pixel-wide display gives 400.
		out.x = (out.x + 1.0f) * screenWidth / 2.0f + 0.0f;
		out.y = (out.y + 1.0f) * screenHeight / 2.0f + 0.0f;
		out.z = (out.z + 1.0f) / 2.0f;
		// The y value is flipped because screen pixel rows grow downward.
		out.y = Gdx.graphics.getHeight() - out.y;
	}

}
