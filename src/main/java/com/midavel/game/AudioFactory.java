/*
 * Creates platform Sound and Music objects from file handles.
 */
package com.midavel.game;

import com.midavel.ag.audio.Music;
import com.midavel.ag.audio.Sound;
import com.midavel.ag.files.FileHandle;

public interface AudioFactory {
	
	Sound createSound(FileHandle file);
	
	Music createMusic(FileHandle file);
	
}
