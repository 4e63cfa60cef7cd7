/*
 * Location kinds that FileResolver.resolve takes to interpret a path.
 */
package com.midavel.game;

public enum FileType {
	Classpath, Internal, External, Absolute
}
