/*
 * Handler for the menu's more button; it calls openMore on the running GameActivity by casting
 * Gdx.app.
 */
package com.midavel.colorman;

import com.midavel.game.Gdx;
import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class MoreListener implements ClickListener {
				private MenuScene menuScene;
				MoreListener(MenuScene menuScene) {
					this.menuScene = menuScene;
				}

				@Override
				public void click() {
					((GameActivity) Gdx.app).openMore();
				}
			}
