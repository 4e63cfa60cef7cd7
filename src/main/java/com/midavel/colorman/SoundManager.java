package com.midavel.colorman;

import com.midavel.ag.audio.a;

public final class SoundManager {
	public static com.midavel.ag.audio.b jumpSound;
	public static com.midavel.ag.audio.b crashSound;
	public static com.midavel.ag.audio.b shakeSound;
	public static com.midavel.ag.audio.b winSound;
	public static a menuMusic;
	public static a gameMusic;
	public static a dropEffect;
	private static Game game;

	private static a loadMusic(String name) {
		return com.midavel.ag.u.c.b(com.midavel.ag.u.e.a("sound/" + name, com.midavel.ag.w.Internal));
	}

	private static com.midavel.ag.audio.b loadSound(String name) {
		return com.midavel.ag.u.c.a(com.midavel.ag.u.e.a("sound/" + name, com.midavel.ag.w.Internal));
	}

	/**
	 * Must run before playSound or playMusic, because both read game.soundEnabled.
	 */
	public static void init(Game game) {
		SoundManager.game = game;

		// Both tracks get a(true) and e(). dropEffect is loaded the same way but gets a(false).
		menuMusic = loadMusic("menu.music.ogg");
		menuMusic.a(true);
		menuMusic.e();

		gameMusic = loadMusic("game.music.ogg");
		gameMusic.a(true);
		gameMusic.e();

		jumpSound = loadSound("jump.ogg");
		dropEffect = loadMusic("drop.ogg");
		dropEffect.a(false);

		crashSound = loadSound("crash.ogg");
		winSound = loadSound("win.ogg");
		shakeSound = loadSound("shake.ogg");
	}

	public static void playSound(com.midavel.ag.audio.b sound) {
		// Does nothing when sound is off or the handle is null.
		if (game.soundEnabled && sound != null) {
			sound.a();
		}
	}

	/**
	 * A track with b() true gets f() first, so d() never runs while b() holds.
	 */
	public static void playMusic(a music) {
		if (game.soundEnabled && music != null) {
			if (music.b()) {
				music.f();
			}

			music.d();
		}
	}

	/**
	 * Ignores soundEnabled, so music can still be stopped after sound is turned off.
	 */
	public static void stopMusic(a music) {
		if (music != null && music.b()) {
			music.f();
		}
	}
}
