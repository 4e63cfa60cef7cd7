/*
 * Resolves paths into FileHandles by location type, with shortcuts for internal and external files
 * and the local storage root.
 */
package com.midavel.game;

import com.midavel.ag.files.FileHandle;

public interface FileResolver {
	
	FileHandle resolve(String path, FileType type);
	
	FileHandle internal(String path);
	
	FileHandle external(String path);
	
	String getLocalStoragePath();
	
	
}
