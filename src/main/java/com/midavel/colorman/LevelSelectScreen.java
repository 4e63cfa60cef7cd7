package com.midavel.colorman;

import com.midavel.game.BaseGame;
import com.midavel.game.Gdx;
import com.midavel.ag.scenes.scene2d.Group;
import com.midavel.ag.scenes.scene2d.actions.FadeIn;
import com.midavel.ag.scenes.scene2d.actions.FadeOut;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actors.Image;
import com.midavel.ag.scenes.scene2d.ui.Button;

public final class LevelSelectScreen extends StageScreen {

	/**
	 * This is static, so it survives screen changes. 0 is the world overview, the world listeners
	 * set 1 or 2, and show() rebuilds that view.
	 */
	public static int state = 0;
	private LevelButton[] levelButtons = new LevelButton[8];
	Button glacialLock = new Button(Assets.lock_up, Assets.lock_down);
	Button beachLock = new Button(Assets.lock_up, Assets.lock_down);
	Button candyButton = new Button(Assets.candy_pic);
	Button glacialButton;
	Button beachButton;
	Image worldLabel;
	Image levelLabel;
	private MonsterEyes monsterEyes;
	Group levelGrid;

	static void resetLabel(Image label) {
		label.clearActions();
		label.scaleX = 0.0F;
		label.scaleY = 0.0F;
		label.originX = 0.0F;
		label.originY = 0.0F;
		label.action(ScaleTo.create(1.0F, 1.0F, 0.2F));
	}

	/**
	 * touchable drops before the fade starts, so listeners that check it ignore the button at once.
	 */
	static void hideButton(Button button) {
		button.touchable = false;
		button.clearActions();
		button.action(FadeOut.of(0.2F));
	}

	static void showButton(Button button) {
		button.clearActions();
		button.action(FadeIn.of(0.1F));
		button.touchable = true;
	}

	public LevelSelectScreen(BaseGame baseGame) {
		super(baseGame);
		this.candyButton.clickListener = new CandyButtonListener(this);
		this.glacialButton = new Button(Assets.glacial_pic);
		this.glacialButton.clickListener = new GlacialButtonListener(this);
		this.beachButton = new Button(Assets.beach_pic);
		this.beachButton.clickListener = new ResetListener(this);
		Button backButton = new Button(Assets.btn_level_back_up,
				Assets.btn_level_back_down);
		backButton.x = 0.8F * this.unitScale;
		backButton.y = 400.0F;
		backButton.clickListener = new BackListener(this);
		this.worldLabel = new Image("choose world", Assets.talk_world);
		this.levelLabel = new Image("choose level", Assets.talk_level);
		this.monsterEyes = new MonsterEyes();
		this.monsterEyes.x = 0.0375F * this.unitScale;
		this.monsterEyes.y = 255.0F;
		this.stage.addActor(new TiledBackground(Assets.choose_bg, this.unitScale));
		this.stage.addActor(this.beachButton);
		this.stage.addActor(this.glacialButton);
		this.stage.addActor(this.candyButton);
		this.stage.addActor(this.levelLabel);
		this.stage.addActor(this.worldLabel);
		this.stage.addActor(backButton);
		this.stage.addActor(this.monsterEyes);
		this.levelGrid = new Group();
		this.levelGrid.y = 150.0F;
		this.levelGrid.x = this.unitScale;
		this.levelGrid.height = 240.0F;
		// The grid rests at x = unitScale, and the world listeners pass unitScale - width as its
		// destination.
		this.levelGrid.width = 0.6125F * this.unitScale;

		for (int idx = 0; idx < this.levelButtons.length; ++idx) {
			// Buttons sit four per row at width/4 spacing. (7 - idx)/4 puts buttons 1–4 on the upper
			// row at y 120 and buttons 5–8 at y 0.
			this.levelButtons[idx] = new LevelButton(this, (idx % 4)
					* (this.levelGrid.width / 4.0F),
					((this.levelButtons.length - 1 - idx) / 4)
							* (this.levelGrid.height / 2.0F), idx + 1);
			this.levelGrid.addActor(this.levelButtons[idx]);
		}

		this.stage.addActor(this.levelGrid);
		this.refresh();
	}

	/**
	 * Back from a world returns to the overview. From the overview it leaves for the menu.
	 */
	public final void back() {
		if (state == 0) {
			this.game.setScreen(this.game.menuScene);
		} else {
			state = 0;
			this.refresh();
		}

	}

	final void updateLevelButtons() {
		// Each world has eight levels, and a button is enabled when offset + idx ≤ game.doneLevels. For
		// example, world 1 with doneLevels 10 enables buttons 1 to 3.
		int offset = this.game.world * 8;

		for (int idx = 0; idx < this.levelButtons.length; ++idx) {
			this.levelButtons[idx].enabled = offset + idx <= this.game.doneLevels;
		}

	}

	public final void refresh() {
		state = 0;
		this.candyButton.x = -20.0F;
		this.candyButton.y = -20.0F;
		this.candyButton.rotation = 15.0F;
		this.glacialButton.x = Assets.beach_pic.packedWidth * 0.8F;
		this.glacialButton.y = 80.0F;
		this.glacialButton.rotation = -6.0F;
		this.beachButton.x = Assets.glacial_pic.packedWidth * 1.7F;
		this.beachButton.y = -15.0F;
		this.beachButton.rotation = -25.0F;
		// showButton makes all three touchable, so placeLock must run after it to clear that on locked
		// worlds.
		showButton(this.candyButton);
		showButton(this.glacialButton);
		showButton(this.beachButton);
		this.levelLabel.clearActions();
		this.levelLabel.scaleX = 0.0F;
		this.levelLabel.scaleY = 0.0F;
		this.levelLabel.x = 0.20625F * this.unitScale;
		this.levelLabel.y = 390.0F;
		this.worldLabel.x = 0.2125F * this.unitScale;
		this.worldLabel.y = 390.0F;
		resetLabel(this.worldLabel);
		this.levelGrid.clearActions();
		this.levelGrid.x = this.unitScale;
		// each world holds 8 levels; later worlds unlock with progress
		this.placeLock(this.glacialLock, this.glacialButton,
				this.game.doneLevels >= 8);
		this.placeLock(this.beachLock, this.beachButton,
				this.game.doneLevels >= 16);
	}

	private void placeLock(Button lock, Button target, boolean unlocked) {
		if (unlocked) {
			this.stage.removeActor(lock);
			target.touchable = true;
		} else {
			target.touchable = false;
			// Centres the lock on its target: a target at x 100 with width 200 and a lock of width
			// 60 gives lock x 170.
			lock.x = target.x + (target.width - lock.width) * 0.5F;
			lock.y = target.y + (target.height - lock.height) * 0.5F;
			lock.rotation = target.rotation;
			this.stage.addActor(lock);
		}
	}

	public final void show() {
		super.show();
		this.updateLevelButtons();
		// With a world chosen, all three are hidden. The chosen button is then placed at candy's
		// corner spot and fades in, but with touchable cleared.
		if (state != 0) {
			hideButton(this.candyButton);
			hideButton(this.glacialButton);
			hideButton(this.beachButton);
			Button selected = this.game.world == 0 ? this.candyButton
					: (this.game.world == 1 ? this.glacialButton
							: this.beachButton);
			selected.x = -20.0F;
			selected.y = -20.0F;
			selected.rotation = 15.0F;
			selected.clearActions();
			selected.action(FadeIn.of(0.05F));
			selected.touchable = false;
		}

		((GameActivity) Gdx.app).onLevelSelectShown();
	}
}
