package com.midavel.game;

/**
 * Game picks the back key from this: 4 on Android, 67 elsewhere.
 */
public enum PlatformType {
	Android, Desktop, Applet
}
