/*
 * Stores int values and reads them back by string key.
 */
package com.midavel.game;

public interface Preferences {

	int getInt(String key);
	
	void putInt(String key, int value);
	
}
