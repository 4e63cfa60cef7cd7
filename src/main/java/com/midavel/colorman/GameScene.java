/*
 * Runs one level of a side-scrolling runner. The constructor calls init, which builds three world
 * background layers, the HUD, the monster, a star pool, three reusable brick rows and the
 * end-of-level dialog pieces. show calls startLevel, which reads the level file into six ints per
 * row, resets rows, items, monster and camera, and rebuilds the stage. update then advances score
 * and speed each frame, recycles rows that scroll off using the next data row, and handles
 * landing, item hits, jumps and the camera. A crash or fall goes through finishLevel and the goal
 * item through the win path; both then show the dialog through showLevelEnd.
 */
package com.midavel.colorman;

import android.content.SharedPreferences;

import com.midavel.game.BaseGame;
import com.midavel.game.Gdx;
import com.midavel.game.Preferences;
import com.midavel.ag.graphics.OrthoCamera;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.Delay;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.union.android.AppRater;

import java.util.ArrayList;
import java.util.Random;

public class GameScene extends StageScreen {

	/**
	 * Static, so every user of the class shares it; init takes it from the stage, and update moves
	 * it to follow the monster or to shake.
	 */
	public static OrthoCamera camera;
	public static float screenWidth;
	/**
	 * Velocity change from gravity in the latest airborne step; zeroed when the monster lands.
	 */
	private float gravityStep = 0.0f;
	/**
	 * Row r uses indices r*6 to r*6+5: style, brick-count factor, gap factor, height in bricks,
	 * item type, and item position as a percent of the row width (0 means no item).
	 */
	private int levelData[];// six values per obstacle row
	
	private Group currentLayer, candyLayer, beachLayer, glacialLayer,playfield;
	
	private int bestScore;
	MonsterActor kid;
	private NumberLabel worldNumberLabel;
	private PressButton jumpButton;
	private ToggleButton colorButton;
	private ArrayList<FallingBlock> stars = new ArrayList<FallingBlock>();
	private BrickRow currentObstacle;//The obstacle that the monster parks on
	/**
	 * Row the monster is above and overlapping horizontally, so it may land there next; cleared
	 * once passed, landed on or refused.
	 */
	private BrickRow nearestObstacle;
	private float gravity = -350.0F;
	/**
	 * Data row used the next time a brick row is recycled.
	 */
	private int levelIndex = 0;
	private Image candyDialog, glacialDialog, beachDialog, winTitle,
			loseTitle, completeAllTitle, lengthBar, pointer,
			goalSprite, progressPercent;
	private Image railSprite, percentSprite;
	private NumberLabel percentLabel;
	private Button retryButton, backButton, nextButton;
	/**
	 * Reset to 180 by startLevel and raised by speedIncrease each second while running.
	 */
	public static float scrollSpeed = 190.0f;
	public static float speedMultiplier = 1.0f;
	public static boolean paused = false;
	private NumberLabel levelNumberLabel;
	private NumberLabel progressLabel;
	private float score = 0;
	/**
	 * Static flags read by update: finished means lost, won means the goal was reached; either one
	 * stops the running branch.
	 */
	public static boolean finished = false, won = false;
	private ArrayList<BrickRow> obstacles = new ArrayList<BrickRow>();
	private ArrayList<ToolItem> items = new ArrayList<ToolItem>();
	private float progress;
	/**
	 * shakeTimer counts down seconds of item-triggered shake; animTick counts running frames, and
	 * its parity sets the shake direction.
	 */
	private float shakeTimer = 0, animTick = 0f;
	private float starTimer = 0;
	private float speedIncrease = 4;
	/**
	 * Frames of crash shake, set to 20 on a fatal hit and used up in the finished branch of
	 * update.
	 */
	private int shakeFrames;
	private float jumpTimer;
	public static Random random = new Random();
	private Image cloud = new SlidingSprite(
			this, "whiteCloud", Assets.white_cloud);
	/**
	 * Centers the pause button horizontally; update adds the camera's left edge to keep it in
	 * place on screen.
	 */
	private float pauseButtonX = (game.viewWidth - Assets.btn_paused.packedWidth) * 0.5f;
	private float margin = 10;

	private ToggleButton pauseButton = new PauseButton(this);
	private Group overGroup;
	/**
	 * Number of frames after the first six in which holding jump keeps adding lift.
	 */
	private static int jumpFrames = 20;
	Image pausedLabel;
	private Preferences appData;
	/**
	 * Counts level ends during this scene's life; showLevelEnd checks it before the rater prompt.
	 */
	private int playCount;
	private GameActivity activity;

