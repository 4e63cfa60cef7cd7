/*
 * Owns the game's frame loop. Each render ticks every registered Tickable and clears the buffers.
 * It then either waits out a transition or draws the current screen, and finally sleeps to hold
 * the frame rate. Screen changes go through a ScreenChangeRunnable, which runs at once on the
 * render thread or is posted from any other thread. Host input is turned into world coordinates
 * and passed to the current screen, except during a transition. The screen, transition and
 * nextScreen fields are the state that render, the input methods and the screen change share.
 */
package com.midavel.game;

import android.opengl.GLES20;
import android.view.KeyEvent;

import com.midavel.ag.graphics.GL;
import com.midavel.ag.math.Vector3;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a single active screen, switches screens through optional transitions, and caps the frame
 * rate by sleeping at the end of each render.
 */
public abstract class BaseGame implements InputListener, GameLoop {
	
	private Done pendingTransition;
	/**
	 * Package-private, as are transition and nextScreen, so code in this package can set them;
	 * render promotes nextScreen to screen once transition reports done.
	 */
	Screen screen;
	Done transition;
	Screen nextScreen;
	
	public float viewWidth;
	public float viewHeight;
	
	private Thread renderThread;
	
	private int fps = 30;
	/**
	 * Integer division: 1000 / 30 gives a 33 ms frame budget.
	 */
	private long frameDuration = 1000 / fps;
	/**
	 * Raw list whose entries render casts to Tickable, so only Tickable objects may be added.
	 */
	private List tickables = new ArrayList(8);
	private ScreenChangeRunnable screenChangeRunnable = new ScreenChangeRunnable(this);
	
	/**
	 * Starts at 0, so on the first frame the elapsed time is the whole clock value and wait is
	 * negative: no sleep.
	 */
	private long lastFrameTime = 0;
	private long fpsTimer = System.currentTimeMillis();
	
	/**
	 * One Vector3 is reused by every touch handler; only its x and y are passed on to the screen.
	 */
	private Vector3 point = new Vector3();
	
	public final void setFpsUnlimited() {
		// 1000 / 100000000 is 0, so render never sleeps.
		fps = 100000000;
		frameDuration = 1000 / fps;
	}
	
	@Override
	public final void create() {
		Gdx.host.attachListener(this);
		Gdx.host.start();
		
		// renderThread is still null here, so setScreen runs the change directly instead of
		// posting it.
		setScreen(createScreen());
	}
	
	public abstract Screen createScreen();
	
	public final void setScreen(Screen screen) {
		screenChangeRunnable.screen = screen;
		screenChangeRunnable.transition = pendingTransition;
		
		// Before the first render the thread is unknown, so the change runs at once. From any
		// other thread it is posted instead.
		if (renderThread == null || renderThread == Thread.currentThread()) {
			screenChangeRunnable.run();
		} else {
			Gdx.app.post(screenChangeRunnable);
			// A later call fills a new runnable, so this posted change is not overwritten.
			screenChangeRunnable = new ScreenChangeRunnable(this);
		}
	}
	
	@Override
	public final void render() {
		// The first render call fixes which thread counts as the render thread.
		if (renderThread == null) {
			renderThread = Thread.currentThread();
		}
		
		float deltaTime = Gdx.graphics.getDeltaTime();
		
		// Size is read once, so a tickable added while ticking is first ticked on the next frame.
		int len = tickables.size();
		for (int i = 0; i < len; i++) {
			Tickable tickable = (Tickable) tickables.get(i);
			tickable.tick(deltaTime);
		}
		
		GL gl = Gdx.gl;
		gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GLES20.GL_TEXTURE_2D);
		
		// While a transition runs, no screen renders. When it is done, the old screen is hidden
		// and nextScreen takes over.
		if (transition != null) {
			if (transition.isDone()) {
				screen.hide();
				transition = null;
				screen = nextScreen;
			}
		} else if (screen != null) {
			screen.render(deltaTime);
		}
		
		if (BaseActivity.debug && System.currentTimeMillis() - fpsTimer > 5000) {
			Gdx.app.log("FPS", "fps: " + Gdx.graphics.getFps());
			fpsTimer = System.currentTimeMillis();
		}
		
		// Sleeps only for what is left of the budget. For example, a 20 ms frame with a 33 ms
		// budget sleeps 13 ms.
		long wait = frameDuration - (System.currentTimeMillis() - lastFrameTime);
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
			}
		}
		// Taken after the sleep, so the next frame's budget counts everything from this point,
		// including time spent outside render.
		lastFrameTime = System.currentTimeMillis();
	}
	
	private void handleBack() {
		if (screen != null) {
			screen.back();
		}
	}
	
	@Override
	public final boolean keyDown(int keycode) {
		// Input is dropped and reported as unconsumed during a transition or when there is no
		// screen.
		if (transition != null || screen == null) {
			return false;
		}

		boolean consumed;
		
		if (Gdx.app.getType() == PlatformType.Android) {
			consumed = keycode == KeyEvent.KEYCODE_BACK;
		} else {
			consumed = keycode == KeyEvent.KEYCODE_DEL; // backspace key
		}
		
		if (consumed) {
			handleBack();
		}
		
		return consumed;
	}
	
	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		if (transition != null || screen == null) {
			return false;
		}
		
		// Screen coordinates become world units before they reach the screen.
		Screen.toWorld(x, y, screen, point);
		return screen.touchDown(point.x, point.y, pointer, button);
	}
	
	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		if (transition != null || screen == null) {
			return false;
		}
		
		Screen.toWorld(x, y, screen, point);
		return screen.touchDragged(point.x, point.y, pointer);
	}
	
	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		if (transition != null || screen == null) {
			return false;
		}
		
		Screen.toWorld(x, y, screen, point);
		return screen.touchUp(point.x, point.y, pointer, button);
	}
	
	@Override
	public final void pause() {
		// hide also drops the screen's pending tasks.
		if (screen != null) {
			screen.hide();
		}
	}
	
}
