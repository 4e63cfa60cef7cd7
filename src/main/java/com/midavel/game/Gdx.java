package com.midavel.game;

import com.midavel.ag.graphics.GL;
import com.midavel.ag.graphics.GL20;
import com.midavel.ag.graphics.GL30;
import com.midavel.ag.graphics.GLExtra;
import com.midavel.ag.graphics.GLHandle;

/**
 * Static holders read by BaseGame and Screen. They must be set before BaseGame.create and before any
 * Screen is built.
 */
public final class Gdx {
	
	public static Platform app;
	public static DisplayInfo graphics;
	public static AudioFactory audio;
	public static GameHost host;
	public static FileResolver files;
	public static GL gl;
	public static GL20 gl20;
	public static GL30 gl30;
	public static GLHandle glHandle;
	public static GLExtra glExtra;
	
}