	/**
	 * overGroup and appData are set before init, because init sets overGroup's origin and reads
	 * saved values from appData.
	 */
	public GameScene(BaseGame game) {
		super(game);

		overGroup = new FollowingSprite(this, "over.group");
		playCount = 0;
		activity = (GameActivity) Gdx.app;
		appData = activity.getPreferences("com.midavel.colorman");
		init();
	}

	/**
	 * Stretches the region to screen width with its top edge at y 480, the view height this scene
	 * assumes throughout.
	 */
	private static void addBottomSprite(Group layer, AtlasRegion region) {
		Image sprite = new Image(null, region);
		sprite.width = screenWidth;
		sprite.y = 480 - region.packedHeight;
		layer.addActor(sprite);
	}

	private static void addFullWidthSprite(Group layer, AtlasRegion region) {
		Image sprite = new Image(null, region);
		sprite.width = screenWidth;
		layer.addActor(sprite);
	}

	/**
	 * Adds two scrolling copies, one at x 0 and one at screenWidth, sharing y and the speed
	 * factor, so together they span two screen widths.
	 */
	private static void addParallaxLayer(Group layer, AtlasRegion region, float y, float speed) {
		layer.addActor(new ScrollingImage(region, 0, y, speed, screenWidth));
		layer.addActor(new ScrollingImage(region, screenWidth, y, speed, screenWidth));
	}

	/**
	 * Each world layer gets the same HUD actors, so the HUD appears with whichever layer
	 * startLevel puts on the stage.
	 */
	private void addHud(Group group) {
		 group.addActor(worldNumberLabel);
		 group.addActor(railSprite);
		 group.addActor(levelNumberLabel);
		 group.addActor(percentSprite);
		 group.addActor(percentLabel);
	}

