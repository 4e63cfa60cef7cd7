/*
 * Main menu stage with a background and tilted play, more and share buttons placed at fractions of
 * unitScale, plus SoundButton, ScrollingBackground and EyesActor. Each show resumes ads, plays the
 * menu music and resets TiledBackground, and hide clears UnionFlags.menuShown.
 */
package com.midavel.colorman;

import com.midavel.game.BaseGame;
import com.midavel.game.Gdx;
import com.midavel.ag.scenes.scene2d.ui.Button;
import com.midavel.union.android.UnionFlags;

public final class MenuScene extends StageScreen {

	public MenuScene(BaseGame game) {
		super(game);

		setBackground(Assets.menu_image);

		Button playBtn = new Button("play", Assets.btn_play_up,  
				Assets.btn_play_down);
		// x scales with unitScale while y stays fixed: with unitScale 800, play sits at x 472.
		playBtn.x = 0.59f * unitScale;
		playBtn.y = 232;
		playBtn.rotation = -15;
		playBtn.clickListener = new PlayListener(this);

		Button moreBtn = new Button(null, Assets.btn_more_up,
				Assets.btn_more_down);

		moreBtn.x = 0.80625f * unitScale - 10;
		moreBtn.y = 346;
		moreBtn.rotation = 15;
		moreBtn.clickListener = new MoreListener(this);

		Button shareBtn = new Button(null, Assets.btn_share_up,
				Assets.btn_share_down);
		shareBtn.x = 0.8825f * unitScale - 10;
		shareBtn.y = 269;
		shareBtn.rotation = 40;

		shareBtn.clickListener = new ShareListener(this);
		stage.addActor(new SoundButton(this, 0.80875f * unitScale));
		stage.addActor(playBtn);
		stage.addActor(shareBtn);
		stage.addActor(moreBtn);
		stage.addActor(new ScrollingBackground(this, unitScale));
		stage.addActor(new EyesActor(this));
	}


	@Override
	public final void show() {
		super.show();
		
		((GameActivity) Gdx.app).resumeAds();

		// Requested again each time the menu is shown, not just the first time.
		SoundManager.playMusic(SoundManager.menuMusic);

		TiledBackground.reset();
	}

	@Override
	public final void hide() {
		super.hide();
		UnionFlags.menuShown = false;
	}

}
