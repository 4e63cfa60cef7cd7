/*
 * Horizontal anchors NumberLabel uses to place its digits around x.
 */
package com.midavel.colorman;

public enum Align {
	LEFT, CENTER, RIGHT
}
