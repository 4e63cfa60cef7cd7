// Stand-in for the game engine's music track: keeps its playing state, and plays no sound.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public class Music {

	private boolean playing;

	public Music(FileHandle file) {
	}

	public void setLooping(boolean looping) {
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void dispose() {
		stop();
	}

}
