/*
 * Android host for Game: it returns the ids BaseActivity asks for, creates the Game and frees
 * music and effect sounds on dispose. It also has hooks that pause ads during a level, resume them
 * afterwards and record page views.
 */
package com.midavel.colorman;

import com.midavel.game.BaseActivity;
import com.midavel.game.BaseGame;
import com.midavel.union.android.AppRater;

public class GameActivity extends BaseActivity {
 

	@Override
	protected final String getAnalyticsId() {
		return "UA-00000000-0";
	}

	@Override
	protected final String getAdPublisherId() {
		return "YOUR_AD_PUBLISHER_ID";
	}
	  
	/**
	 * Every SoundManager field used here must already be set by SoundManager.init.
	 */
	@Override
	protected final void disposeGame() {
		SoundManager.menuMusic.dispose();
		SoundManager.gameMusic.dispose();

		SoundManager.jumpSound.release();
		SoundManager.shakeSound.release();
		SoundManager.dropEffect.dispose();
		SoundManager.crashSound.release();
		SoundManager.winSound.release();
		
	}

	@Override
	protected final BaseGame createGame() {
		return new Game();
	}

	public final void onLevelStart() {
		pauseAds();
	}

	public final void onLevelEnd() {
		resumeAds();
	}

	public final void onLevelSelectShown() {
		analytics.trackPageView("/level_select");
	}

	public final void onTutorialShown() {
		analytics.trackPageView("/tutorial");
	}

	public final void showRater() {
		AppRater.showIfDue(this);
	}
	

}
