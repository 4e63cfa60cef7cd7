/*
 * Holds one public static flag, menuShown, which stays false until some caller sets it.
 */
package com.midavel.union.android;

/** Flags the game keeps about the library's screens. */
public final class UnionFlags {

    public static boolean menuShown;
}
