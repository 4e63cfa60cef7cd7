// Stand-in for the game engine's sound effect: plays no sound.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public class Sound {

	public boolean released;

	public Sound(FileHandle file) {
	}

	public void play() {
	}

	public void release() {
		released = true;
	}

}
