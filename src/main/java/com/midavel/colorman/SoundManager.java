/*
 * Loads the game's sounds and music tracks from internal sound/ files into static fields, then
 * plays or stops them. Play calls are gated on the game's soundEnabled flag. init() has to run
 * first, because playSound and playMusic read the game it stores.
 */
package com.midavel.colorman;

import com.midavel.game.FileType;
import com.midavel.game.Gdx;
import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;

public final class SoundManager {
	public static Sound jumpSound;
	public static Sound crashSound;
	public static Sound shakeSound;
	public static Sound winSound;
	public static Music menuMusic;
	public static Music gameMusic;
	public static Music dropEffect;
	private static Game game;

	/**
	 * Tracks load as Music and short effects as Sound; both resolve under the internal sound/
	 * folder.
	 */
	private static Music loadMusic(String name) {
		return Gdx.audio.createMusic(Gdx.files.resolve("sound/" + name, FileType.Internal));
	}

	private static Sound loadSound(String name) {
		return Gdx.audio.createSound(Gdx.files.resolve("sound/" + name, FileType.Internal));
	}

	public static void init(Game game) {
		SoundManager.game = game;

		// Both tracks loop and are paused. dropEffect is loaded the same way but does not loop.
		menuMusic = loadMusic("menu.music.ogg");
		menuMusic.setLooping(true);
		menuMusic.pause();

		gameMusic = loadMusic("game.music.ogg");
		gameMusic.setLooping(true);
		gameMusic.pause();

		jumpSound = loadSound("jump.ogg");
		dropEffect = loadMusic("drop.ogg");
		dropEffect.setLooping(false);

		crashSound = loadSound("crash.ogg");
		winSound = loadSound("win.ogg");
		shakeSound = loadSound("shake.ogg");
	}

	public static void playSound(Sound sound) {
		if (game.soundEnabled && sound != null) {
			sound.play();
		}
	}

	/**
	 * A playing track is stopped first, so play() never runs while it plays.
	 */
	public static void playMusic(Music music) {
		if (game.soundEnabled && music != null) {
			if (music.isPlaying()) {
				music.stop();
			}

			music.play();
		}
	}

	/**
	 * Stopping ignores soundEnabled, so a track can still be silenced after sound is switched off.
	 */
	public static void stopMusic(Music music) {
		if (music != null && music.isPlaying()) {
			music.stop();
		}
	}
}