	private void init() {
		// Must be set before the layer helpers run, since they size and place sprites by
		// screenWidth.
		screenWidth = game.viewWidth;
		game.doneLevels = appData.getInt("DONE_LEVELS");
		bestScore = appData.getInt("KEY_BEST_SCORE");
		camera = stage.getCamera();
		
		railSprite = new Image(null, Assets.rail);
		railSprite.x = 60;
		railSprite.y = 440;
		// World number is right-aligned at the rail's left edge and level number left-aligned at
		// its right edge, both 15 below the rail.
		worldNumberLabel = new NumberLabel(Assets.level_num, Align.RIGHT,
				30);
		worldNumberLabel.setPosition(railSprite.x, railSprite.y
				- 15);

		levelNumberLabel = new NumberLabel(Assets.level_num, Align.LEFT,
				30);
		levelNumberLabel.setPosition(railSprite.x + railSprite.width, railSprite.y
				- 15);

		percentSprite = new Image(null, Assets.percent);
		percentSprite.x = game.viewWidth - percentSprite.width
				- 20;
		percentSprite.y = 420;
		percentLabel = new NumberLabel(Assets.level_num, Align.RIGHT,
				30);
		percentLabel.setPosition(percentSprite.x, percentSprite.y);
		

		// Set up candy level
		candyLayer = new Group();

		addBottomSprite(candyLayer, Assets.candy_bg);
		addFullWidthSprite(candyLayer, Assets.candy_filling);
		// Smaller factors scroll slower: the rear layer at 0.07 and the front at about 0.33 give
		// depth.
		addParallaxLayer(candyLayer, Assets.candy_rear, 480 - Assets.candy_rear.packedHeight, 0.07f);
		addParallaxLayer(candyLayer, Assets.candy_mid, 180, 0.16667f);
		addParallaxLayer(candyLayer, Assets.candy_front, 180, 0.33333f);
		addHud(candyLayer);

		// Set up beach level
		beachLayer = new Group();

		addBottomSprite(beachLayer, Assets.beach_bg);
		addFullWidthSprite(beachLayer, Assets.beach_filling);
		addParallaxLayer(beachLayer, Assets.beach_cloud, 170, 0.07f);
		beachLayer.addActor(new DriftingSprite(this, Assets.beach_rear));
		addParallaxLayer(beachLayer, Assets.beach_front, 480 - Assets.beach_front.packedHeight, 0.3333f);
		addHud(beachLayer);

		// Set up glacial level
		glacialLayer = new Group();

		addBottomSprite(glacialLayer, Assets.glacial_bg);
		addParallaxLayer(glacialLayer, Assets.glacial_rear, 144, 0.07f);
		addFullWidthSprite(glacialLayer, Assets.glacial_filling);
		addParallaxLayer(glacialLayer, Assets.glacial_mid, 106, 0.1667f);
		addParallaxLayer(glacialLayer, Assets.glacial_front, 0, 0.33333f);
		addHud(glacialLayer);

		jumpButton = new PressButton("jump");
		colorButton = new ToggleButton("changeColorBtn");
		
		playfield = new Group();
		kid = new MonsterActor("kid");
		playfield.addActor(cloud);
		// Seven stars form a pool that update reuses, launching a hidden one every 0.11 seconds.
		for (int i = 0; i < 7; i++) {
			stars.add(new FallingBlock(Assets.star));
			playfield.addActor(stars.get(i));
		}
		playfield.addActor(kid);

		pausedLabel = new ConditionalSprite(this, Assets.paused);
		int index = 0;
		// Exactly three rows are made; the recycle step in update finds the previous row with (i +
		// 2) % 3, which relies on this count.
		while (obstacles.size() < 3) {
			obstacles.add(new BrickRow());
			playfield.addActor(obstacles.get(index++));
		}

		candyDialog = new Image(null, Assets.candy_dialog);
		// Centers the dialog in the 480-high view; the other two world dialogs copy this position.
		candyDialog.x = (screenWidth - candyDialog.width) * 0.5f;
		candyDialog.y = (480 - candyDialog.height) * 0.5f;
		glacialDialog = new Image(null, Assets.glacial_dialog);
		beachDialog = new Image(null, Assets.beach_dialog);
		beachDialog.x = glacialDialog.x = candyDialog.x;
		beachDialog.y = glacialDialog.y = candyDialog.y;
		winTitle = new Image(null, Assets.win_title);
		loseTitle = new Image(null, Assets.lose_title);
		completeAllTitle = new Image(null, Assets.complete_all_levels);

		completeAllTitle.x = candyDialog.x
				+ (candyDialog.width - completeAllTitle.width)
				* 0.5f;
		completeAllTitle.y = candyDialog.y
				+ candyDialog.height * 0.5f;

		winTitle.y = candyDialog.y + 145;
		loseTitle.y = candyDialog.y + 175;
		loseTitle.x = candyDialog.x
				+ (candyDialog.width - loseTitle.width)
				* 0.5f;
		winTitle.x = candyDialog.x
				+ (candyDialog.width - winTitle.width)
				* 0.5f;

		lengthBar = new Image(null, Assets.length);
		pointer = new Image(null, Assets.pointer);

		lengthBar.y = candyDialog.y + 120;
		lengthBar.x = candyDialog.x
				+ (candyDialog.width - lengthBar.width)
				* 0.5f;

		pointer.y = lengthBar.y + lengthBar.height - 5;
		pointer.x = lengthBar.x;

		goalSprite = new Image(null, Assets.goal);
		goalSprite.y = lengthBar.y;
		// Puts the goal at the bar's right end, scaled to 30% about its bottom-left corner.
		goalSprite.x = lengthBar.x + lengthBar.width - 8;
		goalSprite.originX = 0;
		goalSprite.originY = 0;
		goalSprite.scaleX = 0.3f;
		goalSprite.scaleY = 0.3f;

		progressPercent = new Image(null, Assets.percent);
		progressPercent.y = pointer.y + pointer.height;
		progressPercent.x = pointer.x + pointer.width
				* 0.5f;

		progressLabel = new NumberLabel(Assets.level_num, Align.RIGHT,
				progressPercent.height);
		progressLabel.setPosition(progressPercent.x,
				progressPercent.y);

		retryButton = new Button(Assets.btn_retry_up,
				Assets.btn_retry_down);
		backButton = new Button(Assets.btn_back_up,
				Assets.btn_back_down);
		nextButton = new Button(Assets.btn_next_up, Assets.btn_next_down);

		// Retry and next share the right slot, since showLevelEnd adds next only on a win and
		// retry only on a loss.
		backButton.y = retryButton.y = nextButton.y = candyDialog.y + 35;
		backButton.x = candyDialog.x + 50;
		retryButton.x = nextButton.x = candyDialog.x
				+ candyDialog.width - 50 - nextButton.width;

		retryButton.clickListener = new RefreshListener(this);
		backButton.clickListener = new GameSceneListener(this);
		nextButton.clickListener = new CycleListener(this);

		// Scale origin at screen center, so the grow animation in showLevelEnd opens from the
		// middle.
		overGroup.originX = screenWidth * 0.5f;
		overGroup.originY = game.viewHeight * 0.5f;
	}

