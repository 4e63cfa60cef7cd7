/*
 * Applies a screen change described by the screen and transition fields. The change is ignored
 * while a transition is running or when the screen is already current. With a transition and a
 * current screen, it queues the screen as nextScreen; otherwise it hides the old screen and swaps
 * immediately. The new screen's show runs in both cases.
 */
package com.midavel.game;

final class ScreenChangeRunnable implements Runnable {
	
	Screen screen;
	Done transition;
	
	private BaseGame game;
	
	ScreenChangeRunnable(BaseGame game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		if (game.transition != null || game.screen == screen) {
			return;
		}
		
		if (transition != null && game.screen != null) {
			game.transition = transition;
			game.nextScreen = screen;
		} else {
			if (game.screen != null) {
				game.screen.hide();	
			}
			
			game.screen = screen;
		}
		
		screen.show();
	}

}
