package com.midavel.colorman;

import android.content.SharedPreferences;

import com.midavel.game.Gdx;
import com.midavel.game.Preferences;
import com.midavel.union.android.AppRater;

import java.util.ArrayList;
import java.util.Random;

public class GameScene extends StageScreen {

	public static com.midavel.ag.graphics.o camera;
	public static float screenWidth;
	private float gravityStep = 0.0f;
	/**
	 * Per row: style, brick count factor, gap, height in brick steps, item type, and item position
	 * as a percentage of row width, where 0 means no item.
	 */
	private int levelData[];// six values per obstacle row
	
	private com.midavel.ag.a.a.f currentLayer, candyLayer, beachLayer, glacialLayer,stage2;
	
	private int bestScore;
	MonsterActor kid;
	private NumberLabel levelTensLabel;
	private PressButton jumpAction;
	private ToggleButton colorButton;
	private ArrayList<FallingBlock> stars = new ArrayList<FallingBlock>();
	private BrickRow currentObstacle;//The obstacle that the monster parks on
	private BrickRow nearestObstacle;
	private float gravity = -350.0F;
	private int levelIndex = 0;
	private com.midavel.ag.a.a.b.d candyDialog, glacialDialog, beachDialog, winTitle,
			loseTitle, completeAllTitle, lengthBar, pointer,
			goalSprite, progressPercent;
	private com.midavel.ag.a.a.b.d railSprite, percentSprite,
			percentLabel;
	private com.midavel.ag.a.a.b.c retryButton, backButton, nextButton;
	public static float scrollSpeed = 190.0f;
	public static float speedMultiplier = 1.0f;
	public static boolean paused = false;
	private NumberLabel levelOnesLabel;
	private NumberLabel progressLevelNum;
	private float score = 0;
	public static boolean finished = false, won = false;
	private ArrayList<BrickRow> obstacles = new ArrayList<BrickRow>();
	private ArrayList<ToolItem> items = new ArrayList<ToolItem>();
	private float progress;
	private float shakeTimer = 0, animTick = 0f;
	private float starTimer = 0;
	private float speedIncrease = 4;
	private int shakeFrames;
	private float jumpTimer;
	public static Random random = new Random();
	private com.midavel.ag.a.a.b.d cloud = new SlidingSprite(
			this, "whiteCloud", Assets.white_cloud);
	private float pauseButtonX = (game.viewWidth - Assets.btn_paused.j) * 0.5f;
	private float margin = 10;

	private ToggleButton pauseButton = new PauseButton(this);
	private com.midavel.ag.a.a.f overGroup;
	private static int jumpFrames = 20;
	com.midavel.ag.a.a.b.d pausedLabel;
	private Preferences appData;
	private int playCount;
	private GameActivity activity2;

	public GameScene(com.midavel.ag.i game) {
		super(game);

		overGroup = new FollowingSprite(this, "over.group");
		playCount = 0;
		activity2 = (GameActivity) Gdx.app;
		appData = activity2.a("com.midavel.colorman");
		init();
	}

	private static void addBottomSprite(com.midavel.ag.a.a.f layer, com.midavel.ag.graphics.g2d.f region) {
		com.midavel.ag.a.a.b.d sprite = new com.midavel.ag.a.a.b.d(null, region);
		sprite.u_2 = screenWidth;
		// Puts the sprite's top edge at the top of the 480-high view.
		sprite.t = 480 - region.k;
		layer.a(sprite);
	}

	private static void addFullWidthSprite(com.midavel.ag.a.a.f layer, com.midavel.ag.graphics.g2d.f region) {
		com.midavel.ag.a.a.b.d sprite = new com.midavel.ag.a.a.b.d(null, region);
		sprite.u_2 = screenWidth;
		layer.a(sprite);
	}

	private static void addParallaxLayer(com.midavel.ag.a.a.f layer, com.midavel.ag.graphics.g2d.f region, float y, float speed) {
		// Two copies one screen width apart so the scrolling layer wraps with no gap.
		layer.a(new ParallaxSprite(region, 0, y, speed, screenWidth));
		layer.a(new ParallaxSprite(region, screenWidth, y, speed, screenWidth));
	}

