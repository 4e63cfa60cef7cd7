package com.midavel.game;

/**
 * BaseGame picks the back key from this: 4 on Android, 67 elsewhere.
 */
public enum PlatformType {
	Android, Desktop, Applet
}