	final void startLevel() {
		// Resets every run-time state, so replaying a level and moving to the next both call it.
		activity.onLevelStart();

		SoundManager.playMusic(SoundManager.gameMusic);

		overGroup.touchable = false;
		shakeTimer = 0;
		gravityStep = 0;
		shakeFrames = 0;
		speedMultiplier = 1.0f;
		score = 0;

		// Eight levels per world, for example world 1 level 3 loads level11.txt. Each line needs
		// at least six single-space-separated integers, or parsing throws.
		int currentLevel = game.world * 8 + game.level;// level counts from zero
		String lines = Gdx.files.internal("assets/levels/level" + currentLevel + ".txt").readString().trim();
		String[] data = lines.split("\n");
		levelData = new int[data.length * 6];

		for (int i = 0; i < data.length; i++) 
		{
			String[] singleLevelData = data[i].trim().split(" ");
			for (int j = 0; j < 6; j++) 
			{
				levelData[i * 6 + j] = Integer.parseInt(singleLevelData[j]);
			}
		}

		// Different speeds for each level
		speedIncrease = game.world + 2 + game.level * 0.2f;
		finished = won = paused = false;
		pauseButton.texture = Assets.btn_paused;
		pausedLabel.scaleX = 0.0f;
		pausedLabel.scaleY = 0.0f;

		currentObstacle = null;
		nearestObstacle = null;
		jumpButton.enabled = true;
		colorButton.enabled = true;

		// World 0 uses candy, world 1 glacial, any other the beach layer; the HUD tint below
		// follows the same split.
		currentLayer = (game.world == 0) ? candyLayer
				: ((game.world == 1) ? glacialLayer : beachLayer);

		if (game.world == 2) {// yellow
			percentLabel.color.set(1.0f, 0.96f, 0.0f);
			worldNumberLabel.color.set(1.0f, 0.96f, 0.0f);
			levelNumberLabel.color.set(1.0f, 0.96f, 0.0f);
			railSprite.color.set(1.0f, 0.96f, 0.0f);
			percentSprite.color.set(1.0f, 0.96f, 0.0f);
		} else if(game.world==1){//blue
			percentLabel.color.set(0.02f, 0.31f, 0.42f);
			worldNumberLabel.color.set(0.02f, 0.31f, 0.42f);
			levelNumberLabel.color.set(0.02f, 0.31f, 0.42f);
			railSprite.color.set(0.02f, 0.31f, 0.42f);
			percentSprite.color.set(0.02f, 0.31f, 0.42f);
		} else {// brown
			percentLabel.color.set(0.39f, 0.20f, 0.13f);
			worldNumberLabel.color.set(0.39f, 0.20f, 0.13f);
			levelNumberLabel.color.set(0.39f, 0.20f, 0.13f);
			railSprite.color.set(0.39f, 0.20f, 0.13f);
			percentSprite.color.set(0.39f, 0.20f, 0.13f);
		}

		worldNumberLabel.setValue(game.world + 1);
		levelNumberLabel.setValue(game.level + 1);

		// Initial button positions
		jumpButton.x = 20;
		jumpButton.y = 10;
		pauseButton.x = pauseButtonX;
		pauseButton.y = 480 - pauseButton.height
				- margin;
		
		pauseButton.color.alpha = 1.0f;
		colorButton.x = (int) (screenWidth - colorButton.width - 20);
		colorButton.y = 10;
		colorButton.color.alpha = 1.0f;
		jumpButton.color.alpha = 1.0f;

		levelIndex = 0;
		scrollSpeed = 180;

		// Reset obstacles; only the first one starts on screen
		for (int i = 0; i < obstacles.size(); i++) {
			// The first row starts on screen at x 60 with 30 bricks and style 0, which can be
			// landed on in any color. The others sit at x -5000, so the first update recycles them
			// from data rows 0 and 1, chained after the first row.
			if (i == 0) {
				obstacles.get(i).setStyle(0);
				obstacles.get(i).offsetX = 60.0f;
				obstacles.get(i).brickCount = 30;
				obstacles.get(i).offsetY = 120;
			} else {
				obstacles.get(i).offsetX = -5000.0f;
				obstacles.get(i).offsetY = 100.0f;
			}
		}

		// Moving items to -2000 makes them count as off-screen, so the pool in update reuses them.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).posX = -2000;
			playfield.removeActor(items.get(i));
		}

		// Reset monster
		kid.reset();

		// Move cloud off screen
		cloud.x = 1500;

		// Reset camera
		shakeFrames = 0;
		camera.position.x = screenWidth / 2.0f;
		camera.position.y = 240.0f;

		// Hide overgroup
		overGroup.touchable = false;

		// Clear the stage and add all the objects again
		stage.clear();

