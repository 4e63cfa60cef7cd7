// Stand-in for the game engine's button click listener.
package com.midavel.ag.scenes.scene2d.ui;

public interface ClickListener {

	void click();

}