	private void addHud(com.midavel.ag.a.a.f group) {
		 group.a(levelTensLabel);
		 group.a(railSprite);
		 group.a(levelOnesLabel);
		 group.a(percentSprite);
		 group.a(percentLabel);
	}

	private void init() {
		screenWidth = game.viewWidth;
		game.doneLevels = appData.a("DONE_LEVELS");
		camera = stage.b();
		
		railSprite = new com.midavel.ag.a.a.b.d(null, Assets.rail);
		railSprite.s = 60;
		railSprite.t = 440;
		levelTensLabel = new NumberLabel(Assets.level_num, Align.RIGHT,
				30);
		levelTensLabel.setPosition(railSprite.s, railSprite.t
				- 15);

		levelOnesLabel = new NumberLabel(Assets.level_num, Align.LEFT,
				30);
		levelOnesLabel.setPosition(railSprite.s + railSprite.u_2, railSprite.t
				- 15);

		percentSprite = new com.midavel.ag.a.a.b.d(null, Assets.percent);
		percentSprite.s = game.viewWidth - percentSprite.u_2
				- 20;
		percentSprite.t = 420;
		percentLabel = new NumberLabel(Assets.level_num, Align.RIGHT,
				30);
		percentLabel.setPosition(percentSprite.s, percentSprite.t);
		

		// Set up candy level
		candyLayer = new com.midavel.ag.a.a.f();

		addBottomSprite(candyLayer, Assets.candy_bg);
		addFullWidthSprite(candyLayer, Assets.candy_filling);
		addParallaxLayer(candyLayer, Assets.candy_rear, 480 - Assets.candy_rear.k, 0.07f);
		addParallaxLayer(candyLayer, Assets.candy_mid, 180, 0.16667f);
		addParallaxLayer(candyLayer, Assets.candy_front, 180, 0.33333f);
		addHud(candyLayer);

		// Set up beach level
		beachLayer = new com.midavel.ag.a.a.f();

		addBottomSprite(beachLayer, Assets.beach_bg);
		addFullWidthSprite(beachLayer, Assets.beach_filling);
		addParallaxLayer(beachLayer, Assets.beach_cloud, 170, 0.07f);
		beachLayer.a(new DriftingSprite(this, Assets.beach_rear));
		addParallaxLayer(beachLayer, Assets.beach_front, 480 - Assets.beach_front.k, 0.3333f);
		addHud(beachLayer);

		// Set up glacial level
		glacialLayer = new com.midavel.ag.a.a.f();

		addBottomSprite(glacialLayer, Assets.glacial_bg);
		addParallaxLayer(glacialLayer, Assets.glacial_rear, 144, 0.07f);
		addFullWidthSprite(glacialLayer, Assets.glacial_filling);
		addParallaxLayer(glacialLayer, Assets.glacial_mid, 106, 0.1667f);
		addParallaxLayer(glacialLayer, Assets.glacial_front, 0, 0.33333f);
		addHud(glacialLayer);

		jumpAction = new PressButton("jump");
		colorButton = new ToggleButton("changeColorBtn");
		
		stage2 = new com.midavel.ag.a.a.f();
		kid = new MonsterActor("kid");
		stage2.a(cloud);
		for (int i = 0; i < 7; i++) {
			stars.add(new FallingBlock(Assets.star));
			stage2.a(stars.get(i));
		}
		stage2.a(kid);

		pausedLabel = new ConditionalSprite(this, Assets.paused);
		int index = 0;
		// Exactly three rows; the % 3 ring arithmetic in update depends on this count.
		while (obstacles.size() < 3) {
			obstacles.add(new BrickRow());
			stage2.a(obstacles.get(index++));
		}

		candyDialog = new com.midavel.ag.a.a.b.d(null, Assets.candy_dialog);
		candyDialog.s = (screenWidth - candyDialog.u_2) * 0.5f;
		candyDialog.t = (480 - candyDialog.v) * 0.5f;
		glacialDialog = new com.midavel.ag.a.a.b.d(null, Assets.glacial_dialog);
		beachDialog = new com.midavel.ag.a.a.b.d(null, Assets.beach_dialog);
		beachDialog.s = glacialDialog.s = candyDialog.s;
		beachDialog.t = glacialDialog.t = candyDialog.t;
		winTitle = new com.midavel.ag.a.a.b.d(null, Assets.win_title);
		loseTitle = new com.midavel.ag.a.a.b.d(null, Assets.lose_title);
		completeAllTitle = new com.midavel.ag.a.a.b.d(null, Assets.complete_all_levels);

		completeAllTitle.s = candyDialog.s
				+ (candyDialog.u_2 - completeAllTitle.u_2)
				* 0.5f;
		completeAllTitle.t = candyDialog.t
				+ candyDialog.v * 0.5f;

		winTitle.t = candyDialog.t + 145;
		loseTitle.t = candyDialog.t + 175;
		loseTitle.s = candyDialog.s
				+ (candyDialog.u_2 - loseTitle.u_2)
				* 0.5f;
		winTitle.s = candyDialog.s
				+ (candyDialog.u_2 - winTitle.u_2)
				* 0.5f;

		lengthBar = new com.midavel.ag.a.a.b.d(null, Assets.length);
		pointer = new com.midavel.ag.a.a.b.d(null, Assets.pointer);

		lengthBar.t = candyDialog.t + 120;
		lengthBar.s = candyDialog.s
				+ (candyDialog.u_2 - lengthBar.u_2)
				* 0.5f;

		pointer.t = lengthBar.t + lengthBar.v - 5;
		pointer.s = lengthBar.s;

		goalSprite = new com.midavel.ag.a.a.b.d(null, Assets.goal);
		goalSprite.t = lengthBar.t;
		goalSprite.s = lengthBar.s + lengthBar.u_2 - 8;
		goalSprite.w = 0;
		goalSprite.x = 0;
		goalSprite.y = 0.3f;
		goalSprite.z = 0.3f;

		progressPercent = new com.midavel.ag.a.a.b.d(null, Assets.percent);
		progressPercent.t = pointer.t + pointer.v;
		progressPercent.s = pointer.s + pointer.u_2
				* 0.5f;

		progressLevelNum = new NumberLabel(Assets.level_num, Align.RIGHT,
				progressPercent.v);
		progressLevelNum.setPosition(progressPercent.s,
				progressPercent.t);

		retryButton = new com.midavel.ag.a.a.b.c(Assets.btn_retry_up,
				Assets.btn_retry_down);
		backButton = new com.midavel.ag.a.a.b.c(Assets.btn_back_up,
				Assets.btn_back_down);
		nextButton = new com.midavel.ag.a.a.b.c(Assets.btn_next_up, Assets.btn_next_down);

		backButton.t = retryButton.t = nextButton.t = candyDialog.t + 35;
		backButton.s = candyDialog.s + 50;
		retryButton.s = nextButton.s = candyDialog.s
				+ candyDialog.u_2 - 50 - nextButton.u_2;

		retryButton.a = new RefreshListener(this);
		backButton.a = new GameSceneListener(this);
		nextButton.a = new CycleListener(this);

		overGroup.w = screenWidth * 0.5f;
		overGroup.x = game.viewHeight * 0.5f;
	}

