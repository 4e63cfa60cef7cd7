/*
 * Back handler for the level-select screen: in state 0 it returns to the menu, otherwise it resets
 * state to 0 and refreshes the screen in place.
 */
package com.midavel.colorman;

import com.midavel.ag.scenes.scene2d.ui.ClickListener;

final class BackListener implements ClickListener {
				private LevelSelectScreen scene;
				BackListener(LevelSelectScreen scene) {
					this.scene = scene;
				}
				@Override
				public void click() {

					if (LevelSelectScreen.state == 0)

						scene.game.setScreen(scene.game.menuScene);
					else {
						LevelSelectScreen.state = 0;
						scene.refresh();
					}

				}
			}
