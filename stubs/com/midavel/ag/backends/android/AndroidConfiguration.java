// Stand-in for the game engine's Android backend settings: plain fields the activity fills in.
package com.midavel.ag.backends.android;

public class AndroidConfiguration {

	public int sleepTime;
	public boolean useAccelerometer;
	public boolean useCompass;

}
