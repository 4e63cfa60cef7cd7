// Stand-in for the engine's preference store: integers kept in the app's SharedPreferences.
package com.midavel.ag.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(Context context) {
		preferences = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
	}

	public void put(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void close() {
	}

}