	final void startLevel() {
		activity2.onLevelStart();

		SoundManager.play(SoundManager.gameMusic);

		overGroup.r = false;
		shakeTimer = 0;
		gravityStep = 0;
		shakeFrames = 0;
		speedMultiplier = 1.0f;

		// Three worlds of eight levels map to files level0 to level23. For example, world 1 level
		// 3 reads level11.txt.
		int currentLevel = game.world * 8 + game.level;// level counts from zero
		String lines = Gdx.files.a("assets/levels/level" + currentLevel + ".txt").e().trim();
		String[] data = lines.split("\n");
		// Every line must hold at least six integers separated by single spaces. A shorter line
		// throws an index exception, and a double space yields an empty token that parseInt
		// rejects.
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
		pauseButton.region = Assets.btn_paused;
		pausedLabel.y = 0.0f;
		pausedLabel.z = 0.0f;

		currentObstacle = null;
		nearestObstacle = null;
		jumpAction.enabled = true;
		colorButton.enabled = true;

		currentLayer = (game.world == 0) ? candyLayer
				: ((game.world == 1) ? glacialLayer : beachLayer);

		if (game.world == 2) {// yellow
			percentLabel.B.a(1.0f, 0.96f, 0.0f);
			levelTensLabel.B.a(1.0f, 0.96f, 0.0f);
			levelOnesLabel.B.a(1.0f, 0.96f, 0.0f);
			railSprite.B.a(1.0f, 0.96f, 0.0f);
			percentSprite.B.a(1.0f, 0.96f, 0.0f);
		} else if(game.world==1){//blue
			percentLabel.B.a(0.02f, 0.31f, 0.42f);
			levelTensLabel.B.a(0.02f, 0.31f, 0.42f);
			levelOnesLabel.B.a(0.02f, 0.31f, 0.42f);
			railSprite.B.a(0.02f, 0.31f, 0.42f);
			percentSprite.B.a(0.02f, 0.31f, 0.42f);
		} else {// brown
			percentLabel.B.a(0.39f, 0.20f, 0.13f);
			levelTensLabel.B.a(0.39f, 0.20f, 0.13f);
			levelOnesLabel.B.a(0.39f, 0.20f, 0.13f);
			railSprite.B.a(0.39f, 0.20f, 0.13f);
			percentSprite.B.a(0.39f, 0.20f, 0.13f);
		}

		levelTensLabel.animateTo(game.world + 1);
		levelOnesLabel.animateTo(game.level + 1);

		// Initial button positions
		jumpAction.posX = 20;
		jumpAction.posY = 10;
		pauseButton.posX = pauseButtonX;
		pauseButton.posY = 480 - pauseButton.v
				- margin;
		
		pauseButton.B.e = 1.0f;
		colorButton.posX = (int) (screenWidth - colorButton.u_2 - 20);
		colorButton.posY = 10;
		colorButton.B.e = 1.0f;
		jumpAction.B.e = 1.0f;

		levelIndex = 0;
		scrollSpeed = 180;

		// Reset obstacles; only the first one starts on screen
		for (int i = 0; i < obstacles.size(); i++) {
			if (i == 0) {
				obstacles.get(i).setStyle(0);
				obstacles.get(i).posX = 60.0f;
				obstacles.get(i).brickCount = 30;
				obstacles.get(i).posY = 120;
			} else {
				obstacles.get(i).posX = -5000.0f;
				obstacles.get(i).posY = 100.0f;
			}
		}

		// Pushing items far left makes the pooling check treat them as free.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).posX = -2000;
			stage2.b(items.get(i));
		}

