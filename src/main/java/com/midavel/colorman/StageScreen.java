/*
 * Base screen that owns a Stage sized to the game's view. update() acts the stage and drawStage()
 * draws it. Touch events are converted by toScreen into stage coordinates and then forwarded.
 * back() gives default back behaviour for the menu and game screens.
 */
package com.midavel.colorman;

import com.midavel.game.BaseGame;
import com.midavel.game.Screen;
import com.midavel.ag.scenes.scene2d.Stage;
import com.midavel.ag.math.Vector3;

public class StageScreen extends Screen {

	Game game;
	Stage stage;
	protected float unitScale;
	/**
	 * Shared by the three touch handlers, so no vector is made per event.
	 */
	private Vector3 tempVector = new Vector3();

	public StageScreen(BaseGame baseGame) {
		super(baseGame);
		this.game = (Game) baseGame;
		this.stage = new Stage(baseGame.viewWidth, baseGame.viewHeight);
		// unitScale is the view width; subclasses place actors as fractions of it.
		this.unitScale = baseGame.viewWidth;
	}

	/**
	 * Back action: the menu calls UnionService.exit() and the game scene switches to the level select.
	 * Subclasses override it.
	 */
	public void back() {
		if (this == this.game.menuScene) {
			com.midavel.union.android.UnionService.exit();
		} else if (this == this.game.gameScene) {
			this.game.setScreen(this.game.levelSelectScreen);
		}

	}

	public final void drawStage() {
		this.stage.draw();
	}

	public void update(float delta) {
		this.stage.act(delta);
	}

	public final boolean touchDown(float x, float y, int pointer, int button) {
		toScreen(x, y, this, this.tempVector);
		// Coordinates are truncated to int before they reach the stage.
		return this.stage.touchDown((int) this.tempVector.x,
				(int) this.tempVector.y, pointer, button);
	}

	public final boolean touchUp(float x, float y, int pointer, int button) {
		toScreen(x, y, this, this.tempVector);
		return this.stage.touchUp((int) this.tempVector.x,
				(int) this.tempVector.y, pointer, button);
	}

	public final boolean touchDragged(float x, float y, int pointer) {
		toScreen(x, y, this, this.tempVector);
		return this.stage.touchDragged((int) this.tempVector.x,
				(int) this.tempVector.y, pointer);
	}
}
