/*
 * Loads the native library when the class loads. createScreen then sizes a view 480 units high,
 * loads assets and sound before building the screens that read them, passes the screens to the
 * native engine, and starts on the menu.
 */
package com.midavel.colorman;

import com.midavel.game.Gdx;
import com.midavel.game.Screen;

  public class Game extends com.midavel.game.BaseGame {
	static {
		System.loadLibrary("colorman");
	}
	private native GameScene jniInitEngine(Game game, GameScene gameScene);
	MenuScene menuScene;
	GameScene gameScene;
	LevelSelectScreen levelSelectScreen;
	protected TutorialScreen tutorialScreen;
	

	public 
	@Override
	final  
	Screen createScreen() {
		activity = (GameActivity) Gdx.app;
		setFpsUnlimited();
		viewHeight = 480;
		
		// A 1280x720 screen gives 1280 / 720 × 480 ≈ 853.3.
		viewWidth = (Gdx.graphics.getWidth()
				/ (float) Gdx.graphics.getHeight()) * viewHeight;
		
		AssetLoader.load(Assets.class, "image/pack");
		SoundManager.init(this);

		menuScene = new MenuScene(this);
		gameScene = new GameScene(this);
		levelSelectScreen = new LevelSelectScreen(this);
		tutorialScreen = new TutorialScreen(this);
		// The GameScene returned by the engine replaces the one built above.
		gameScene = jniInitEngine(this, gameScene);
		return menuScene;
	}

	protected int world = 0;
	protected int level = 0;
	protected int doneLevels = 0;	

	private GameActivity activity;
	
	public boolean soundEnabled = true;
	/**
	 * Any Throwable from the tracker is only printed, so an analytics failure never reaches the
	 * caller.
	 */
	private void logEvent(String category, String action, String label) {
		try {
			activity.analytics.trackEvent(category, action, label);
		} catch (Throwable e) {
			e.printStackTrace(System.err);
		}
	}

	public final void logLose() {
		// Levels are numbered eight per world: world 1, level 2 gives 1 + 8 + 2 = 11, logged as
		// level_011.
		logEvent("level_stats", "lose",
				String.format("level_%03d", 1 + world * 8 + level));

	}

	public final void logWin() {
		logEvent("level_stats", "win",
				String.format("level_%03d", 1 + world * 8 + level));

	}
}
