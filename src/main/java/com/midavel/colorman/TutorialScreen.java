/*
 * Shows the tutorial background with a skip button that pulses between scale 1.0 and 1.2, 0.6 s
 * each way, forever. Its back action goes straight to the game scene.
 */
package com.midavel.colorman;

import com.midavel.game.BaseGame;
import com.midavel.game.Gdx;
import com.midavel.ag.scenes.scene2d.actions.Forever;
import com.midavel.ag.scenes.scene2d.actions.ScaleTo;
import com.midavel.ag.scenes.scene2d.actions.Sequence;
import com.midavel.ag.scenes.scene2d.ui.Button;

public final class TutorialScreen extends StageScreen {

	public TutorialScreen(BaseGame baseGame) {
		super(baseGame);
		this.setBackground(Assets.tutorial_bg);
		Button skipButton = new Button(Assets.btn_skip_up, Assets.btn_skip_down);
		skipButton.x = this.unitScale * 0.4125F;
		skipButton.y = 10.0F;
		// The skip button's click behaviour lives in GameActionListener, which gets this screen.
		skipButton.clickListener = new GameActionListener(this);
		skipButton.action(Forever.of(Sequence.of(ScaleTo.create(1.2F, 1.2F, 0.6F),
				ScaleTo.create(1.0F, 1.0F, 0.6F))));
		this.stage.addActor(skipButton);
	}

	public final void back() {
		// Back leaves the tutorial for the game rather than the level select.
		this.game.setScreen(this.game.gameScene);
	}

	/**
	 * Each display notifies the activity. The cast requires Gdx.app to be a GameActivity.
	 */
	public final void show() {
		super.show();
		((GameActivity) Gdx.app).onTutorialShown();
	}
}
