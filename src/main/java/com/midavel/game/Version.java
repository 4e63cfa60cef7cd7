/*
 * Holds the framework version string in a public static field.
 */
package com.midavel.game;

public final class Version {
	public static String VERSION = "0.9.1";
};
