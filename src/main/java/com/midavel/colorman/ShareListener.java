/*
 * Handler for the menu's share button; it calls share on the GameActivity obtained by casting
 * Gdx.app.
 */
package com.midavel.colorman;

import com.midavel.game.Gdx;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class ShareListener implements ClickListener {
	private MenuScene menuScene;
	ShareListener(MenuScene menuScene) {
		this.menuScene = menuScene;
	}
	@Override
	public void click() {
		((GameActivity)Gdx.app).share();
	}

}