		stage.addActor(currentLayer);
		stage.addActor(playfield);
		stage.addActor(jumpButton);
		stage.addActor(colorButton);
		stage.addActor(pausedLabel);
		stage.addActor(pauseButton);
		stage.addActor(overGroup);
	}

	private void showLevelEnd() {
		// Called on both a loss and a win; it also disables the play buttons and hides the pause
		// button.
		activity.onLevelEnd();
		// Aligns the background with the camera's left edge, since update stops moving it once the
		// level ends.
		currentLayer.x = camera.position.x
				- screenWidth * 0.5f;
		colorButton.enabled = false;
		jumpButton.enabled = false;
		pauseButton.color.alpha = 0;
		overGroup.clear();

		Image title;

		Image dialog = (game.world == 0) ? candyDialog : ((game.world == 1) ? glacialDialog
				: beachDialog);
		overGroup.addActor(dialog);

		// Depending on status of player, add certain elements to overgroup
		backButton.x = candyDialog.x + 50;
		if (won)// win
		{
			// Level index 7 of world 2 is the final one, so it shows the completion title and no
			// next button.
			if (game.level == 7 && game.world == 2) {
				overGroup.addActor(completeAllTitle);
				backButton.x = candyDialog.x
						+ (candyDialog.width - backButton.width)
						* 0.5f;
			} else {
				title = winTitle;
				overGroup.addActor(title);
				overGroup.addActor(nextButton);
			}
		} else {
			// Centers the pointer at progress along the bar; with progress 0.5 and a bar 200 wide,
			// its center sits at lengthBar.x + 100.
			pointer.x = lengthBar.x - pointer.width
					* 0.5f + lengthBar.width * progress;
			progressPercent.x = pointer.x + pointer.width
					* 0.5f;
			progressLabel.setPosition(progressPercent.x,
					progressPercent.y);

			title = loseTitle;
			overGroup.addActor(title);
			overGroup.addActor(retryButton);
			overGroup.addActor(lengthBar);
			overGroup.addActor(goalSprite);
			overGroup.addActor(pointer);
			overGroup.addActor(progressPercent);
			overGroup.addActor(progressLabel);
		}

		overGroup.addActor(backButton);
		overGroup.touchable = true;
		// Clears any earlier animation, then scales from 0: after 0.5 s it grows to 1.1 over 0.5 s
		// and settles to 1 over 1 s.
		overGroup.clearActions();

		overGroup.scaleX = 0.0f;
		overGroup.scaleY = 0.0f;

		// Animate dialog scale
		overGroup.action(Delay.of(Sequence.of(
				ScaleTo.create(1.1f, 1.1f, 0.5f),
				ScaleTo.create(1f, 1f, 1f)), 0.5f));

		// add apprater
		playCount++;
		// Skipped only when this is the fifth end and the app is already rated. Otherwise the
		// stored play count rises unless never-show is set, and the rater is asked to show.
		if (playCount != 5 || !AppRater.isRated()) {
			SharedPreferences preferences = activity.getSharedPreferences("apprater", 0);
			boolean neverShow =	preferences.getBoolean("key_neverShow", false);
			if(!neverShow){
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("key_playCount", preferences.getLong("key_playCount", 0) + 1);
				editor.commit();
			}
			activity.showRater();
		}
	}

	private native boolean compute(float a, float b);
	
	
	private boolean isAbove(float y, float y2) {
		return y > y2;
	}

	/**
	 * Saves the best score truncated to int and marks the level lost; callers add their own sound
	 * and crash effects.
	 */
	private void finishLevel() {
		if (score > bestScore) {
			bestScore = (int) score;
			appData.putInt("KEY_BEST_SCORE", bestScore);
		}
		finished = true;
		won = false;
		game.logLose();
		showLevelEnd();
	}

	/**
	 * Moves the camera 5 units diagonally; alternating true and false calls makes it shake. Once
	 * finished, it steps from where it is; otherwise it re-anchors to the monster, then offsets by
	 * 5.
	 */
	private void scrollCamera(boolean refresh) {
		if (refresh) {
			camera.position.x = finished ? (camera.position.x += 5) : (kid.posX - 100 + screenWidth / 2 + 5);
			camera.position.y += 5;
		} else {
			camera.position.x = finished ? (camera.position.x -= 5) : (kid.posX - 100 + screenWidth / 2 - 5);
			camera.position.y -= 5;
		}

	}

	@Override
	public final void update(float dt) {

		super.update(dt);

		// While paused, no game state changes, but the stage still acts.
		if (!paused) {
			if (!finished && !won) {
				// Example: scrollSpeed 190, dt 0.016 and multiplier 1 add about 0.095 points per
				// frame.
				score += scrollSpeed / 32 * dt * speedMultiplier;
				scrollSpeed += speedIncrease * dt;
				for (int i = 0; i < obstacles.size(); i++) {

					// Candidate when the monster's feet are above the row top and the row spans
					// its left or right edge; if several match, the last in the list wins.
					if (kid.posY - MonsterActor.getFrameHeight() > obstacles
							.get(i).offsetY
							&& obstacles.get(i).offsetX < kid.posX + kid.width) {
						if (obstacles.get(i).offsetX + obstacles.get(i).totalWidth() > kid.posX) {
							nearestObstacle = obstacles.get(i);
						}
					}

					// Gravity acts on monster if he's not parked to an obstacle

					if (currentObstacle == null) {
						gravityStep = gravity * dt;
						kid.velY += gravityStep;
					}

					// If monster is lower than brickstart, level is failed
					if (obstacles.get(i).offsetY > kid.posY + 400 && !finished) {
						finishLevel();
						SoundManager.playMusic(SoundManager.dropEffect);
					}

					// Recycle the bricks that are off-screen
					if (obstacles.get(i).offsetX + obstacles.get(i).totalWidth() < camera.position.x
							- screenWidth / 2
							- 20) {
						obstacles.get(i).setStyle(
								levelData[levelIndex * 6 + 0]);
						// Example: factor 4 at scrollSpeed 200 gives 20 + 4 * 200 / 50 = 36
						// bricks.
						obstacles
								.get(i).brickCount = (int) (20 + (levelData[levelIndex * 6 + 1] * scrollSpeed / 50));
						// (i + 2) % 3 is the row before this one in the cycle. Example: gap factor
						// 2 at scrollSpeed 192 places it 2 * 6 + 100 = 112 units after that row's
						// end.
						obstacles.get(i).offsetX = obstacles
								.get((i + 2) % 3).offsetX
								+ obstacles.get((i + 2) % 3)
										.totalWidth()
								+ levelData[levelIndex * 6 + 2]
								* (scrollSpeed / 32)
								+ 100;
						obstacles.get(i).offsetY = 120
								+ BrickRow.brickHeight
								* levelData[levelIndex * 6 + 3];
						// Position 50 puts the item at mid-row; items sit two bricks above the row
						// top.
						if (levelData[levelIndex * 6 + 5] > 0) 
						{
							int type = levelData[levelIndex * 6 + 4];
							float iX = obstacles.get(i).offsetX
									+ (levelData[levelIndex * 6 + 5] / 100.0f)
									* obstacles.get(i).totalWidth();
							float iY = obstacles.get(i).offsetY + BrickRow.brickHeight * 2;
							boolean found = false;
							// Reuses a pooled item of the same type that has scrolled off;
							// otherwise creates a new one, with types 0, 1, 2, 4, 5 and 6 each
							// mapped to their own class.
							for (int q = 0; q < items.size(); q++) {
								if (type == items.get(q).type && items.get(q).posX < camera.position.x - screenWidth / 2 - items.get(q).itemWidth) {
									items.get(q).respawn(iX, iY);
									playfield.addActor(items.get(q));
									found = true;
									break;
								}
							}
							if (!found)
							{
								items.add((	type == 0 ? new UndeadObstacle(
												"undead", iX, iY)
												: (type == 1 ? new OrangeObstacle(
														"orangeBar", iX, iY)
														: (type == 2 ? new GreenObstacle(
																"greenBar",
																iX, iY)
																: (type == 4 ? new ShakeSprite(
																		"shake",
																		iX, iY)
																		: (type == 5 ? new SpeedUpItem(
																				"speedUp",
																				iX, iY)
																				: (type == 6 ? new GoalObstacle(
																						"goal",
																						iX, iY)
																						: null)))))));
								playfield.addActor(items
										.get(items.size() - 1));
							}
						}
						if (cloud.x < camera.position.x
								- screenWidth
								* 0.5f - cloud.width) {
							// Values 71 to 99 pass, so the cloud respawns 29% of the time, 890
							// units right of the view's left edge and up to 99 above the row.
							if (random.nextInt(100) > 70) {
								cloud.y = obstacles.get(i).offsetY
										+ random.nextInt(100);
								cloud.x = camera.position.x
										- screenWidth
										* 0.5f + 890;
							}
						}
						// Advance to the next row unless this is the last one
						if (levelData.length / 6 - 1 > levelIndex) {
							progress = (float) ((levelIndex - 1) * 6)
									/ levelData.length;
							levelIndex++;
						} else {
							progress = (float) (levelIndex * 6)
									/ levelData.length;
						}
						percentLabel.setValue((int) (progress * 100));
						progressLabel.setValue((int) (progress * 100));
					}
				}

				for (int i = 0; i < items.size(); i++) {
					// Collisions between the monster and items
					if (items.get(i).hitTest(kid.posX, kid.posY, kid.posX + kid.width, kid.posY + MonsterActor.getFrameHeight())) {
						// While bangTimer is positive, any item but the goal (type 6) is smashed.
						// Otherwise an item whose type equals the monster's color is fatal, and
						// the others apply their effect.
						if (!(MonsterActor.bangTimer <= 0.0f) && items.get(i).type != 6) {
							items.get(i).smash();
						} else  
							if (items.get(i).type == MonsterActor.currentColor) {
							finishLevel();
							shakeFrames = 20;
							Gdx.host.start();
							currentObstacle = null;
							SoundManager.playSound(SoundManager.crashSound);
							kid.dead = true;
						} else {
							switch (items.get(i).type) {
							case 0:
								// Type 0 starts a bang of 16, cancels any boost and doubles
								// speedMultiplier.
								MonsterActor.bangTimer = 16;
								kid.boostTimer = 0;
								speedMultiplier = 2.0f;
								break;
							case 4:
								// A new shake starts only after the previous one has run out.
								if (shakeTimer <= 0) {
									shakeTimer = 5;
									SoundManager.playSound(SoundManager.shakeSound);
								}
								break;
							case 5:
								kid.boostTimer = 20;
								kid.boosted = true;
								break;
							case 6:
								won = true;
								finished = false;
								game.logWin();
								// Unlocks the next level only when the highest unlocked one is
								// beaten; 23 is the last index for three worlds of eight levels.
								if (game.world * 8 + game.level == game.doneLevels
										&& game.doneLevels < 23) {
									game.doneLevels++;
								}
								percentLabel.setValue(100);
								SoundManager.playSound(SoundManager.winSound);
								showLevelEnd();
								break;

							default:
								break;
							}
						}
					}

					// Off-screen items leave the playfield but stay in items for reuse.
					if (items.get(i).posX < camera.position.x - screenWidth / 2
							- items.get(i).itemWidth) {
						playfield.removeActor(items.get(i));
					}
				}

				if (nearestObstacle != null
						&& nearestObstacle.offsetX
								+ nearestObstacle.totalWidth() < kid.posX) {
					nearestObstacle = null;
				}

				// Landing needs the row style to match the color, be 0, or a bang to be active;
				// otherwise the candidate is dropped and the monster falls past.
				if (nearestObstacle != null
						&& kid.posY - MonsterActor.getFrameHeight() < nearestObstacle.offsetY) {
					if (nearestObstacle.style == MonsterActor.currentColor
							|| nearestObstacle.style == 0
							|| MonsterActor.bangTimer > 0) {
						currentObstacle = nearestObstacle;
						MonsterActor.normalAnim = false;
						gravityStep = 0;
					}
					nearestObstacle = null;
				}

				if (currentObstacle != null) {
					// Keeps the monster on the row top; it leaves when past the row's end or when
					// its color no longer fits and no bang is active.
					kid.setPosY(currentObstacle.offsetY + BrickRow.brickHeight * 2);

					if (currentObstacle.offsetX
							+ currentObstacle.totalWidth() < kid.posX
							|| (currentObstacle.style != 0
									&& currentObstacle.style != MonsterActor.currentColor && MonsterActor.bangTimer <= 0)) {
						currentObstacle = null;
						MonsterActor.normalAnim = true;
					}

				}
				if (shakeTimer > 0) {
					shakeTimer -= dt;
					scrollCamera(animTick % 2 == 0);
				} else {
					// The camera keeps the monster 100 units right of the left edge; vertically it
					// keeps its top 90 below the view top and its feet 180 above the view bottom.
					camera.position.x = kid.posX - 100
							+ screenWidth / 2;

					if (camera.position.y + 240 - kid.posY - kid.height < 90) {
						camera.position.y = kid.posY + 90
								+ kid.height - 240;
					} else if (kid.posY - camera.position.y + 240 < 180) {
						camera.position.y = kid.posY - 180 + 240;
					}
				}
				if (compute(MonsterActor.bangTimer, 0)) {
					// Within 100 units of the row's end, computes the jump velocity to the next
					// row in the cycle.
					if (currentObstacle != null && currentObstacle.offsetX + currentObstacle.totalWidth() < kid.posX + 100) {
						for (int i = 0; i < obstacles.size(); i++) {
							if (obstacles.get(i) == currentObstacle) {
								float dist = obstacles.get((i + 1) % 3).offsetX
										- obstacles.get(i).offsetX
										- obstacles.get(i).totalWidth()
										+ 100;
								float dHeight = obstacles.get((i + 1) % 3).offsetY
										- obstacles.get(i).offsetY;

								// Solves dHeight = v*t + 0.5*gravity*t*t for v, taking scrollSpeed
								// as the horizontal speed. Example: dist 380 at scrollSpeed 190
								// gives t = 2; with gravity -350 and dHeight 0, totalHeight is
								// -700, lift is -350, and velY becomes 350.
								float time = dist / scrollSpeed;
								float totalHeight = 0.5f * gravity * time * time
										- dHeight;
								float lift = totalHeight / time;

								kid.velY = -lift;

								currentObstacle = null;
								MonsterActor.normalAnim = true;
							}
						}
					}

					// Near the end of a bang, bangDone is cleared if the row under or ahead fits
					// the color and has more than 300 units left.
					if (MonsterActor.bangTimer < 1) {
						BrickRow obst = null;
						if (currentObstacle == null) {
							obst = nearestObstacle;
						} else {
							obst = currentObstacle;
						}

						boolean take, immune = false, safe = false;

						take = obst != null;
						if (take) {
							immune = obst.style == 0 || MonsterActor.currentColor == obst.style;
							safe = obst.offsetX + obst.totalWidth() - kid.posX > 300;
						}

						if (take && immune && safe) {
							kid.bangDone = false;
						}
					}
				} else if (jumpButton.pressed) {
					// A press seen within its first 8 frames leaves the row at 280 /
					// speedMultiplier, or 140 while doubled. Holding from frame 7 to 25 adds 40
					// about every 0.04 s.
					if (currentObstacle != null && jumpButton.frameCount < 8) {
						currentObstacle = null;
						MonsterActor.normalAnim = true;
						kid.velY = 280.0f / speedMultiplier;
					}
					jumpTimer += dt;
					if (jumpButton.frameCount > 6 && jumpButton.frameCount < jumpFrames + 6
							&& jumpTimer > 0.04f) {
						jumpTimer = 0.0f;
						kid.velY += 40.0f;
					}
				}
				// A star launches from the monster only if one of the seven is hidden.
				starTimer += dt;
				if (starTimer > 0.11f) {
					starTimer = 0.0f;
					for (int i = 0; i < stars.size(); i++) {
						// Find an available star
						if (!stars.get(i).visible) {
							stars.get(i).launch(kid.posX,
									kid.posY);
							break;
						}
					}
				}
				animTick += 1f;
				// Offsets from the camera keep the buttons fixed on screen: camera.position.y -
				// 230 is 10 above the view bottom.
				jumpButton.y = camera.position.y - 230;
				jumpButton.x = (camera.position.x - screenWidth * 0.5f) + 20;
				colorButton.y = jumpButton.y;
				colorButton.x = camera.position.x
				+ screenWidth * 0.5f - colorButton.width - 20;
				pauseButton.x = camera.position.x
				- screenWidth * 0.5f
				+ pauseButtonX;
				pauseButton.y = camera.position.y + 240
						- margin - pauseButton.height;
				currentLayer.y = camera.position.y - 240;
				currentLayer.x = kid.posX - 100;

			} else {

				// Crash shake, one step per frame, for the frames set on the fatal hit.
				if (shakeFrames > 0) {
					scrollCamera((shakeFrames % 2) == 0);
					shakeFrames--;
				}

				// attract monster to obstacle if available
				if (nearestObstacle != null) {
					kid.velY = 0;
					kid.posY = kid.posY	- nearestObstacle.offsetY - BrickRow.brickHeight * 2 > 10 ?
							(kid.posY - 10) : (nearestObstacle.offsetY + BrickRow.brickHeight * 2);
					if (kid.posY == nearestObstacle.offsetY + BrickRow.brickHeight * 2) {
						MonsterActor.normalAnim = false;
						nearestObstacle = null;
					}
				}
			}
		}

		stage.act(dt);
	}

	@Override
	public final void show() {
		SoundManager.stopMusic(SoundManager.menuMusic);
		// Each time the scene is shown, the level in game.world and game.level restarts.
		startLevel();
	}

	@Override
	public final void hide() {
		super.hide();
		// Saves unlocked progress so init can restore it next time.
		appData.putInt("DONE_LEVELS", game.doneLevels);
		SoundManager.stopMusic(SoundManager.dropEffect);
		SoundManager.playMusic(SoundManager.menuMusic);
		SoundManager.stopMusic(SoundManager.gameMusic);
	}

	@Override
	public final void back() {
		// While paused, back resumes through the pause button; otherwise it goes to the menu.
		if (paused)
			pauseButton.onPress();
		else
			game.setScreen(game.menuScene);
	}
}
