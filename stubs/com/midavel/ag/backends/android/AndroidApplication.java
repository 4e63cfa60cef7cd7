// Stand-in for the game engine's Android backend: an Activity that runs the game on the main looper and hands it touches and keys.
package com.midavel.ag.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.GLHandle;
import com.midavel.game.AudioFactory;
import com.midavel.game.BaseGame;
import com.midavel.game.DisplayInfo;
import com.midavel.game.FileResolver;
import com.midavel.game.FileType;
import com.midavel.game.GameHost;
import com.midavel.game.Gdx;
import com.midavel.game.InputListener;
import com.midavel.game.Platform;
import com.midavel.game.PlatformType;
import com.midavel.game.Preferences;

public class AndroidApplication extends Activity implements Platform, DisplayInfo, AudioFactory, FileResolver, GameHost {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new FrameRunnable(this);
	private BaseGame game;
	private InputListener listener;
	private boolean created;
	private boolean running;
	private long lastFrame;
	private float deltaTime;

	public View initializeForView(BaseGame game, AndroidConfiguration config) {
		this.game = game;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.audio = this;
		Gdx.files = this;
		Gdx.host = this;
		Gdx.gl = new AndroidGL();
		return new GameView();
	}

	// Create on the first frame, render on the next ones, every 20 ms while running.
	void frame() {
		long now = SystemClock.uptimeMillis();
		deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (created) {
			game.render();
		} else {
			created = true;
			game.create();
		}
		handler.postDelayed(frame, 20);
	}

	@Override
	protected void onResume() {
		super.onResume();
		start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		dispose();
		game.pause();
	}

	// Keys reach the game here, whatever view has the focus.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return listener.keyDown(keyCode) || super.onKeyDown(keyCode, event);
	}

	public Preferences getPreferences(String name) {
		return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
	}

	public PlatformType getType() {
		return PlatformType.Android;
	}

	public void post(Runnable runnable) {
		handler.post(runnable);
	}

	public void log(String tag, String message) {
		System.out.println(tag + ": " + message);
	}

	public GLHandle getGlHandle() {
		return null;
	}

	public int getWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public boolean isFullscreen() {
		return true;
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public int getFps() {
		return deltaTime > 0 ? Math.round(1 / deltaTime) : 0;
	}

	public Sound createSound(FileHandle file) {
		return new Sound(file);
	}

	public Music createMusic(FileHandle file) {
		return new Music(file);
	}

	public FileHandle resolve(String path, FileType type) {
		return new FileHandle(path, type);
	}

	public FileHandle internal(String path) {
		return resolve(path, FileType.Internal);
	}

	public FileHandle external(String path) {
		return resolve(path, FileType.External);
	}

	public String getLocalStoragePath() {
		return getFilesDir().getPath();
	}

	public void attachListener(InputListener listener) {
		this.listener = listener;
	}

	// Starts the frame loop unless it runs already.
	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.post(frame);
		}
	}

	// Stops the frame loop; start runs it again.
	public void dispose() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private final class GameView extends View {

		GameView() {
			super(AndroidApplication.this);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				listener.touchDown(x, y, 0, 0);
				break;
			case MotionEvent.ACTION_UP:
				listener.touchUp(x, y, 0, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				listener.touchDragged(x, y, 0);
				break;
			}
			// Always taken, so the rest of a gesture comes here too.
			return true;
		}

	}

}
