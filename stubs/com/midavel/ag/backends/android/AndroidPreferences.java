// Stand-in for the game engine's Android preferences: integers kept in a SharedPreferences file.
package com.midavel.ag.backends.android;

import android.content.SharedPreferences;

import com.midavel.game.Preferences;

final class AndroidPreferences implements Preferences {

	private final SharedPreferences shared;

	AndroidPreferences(SharedPreferences shared) {
		this.shared = shared;
	}

	@Override
	public int getInt(String key) {
		return shared.getInt(key, 0);
	}

	@Override
	public void putInt(String key, int value) {
		shared.edit().putInt(key, value).commit();
	}

}