		// Reset monster
		kid.reset();

		// Move cloud off screen
		cloud.s = 1500;

		// Reset camera
		shakeFrames = 0;
		camera.a.a = screenWidth / 2.0f;
		camera.a.b = 240.0f;

		// Hide overgroup
		overGroup.r = false;

		// Clear the stage and add all the objects again
		stage.c();

		stage.a(currentLayer);
		stage.a(stage2);
		stage.a(jumpAction);
		stage.a(colorButton);
		stage.a(pausedLabel);
		stage.a(pauseButton);
		stage.a(overGroup);
	}

	private void showLevelEnd() {
		((GameActivity) Gdx.app).onLevelEnd();
		// Freezes the background at the camera's left edge while the dialog shows.
		currentLayer.s = camera.a.a
				- screenWidth * 0.5f;
		colorButton.enabled = false;
		jumpAction.enabled = false;
		pauseButton.B.e = 0;
		overGroup.a();

		com.midavel.ag.a.a.b.d title;

		com.midavel.ag.a.a.b.d dialog = (game.world == 0) ? candyDialog : ((game.world == 1) ? glacialDialog
				: beachDialog);
		overGroup.a(dialog);

		// Depending on status of player, add certain elements to overgroup
		backButton.s = candyDialog.s + 50;
		if (won)// win
		{
			if (game.level == 7 && game.world == 2) {
				overGroup.a(completeAllTitle);
				backButton.s = candyDialog.s
						+ (candyDialog.u_2 - backButton.u_2)
						* 0.5f;
			} else {
				title = winTitle;
				overGroup.a(title);
				overGroup.a(nextButton);
			}
		} else {
			pointer.s = lengthBar.s - pointer.u_2
					* 0.5f + lengthBar.u_2 * progress;
			progressPercent.s = pointer.s + pointer.u_2
					* 0.5f;
			progressLevelNum.setPosition(progressPercent.s,
					progressPercent.t);

			title = loseTitle;
			overGroup.a(title);
			overGroup.a(retryButton);
			overGroup.a(lengthBar);
			overGroup.a(goalSprite);
			overGroup.a(pointer);
			overGroup.a(progressPercent);
			overGroup.a(progressLevelNum);
		}

		overGroup.a(backButton);
		overGroup.r = true;
		overGroup.f();

		overGroup.y = 0.0f;
		overGroup.z = 0.0f;

		// Animate dialog scale
		overGroup.a(com.midavel.ag.a.a.a.j.a(com.midavel.ag.a.a.a.o.a(
				com.midavel.ag.a.a.a.h.a(1.1f, 1.1f, 0.5f),
				com.midavel.ag.a.a.a.h.a(1f, 1f, 1f)), 0.5f));

		// add apprater
		playCount++;
		// Runs on every level end except the fifth once rating is already recorded.
		if (playCount != 5 || !AppRater.isRated()) {
			SharedPreferences preferences = activity2.getSharedPreferences("apprater", 0);
			boolean show =	preferences.getBoolean("key_neverShow", false);
			if(!show){
				SharedPreferences.Editor editor = preferences.edit();
				final long playCount2	=	preferences.getLong("key_playCount", 0);
				editor.putLong("key_playCount", playCount2+1);
				editor.commit();
			}
			activity2.showRater();
		}
	}

	private native boolean compute(float a, float b);
	
	
	private boolean isAbove(float y, float y2) {
		return y > y2;
	}

	private void finishLevel() {
		// The best score is stored truncated to an int, and only when beaten.
		if (score > bestScore) {
			bestScore = (int) score;
			appData.a("KEY_BEST_SCORE", bestScore);
		}
		finished = true;
		won = false;
		game.onLevelFailed();
		showLevelEnd();
	}

	private void scrollCamera(boolean refresh) {
		if (refresh) {
			// When finished, the camera only jitters by 5 around its current spot; otherwise it
			// follows the monster with a 5 offset.
			camera.a.a = finished ? (camera.a.a += 5) : (kid.posX - 100 + screenWidth / 2 + 5);
			camera.a.b += 5;
		} else {
			camera.a.a = finished ? (camera.a.a -= 5) : (kid.posX - 100 + screenWidth / 2 - 5);
			camera.a.b -= 5;
		}

	}

	@Override
	public final void update(float dt) {

		super.update(dt);

		if (!paused) {
			if (!finished && !won) {
				score += scrollSpeed / 32 * dt * speedMultiplier;
				scrollSpeed += speedIncrease * dt;
				for (int i = 0; i < obstacles.size(); i++) {

					if (kid.posY - MonsterActor.getFrameHeight() > obstacles
							.get(i).posY
							&& obstacles.get(i).posX < kid.posX + kid.u_2) {
						float x_e = obstacles.get(i).posX;
						if (x_e + obstacles.get(i).totalWidth() > kid.posX) {
							nearestObstacle = obstacles.get(i);
						}
					}

					// Gravity acts on monster if he's not parked to an obstacle

					if (currentObstacle == null) {
						gravityStep = gravity * dt;
						kid.velocityY += gravityStep;
					}

					// If monster is lower than brickstart, level is failed
					if (obstacles.get(i).posY > kid.posY + 400 && !finished) {
						finishLevel();
						SoundManager.play(SoundManager.dropEffect);
					}

					// Recycle the bricks that are off-screen
					float x = obstacles.get(i).posX;

					// if obstacle off-screen, recycle
					if (x + obstacles.get(i).totalWidth() < camera.a.a
							- screenWidth / 2
							- 20) {
						obstacles.get(i).setStyle(
								levelData[levelIndex * 6 + 0]);
						obstacles
								.get(i).brickCount = (int) (20 + (levelData[levelIndex * 6 + 1] * scrollSpeed / 50));
						// (i + 2) % 3 is the row before this one in the ring, so row 0 follows row
						// 2. This depends on there being exactly three rows. Example: previous row
						// at 500, 300 wide, gap value 2 at scrollSpeed 192 gives 500 + 300 + 12 +
						// 100 = 912.
						obstacles.get(i).posX = obstacles
								.get((i + 2) % 3).posX
								+ obstacles.get((i + 2) % 3)
										.totalWidth()
								+ levelData[levelIndex * 6 + 2]
								* (scrollSpeed / 32)
								+ 100;
						obstacles.get(i).posY = 120
								+ BrickRow.brickHeight
								* levelData[levelIndex * 6 + 3];
						if (levelData[levelIndex * 6 + 5] > 0) 
						{
							int type = levelData[levelIndex * 6 + 4];
							// Percentage 50 places the item at the row's midpoint. It sits two
							// brick heights above the row, level with the monster's feet.
							float iX = obstacles.get(i).posX
									+ (levelData[levelIndex * 6 + 5] / 100.0f)
									* obstacles.get(i).totalWidth();
							float iY = obstacles.get(i).posY + BrickRow.brickHeight * 2;
							boolean found = false;
							// Reuse a pooled item of the same type once it has scrolled fully off
							// the left edge, instead of allocating a new one.
							for (int q = 0; q < items.size(); q++) {
								if (type == items.get(q).type && items.get(q).posX < camera.a.a - screenWidth / 2 - items.get(q).itemWidth) {
									items.get(q).respawn(iX, iY);
									stage2.a(items.get(q));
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
								stage2.a(items
										.get(items.size() - 1));
							}
						}
						// About 29 in 100 recyclings (results 71 to 99) bring the cloud back, 890
						// right of the left screen edge.
						if (cloud.s < camera.a.a
								- screenWidth
								* 0.5f - cloud.u_2) {
							if (random.nextInt(100) > 70) {
								cloud.t = obstacles.get(i).posY
										+ random.nextInt(100);
								cloud.s = camera.a.a
										- screenWidth
										* 0.5f + 890;
							}
						}
						// Advance to the next row unless this is the last one
						if (levelData.length / 6 - 1 > levelIndex) {
							progress = (float) ((levelIndex - 1) * 6)
									/ (float) levelData.length;
							levelIndex++;
						} else {
							progress = (float) (levelIndex * 6)
									/ (float) levelData.length;
						}
						percentLabel.animateTo((int) (progress * 100));
						progressLevelNum.animateTo((int) (progress * 100));
					}
				}

				for (int i = 0; i < items.size(); i++) {
					// Collisions between the monster and items
					if (items.get(i).hitTest(kid.posX, kid.posY, kid.posX + kid.u_2, kid.posY + MonsterActor.getFrameHeight())) {
						// While bangTimer runs, every item except the goal (type 6) is smashed
						// instead of taking effect.
						if (!(MonsterActor.bangTimer <= 0.0f) && items.get(i).type != 6) {
							items.get(i).smash();
						} else  
							if (items.get(i).type == MonsterActor.speedLevel) {
							finishLevel();
							// The shake counts down in the finished branch below, one frame at a
							// time.
							shakeFrames = 20;
							Gdx.d.a();
							currentObstacle = null;
							SoundManager.play(SoundManager.crashSound);
							kid.crashed = true;
						} else {
							switch (items.get(i).type) {
							case 0:
								MonsterActor.bangTimer = 16;
								kid.boostTime = 0;
								speedMultiplier = 2.0f;
								break;
							case 4:
								if (shakeTimer <= 0) {
									shakeTimer = 5;
									SoundManager.play(SoundManager.shakeSound);
								}
								break;
							case 5:
								kid.boostTime = 20;
								kid.boosted = true;
								break;
							case 6:
								won = true;
								finished = false;
								game.onLevelComplete();
								// Only clearing the highest unlocked level unlocks another. The
								// cap of 23 is world 2 level 7, the last level, as checked before
								// showing the final title.
								if (game.world * 8 + game.level == game.doneLevels
										&& game.doneLevels < 23) {
									game.doneLevels++;
								}
								percentLabel.animateTo(100);
								SoundManager.play(SoundManager.winSound);
								showLevelEnd();
								break;

							default:
								break;
							}
						}
					}

					if (items.get(i).posX < camera.a.a - screenWidth / 2
							- items.get(i).itemWidth) {
						stage2.b(items.get(i));
					}
				}

				if (nearestObstacle != null
						&& nearestObstacle.posX
								+ nearestObstacle.totalWidth() < kid.posX) {
					nearestObstacle = null;
				}

				// Landing happens once the monster's bottom drops below the row top. It sticks
				// only on neutral colour 0, a matching colour, or while bangTimer runs; otherwise
				// the row is dropped and the monster falls through.
				if (nearestObstacle != null
						&& kid.posY - MonsterActor.getFrameHeight() < nearestObstacle.posY) {
					if (nearestObstacle.color == MonsterActor.speedLevel
							|| nearestObstacle.color == 0
							|| MonsterActor.bangTimer > 0) {
						currentObstacle = nearestObstacle;
						MonsterActor.normalAnim = false;
						gravityStep = 0;
					}
					nearestObstacle = null;
				}

				if (currentObstacle != null) {
					kid.setPosY(currentObstacle.posY + BrickRow.brickHeight * 2);

					// Leave the row when it has been passed, or when its colour stops matching and
					// no bang is active.
					if (currentObstacle.posX
							+ currentObstacle.totalWidth() < kid.posX
							|| (currentObstacle.color != 0
									&& currentObstacle.color != MonsterActor.speedLevel && MonsterActor.bangTimer <= 0)) {
						currentObstacle = null;
						MonsterActor.normalAnim = true;
					}

				}
				if (shakeTimer > 0) {
					shakeTimer -= dt;
					// animTick rises by exactly 1 each frame, so the shake flips direction every
					// frame.
					scrollCamera(animTick % 2 == 0);
				} else {
					camera.a.a = kid.posX - 100
							+ screenWidth / 2;

					// Keeps the monster inside a vertical band of the 480-high view: at least 90
					// below the top edge, and at least 180 above the bottom edge.
					if (camera.a.b + 240 - kid.posY - kid.v < 90) {
						camera.a.b = kid.posY + 90
								+ kid.v - 240;
					} else if (kid.posY - camera.a.b + 240 < 180) {
						camera.a.b = kid.posY - 180 + 240;
					}
				}
				boolean yes = compute(MonsterActor.bangTimer,0);
				if ( yes) {
					if (currentObstacle != null && currentObstacle.posX + currentObstacle.totalWidth() < kid.posX + 100) {
						for (int i = 0; i < obstacles.size(); i++) {
							if (obstacles.get(i) == currentObstacle) {
								// (i + 1) % 3 is the next row in the three-row ring; the extra 100
								// matches the fixed gap added when a row is recycled.
								float dist = obstacles.get((i + 1) % 3).posX
										- obstacles.get(i).posX
										- obstacles.get(i).totalWidth()
										+ 100;
								float dHeight = obstacles.get((i + 1) % 3).posY
										- obstacles.get(i).posY;

								// Solves dHeight = v*t + 0.5*gravity*t*t for v, taking scrollSpeed
								// as the horizontal speed. Example: dist 380 at scrollSpeed 190
								// gives t = 2; with gravity -350 and dHeight 0, totalHeight is
								// -700, lift is -350, and velocityY becomes 350.
								float time = dist / scrollSpeed;
								float totalHeight = 0.5f * gravity * time * time
										- dHeight;
								float lift = totalHeight / time;

								kid.velocityY = -lift;

								currentObstacle = null;
								MonsterActor.normalAnim = true;
							}
						}
					}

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
							immune = obst.color == 0 || MonsterActor.speedLevel == obst.color;
							float x = obst.posX;
							safe = x + obst.totalWidth() - kid.posX > 300;
						}

						if (take && immune && safe) {
							kid.blinking = false;
						}
					}
				} else if (jumpAction.pressed) {
					// A tap only leaves the row during the first 8 held frames. Holding from frame
					// 7 to 25 adds 40 every 0.04 s. At speedMultiplier 2 the base jump is 140.
					if (currentObstacle != null && jumpAction.holdFrames < 8) {
						currentObstacle = null;
						MonsterActor.normalAnim = true;
						kid.velocityY = 280.0f / speedMultiplier;
					}
					jumpTimer += dt;
					if (jumpAction.holdFrames > 6 && jumpAction.holdFrames < jumpFrames + 6
							&& jumpTimer > 0.04f) {
						jumpTimer = 0.0f;
						kid.velocityY += 40.0f;
					}
				}
				starTimer += dt;
				// Releases a star every 0.11 s. If all seven are in flight, this tick is skipped.
				if (starTimer > 0.11f) {
					starTimer = 0.0f;
					for (int i = 0; i < stars.size(); i++) {
						// Find an available star
						if (!stars.get(i).active) {
							stars.get(i).launch(kid.posX,
									kid.posY);
							break;
						}
					}
				}
				animTick += 1f;
				// Buttons live on the stage, so they are re-anchored to the camera every frame.
				// 230 is half the 480 view minus the 10 margin used at start.
				jumpAction.posY = camera.a.b - 230;
				jumpAction.posX = (camera.a.a - screenWidth * 0.5f) + 20;
				colorButton.posY = jumpAction.posY;
				colorButton.posX = camera.a.a
				+ screenWidth * 0.5f - colorButton.u_2 - 20;
				pauseButton.posX = camera.a.a
				- screenWidth * 0.5f
				+ pauseButtonX;
				pauseButton.posY = camera.a.b + 240
						- margin - pauseButton.v;
				currentLayer.t = camera.a.b - 240;
				currentLayer.s = kid.posX - 100;

			} else {

				if (shakeFrames > 0) {
					scrollCamera((shakeFrames % 2) == 0);
					shakeFrames--;
				}

				// attract monster to obstacle if available
				if (nearestObstacle != null) {
					kid.velocityY = 0;
					// Eases down 10 units per frame, then snaps exactly onto the row top so the
					// equality check below can succeed.
					kid.posY = kid.posY	- nearestObstacle.posY - BrickRow.brickHeight * 2 > 10 ?
							(kid.posY - 10) : (nearestObstacle.posY + BrickRow.brickHeight * 2);
					if (kid.posY == nearestObstacle.posY + BrickRow.brickHeight * 2) {
						MonsterActor.normalAnim = false;
						nearestObstacle = null;
					}
				}
			}
		}

		stage.a(dt);
	}

	@Override
	public final void show() {
		SoundManager.stop(SoundManager.menuMusic);
		startLevel();
	}

	@Override
	public final void hide() {
		super.hide();
		// Unlock progress is persisted only when leaving this screen.
		appData.a("DONE_LEVELS", game.doneLevels);
		SoundManager.stop(SoundManager.dropEffect);
		SoundManager.play(SoundManager.menuMusic);
		SoundManager.stop(SoundManager.gameMusic);
	}

	@Override
	public final void create() {
		// While paused this unpauses; otherwise it returns to the menu screen.
		if (paused)
			pauseButton.onPress();
		else
			game.setScreen(game.menuScreen);
	}
}
