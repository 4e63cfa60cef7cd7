// Stand-in for the game engine's sound effect: counts its plays, and plays no sound.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public class Sound {

	public int plays;
	public boolean released;

	public Sound(FileHandle file) {
	}

	public void play() {
		plays++;
	}

	public void release() {
		released = true;
	}

}
