/*
 * Drives the real GameActivity under Robolectric. Time only passes when run idles the main looper,
 * so every input helper runs the looper afterwards to let the game react. Positions are given in
 * view pixels, and onScreen converts stage coordinates to them. Game state is read by reflection
 * through field. describe, dialogText and find turn the current screen, dialog and started intents
 * into text for checks.
 */
package com.midavel.colorman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midavel.ag.graphics.Camera;
import com.midavel.ag.scenes.scene2d.Actor;
import com.midavel.game.BaseActivity;
import com.midavel.game.BaseGame;
import com.midavel.game.Screen;
import com.midavel.union.android.Config;
import com.midavel.union.android.Tracker;
import com.midavel.union.android.UnionService;
import com.midavel.union.stub.UnionServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays GameActivity in Robolectric as a person would: taps on the game view in screen pixels, the back key, and
 * frames of the game loop run on the main looper. Used by the tests and by the start command (Play).
 */
public final class GameDriver {

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	/**
	 * The game's own view: the first child of the first child of the content frame.
	 */
	public final View view;

	/** The stand-in union server and tracker that every run is pointed at. */
	public static final UnionServer SERVER = new UnionServer();

	static {
		try {
			// An IOException from start becomes an IllegalStateException, so the class fails to
			// load.
			SERVER.start();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public GameDriver() {
		// Both URLs are set before setup, so the activity's start points the library at the stub
		// server.
		Config.serverUrl = SERVER.url();
		Tracker.reportUrl = SERVER.url() + "track";
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = root.getChildAt(0);
		try {
			// Waits for the background load, so the server's answer and icons are in place before
			// any step.
			UnionService.loader.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		// Half a second of frames lets the first screen come up.
		run(0.5f);
	}

	public Game game() {
		return (Game) field(BaseActivity.class, "game", activity);
	}

	public Screen screen() {
		return (Screen) field(BaseGame.class, "screen", game());
	}

	/** Runs the game loop for the given seconds of the main looper's clock. */
	public void run(float seconds) {
		// idleFor moves the looper clock forward and runs every task due in that time, including
		// posted frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with meta state 0; the event is recycled once
		// dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses at (x, y) in screen pixels from the top left, holds for the given seconds, and lets go. */
	public void hold(float x, float y, float seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		// Held for 0.04 s, then 0.3 s more for the game to react.
		hold(x, y, 0.04f);
		run(0.3f);
	}

	/** Taps the middle of an actor of the current StageScreen's stage. */
	public void tap(Actor actor) {
		float[] p = onScreen(actor);
		tap(p[0], p[1]);
	}

	/** The screen pixel at the middle of an actor, through its stage's camera. */
	public float[] onScreen(Actor actor) {
		// Starts at the actor's centre and adds each parent's offset to reach stage coordinates.
		float x = actor.x + actor.width / 2, y = actor.y + actor.height / 2;
		for (Actor parent = actor.parent; parent != null; parent = parent.parent) {
			x += parent.x;
			y += parent.y;
		}
		Camera camera = ((StageScreen) screen()).stage.getCamera();
		float left = camera.position.x - camera.viewportWidth / 2, bottom = camera.position.y - camera.viewportHeight / 2;
		float width = view.getWidth(), height = view.getHeight();
		// Maps the camera's visible area onto the view and flips y, since stage y grows upward and
		// view y downward. With the camera at (400, 240), a viewport of 800 by 480 and a 1600 by
		// 960 view, a centre at (200, 120) lands at pixel (400, 720).
		return new float[] { (x - left) * width / camera.viewportWidth, height - (y - bottom) * height / camera.viewportHeight };
	}

	public void back() {
		// Dispatched through the activity, down then up, so the game sees a full back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.3f);
	}

	/** The first text view whose text is the given one, else the first whose text starts with it, or null. */
	public static TextView find(View view, String text) {
		TextView exact = find(view, text, true);
		// An exact match anywhere in the tree wins over a prefix match found earlier.
		return exact != null ? exact : find(view, text, false);
	}

	private static TextView find(View view, String text, boolean exact) {
		String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
		if (shown != null && (exact ? shown.equals(text) : shown.startsWith(text))) {
			return (TextView) view;
		}
		// Depth-first, children in index order; the loop condition ends it at once for a view that
		// is not a ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the view showing the text, or its nearest parent that takes clicks, and runs what that posts. */
	public static void press(View root, String text) {
		View view = find(root, text);
		// Climbs from the matched text view to the first view, itself included, that has a click
		// listener.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		// Runs what the click posted to the main looper before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the dialog now showing, or null. */
	public static String dialogText() {
		// Robolectric's latest dialog may already be dismissed, hence the isShowing check.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), text);
		return text.toString().trim();
	}

	private static void collect(View view, StringBuilder text) {
		// Each visible, non-empty text is added as " [text]"; trim later drops the leading space.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			text.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** One line on what shows: the screen, the level and its result, the music, a dialog, a started activity. */
	public String describe() {
		Game game = game();
		Screen screen = screen();
		StringBuilder s = new StringBuilder("screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName());
		if (screen == game.levelSelectScreen) {
			// State 0 is the world list; world numbers print counted from 1.
			s.append(LevelSelectScreen.state == 0 ? " (worlds" : " (world " + (game.world + 1) + " levels");
			s.append(", levels done: ").append(game.doneLevels).append(')');
		} else if (screen == game.gameScene) {
			s.append(" (world ").append(game.world + 1).append(" level ").append(game.level + 1).append(": ");
			// A win is split by whether completeAllTitle is on the stage; a loss shows progress as
			// a whole percentage, so 0.437 reads 43%.
			s.append(GameScene.won ? (shows("completeAllTitle") ? "won, all levels done: back" : "won: next, back")
					: GameScene.finished ? "lost at " + (int) (100 * (float) scene("progress")) + "%: retry, back"
					: GameScene.paused ? "paused" : "running").append(MonsterActor.currentColor == 1 ? ", orange" : ", green").append(')');
		}
		s.append("; music: ").append(SoundManager.menuMusic.isPlaying() ? "menu" : SoundManager.gameMusic.isPlaying() ? "game" : "off");
		String dialog = dialogText();
		if (dialog != null) {
			s.append("; dialog: ").append(dialog.replace("\n", " - "));
		}
		// getNextStartedActivity takes the intent off Robolectric's queue, so each started
		// activity is described once.
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			s.append("; opened: ").append(started.getAction() != null ? started.getAction() : "")
					.append(started.getComponent() != null ? " " + started.getComponent().getShortClassName() : "")
					.append(started.getData() != null ? " " + started.getData() : "");
			// Set when the started intent wraps another, as Intent.createChooser does; its title
			// and the inner EXTRA_TEXT are then shown.
			Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			if (inner != null) {
				s.append(" (").append(started.getCharSequenceExtra(Intent.EXTRA_TITLE)).append(": ")
						.append(inner.getStringExtra(Intent.EXTRA_TEXT)).append(')');
			}
		}
		if (activity.isFinishing()) {
			s.append("; the game has ended");
		}
		return s.toString();
	}

	static Object field(Class<?> type, String name, Object target) {
		try {
			// getDeclaredField finds only fields declared on that exact class, which is why
			// callers pass BaseActivity or BaseGame rather than the subclass.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts a level (world and level counted from 0) as the level select does. */
	public void startLevel(int world, int level) {
		game().world = world;
		game().level = level;
		game().setScreen(game().gameScene);
		run(0.1f);
	}

	/** Runs the level until it is won or lost, a minute at most. */
	public void runToEnd() {
		// 120 runs of 0.5 s cap the wait at 60 seconds of looper time.
		for (int i = 0; i < 120 && !GameScene.finished && !GameScene.won; i++) {
			run(0.5f);
		}
	}

	/** A field of the game scene, read as the tests read the level's state. */
	public Object scene(String name) {
		return field(GameScene.class, name, game().gameScene);
	}

	/** Whether the game scene's actor of that name shows (is on the stage), as a dialog's title or button. */
	public boolean shows(String name) {
		return ((Actor) scene(name)).parent != null;
	}

	/**
	 * Plays the running level for at most the given seconds as a player would: holds jump for 0.3 s just before the
	 * end of each row, takes the colour of a coloured row it is on or nears, and the other colour before a bar of its own.
	 */
	@SuppressWarnings("unchecked")
	public void autopilot(float seconds) {
		MonsterActor kid = game().gameScene.kid;
		float release = 0;
		// Steps of 0.02 s of looper time; stops early once the level is won or lost.
		for (float t = 0; t < seconds && !GameScene.finished && !GameScene.won; t += 0.02f) {
			BrickRow on = (BrickRow) scene("currentObstacle"), next = null;
			for (BrickRow row : (java.util.List<BrickRow>) scene("obstacles")) {
				// next becomes the row, other than the current one, whose right end is still ahead
				// of the kid and that starts first.
				if (row != on && row.offsetX + row.totalWidth() > kid.posX && (next == null || row.offsetX < next.offsetX)) {
					next = row;
				}
			}
			// Distance from the kid to the end of the current row; 0 when on no row.
			float left = on == null ? 0 : on.offsetX + on.totalWidth() - kid.posX;
			// A coloured current row sets the colour. On a plain row, a coloured next row within
			// 150 units sets it instead. Otherwise the colour is kept.
			int colour = on != null && on.style != 0 ? on.style : next != null && next.style != 0 && left < 150 ? next.style : MonsterActor.currentColor;
			for (ToolItem item : (java.util.List<ToolItem>) scene("items")) {
				if (on != null && on.style == 0 && item.type == colour && item.posX + 30 > kid.posX && item.posX < kid.posX + left) {
					// 3 - colour swaps 1 and 2: an item of the chosen colour ahead on a plain row
					// makes the kid take the other colour.
					colour = 3 - colour;
				}
			}
			// Changes colour only once bangTimer has run out; a held jump is released first so the
			// two touches do not overlap.
			if (colour != MonsterActor.currentColor && MonsterActor.bangTimer <= 0) {
				if (release > 0) {
					touch(MotionEvent.ACTION_UP, 70, 420);
					release = 0;
				}
				touch(MotionEvent.ACTION_DOWN, 730, 420);
				// A tap, down and up at once, at (730, 420).
				touch(MotionEvent.ACTION_UP, 730, 420);
			}
			// Jumps when left is below 0.2 × scrollSpeed × speedMultiplier: with 300 and 1, below
			// 60.
			if (release == 0 && on != null && next != null && left < 0.2f * GameScene.scrollSpeed * GameScene.speedMultiplier) {
				touch(MotionEvent.ACTION_DOWN, 70, 420);
				// release holds the loop time at which the jump touch is let go, 0.3 s after the
				// press; 0 means none is held.
				release = t + 0.3f;
			}
			if (release > 0 && t >= release) {
				touch(MotionEvent.ACTION_UP, 70, 420);
				release = 0;
			}
			run(0.02f);
		}
		// Lets go of a held jump if the loop ends mid-press.
		if (release > 0) {
			touch(MotionEvent.ACTION_UP, 70, 420);
		}
	}

	/** The game's saved state (levels done, best score), as a former run left it. */
	public static android.content.SharedPreferences saved() {
		// Mode 0 is Context.MODE_PRIVATE.
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.colorman", 0);
	}

	/** Starts the game with that many levels done, as a former run saved them. */
	public static GameDriver withLevelsDone(int done) {
		// Written before the activity starts, so the new game starts with this count.
		saved().edit().putInt("DONE_LEVELS", done).commit();
		return new GameDriver();
	}

	/** From the menu, opens a level by taps: Play, its world, its button, and in world 1 level 1 the tutorial's skip. */
	public void open(int world, int level) {
		tap(520, 220);
		LevelSelectScreen screen = game().levelSelectScreen;
		tap(world == 0 ? screen.candyButton : world == 1 ? screen.glacialButton : screen.beachButton);
		// Level buttons are read by reflection and indexed from 0.
		tap(((LevelButton[]) field(LevelSelectScreen.class, "levelButtons", screen))[level]);
		// Both are counted from 0, so the sum is 0 only for world 0 level 0, which shows the
		// tutorial first.
		if (world + level == 0) {
			tap(420, 440);
		}
	}
}
