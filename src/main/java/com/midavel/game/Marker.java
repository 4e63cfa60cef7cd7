/*
 * Empty interface that declares no members.
 */
package com.midavel.game;

public interface Marker {
}
