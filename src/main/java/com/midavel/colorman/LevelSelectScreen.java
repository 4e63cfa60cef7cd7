package com.midavel.colorman;

import com.midavel.ag.a.a.b.c;
import com.midavel.ag.a.a.b.d;
import com.midavel.ag.a.a.f;

public final class LevelSelectScreen extends StageScreen {

	/**
	 * This is static, so it survives screen changes. 0 is the world overview, the world listeners
	 * set 1 or 2, and b() rebuilds that view.
	 */
	public static int state = 0;
	private LevelButton[] levelButtons = new LevelButton[8];
	c worldLock = new c(Assets.lock_up, Assets.lock_down);
	c levelLock = new c(Assets.lock_up, Assets.lock_down);
	c candyButton = new c(Assets.candy_pic);
	c glacialButton;
	c beachButton;
	d worldLabel;
	d levelLabel;
	private MonsterEyes infoPanel;
	f levelGrid;

	static void resetLabel(d label) {
		label.f();
		label.y = 0.0F;
		label.z = 0.0F;
		label.w = 0.0F;
		label.x = 0.0F;
		label.a(com.midavel.ag.a.a.a.h.a(1.0F, 1.0F, 0.2F));
	}

	/**
	 * r drops before the animation starts, so listeners that check r ignore the button at once.
	 */
	static void hideButton(c button) {
		button.r = false;
		button.f();
		button.a(com.midavel.ag.a.a.a.g.c(0.2F));
	}

	static void showButton(c button) {
		button.f();
		button.a(com.midavel.ag.a.a.a.e.c(0.1F));
		button.r = true;
	}

	public LevelSelectScreen(com.midavel.ag.i baseGame) {
		super(baseGame);
		this.candyButton.a = new CandyButtonListener(this);
		this.glacialButton = new c(Assets.glacial_pic);
		this.glacialButton.a = new GlacialButtonListener(this);
		this.beachButton = new c(Assets.beach_pic);
		this.beachButton.a = new ResetListener(this);
		c backButton = new c(Assets.btn_level_back_up,
				Assets.btn_level_back_down);
		backButton.s = 0.8F * this.unitScale;
		backButton.t = 400.0F;
		backButton.a = new BackListener(this);
		this.worldLabel = new d("choose world", Assets.talk_world);
		this.levelLabel = new d("choose level", Assets.talk_level);
		this.infoPanel = new MonsterEyes();
		this.infoPanel.s = 0.0375F * this.unitScale;
		this.infoPanel.t = 255.0F;
		this.stage.a(new TiledBackground(Assets.choose_bg, this.unitScale));
		this.stage.a(this.beachButton);
		this.stage.a(this.glacialButton);
		this.stage.a(this.candyButton);
		this.stage.a(this.levelLabel);
		this.stage.a(this.worldLabel);
		this.stage.a(backButton);
		this.stage.a(this.infoPanel);
		this.levelGrid = new f();
		this.levelGrid.t = 150.0F;
		this.levelGrid.s = this.unitScale;
		this.levelGrid.v = 240.0F;
		// The grid rests at x = unitScale, and the world listeners pass unitScale - u_2 as its
		// destination.
		this.levelGrid.u_2 = 0.6125F * this.unitScale;

		for (int idx = 0; idx < this.levelButtons.length; ++idx) {
			// Buttons sit four per row at u_2/4 spacing. (7 - idx)/4 puts buttons 1–4 on the upper
			// row at y 120 and buttons 5–8 at y 0.
			this.levelButtons[idx] = new LevelButton(this, (float) (idx % 4)
					* (this.levelGrid.u_2 / 4.0F),
					(float) ((this.levelButtons.length - 1 - idx) / 4)
							* (this.levelGrid.v / 2.0F), idx + 1);
			this.levelGrid.a(this.levelButtons[idx]);
		}

		this.stage.a(this.levelGrid);
		this.refresh();
	}

	/**
	 * Back from a world returns to the overview. From the overview it leaves for the menu.
	 */
	public final void a() {
		if (state == 0) {
			this.game.a(this.game.menuScene);
		} else {
			state = 0;
			this.refresh();
		}

	}

	final void updateLevelButtons() {
		// Each world has eight levels, and r is true when offset + idx ≤ game.stage. For example,
		// world 1 with stage 10 sets r on buttons 1 to 3.
		int offset = this.game.world * 8;

		for (int idx = 0; idx < this.levelButtons.length; ++idx) {
			this.levelButtons[idx].r = offset + idx <= this.game.stage;
		}

	}

	public final void refresh() {
		state = 0;
		this.candyButton.s = -20.0F;
		this.candyButton.t = -20.0F;
		this.candyButton.A = 15.0F;
		this.glacialButton.s = Assets.beach_pic.j * 0.8F;
		this.glacialButton.t = 80.0F;
		this.glacialButton.A = -6.0F;
		this.beachButton.s = Assets.glacial_pic.j * 1.7F;
		this.beachButton.t = -15.0F;
		this.beachButton.A = -25.0F;
		// showButton sets r on all three, so placeLock must run after it to clear r on locked
		// worlds.
		showButton(this.candyButton);
		showButton(this.glacialButton);
		showButton(this.beachButton);
		this.levelLabel.f();
		this.levelLabel.y = 0.0F;
		this.levelLabel.z = 0.0F;
		this.levelLabel.s = 0.20625F * this.unitScale;
		this.levelLabel.t = 390.0F;
		this.worldLabel.s = 0.2125F * this.unitScale;
		this.worldLabel.t = 390.0F;
		resetLabel(this.worldLabel);
		this.levelGrid.f();
		this.levelGrid.s = this.unitScale;
		// each world holds 8 levels; later worlds unlock with progress
		this.placeLock(this.worldLock, this.glacialButton,
				this.game.stage >= 8);
		this.placeLock(this.levelLock, this.beachButton,
				this.game.stage >= 16);
	}

	private void placeLock(c lock, c target, boolean unlocked) {
		if (unlocked) {
			this.stage.b(lock);
			target.r = true;
		} else {
			target.r = false;
			// Centres the lock on its target: a target at s 100 with width 200 and a lock of width
			// 60 gives lock s 170.
			lock.s = target.s + (target.u_2 - lock.u_2) * 0.5F;
			lock.t = target.t + (target.v - lock.v) * 0.5F;
			lock.A = target.A;
			this.stage.a(lock);
		}
	}

	public final void b() {
		super.b();
		this.updateLevelButtons();
		// With a world chosen, all three are hidden. The chosen button is then placed at candy's
		// corner spot and gets e.c, but with r cleared.
		if (state != 0) {
			hideButton(this.candyButton);
			hideButton(this.glacialButton);
			hideButton(this.beachButton);
			c selected = this.game.world == 0 ? this.candyButton
					: (this.game.world == 1 ? this.glacialButton
							: this.beachButton);
			selected.s = -20.0F;
			selected.t = -20.0F;
			selected.A = 15.0F;
			selected.f();
			selected.a(com.midavel.ag.a.a.a.e.c(0.05F));
			selected.r = false;
		}

		((GameActivity) com.midavel.ag.u.a).onLevelSelectShown();
	}
}
