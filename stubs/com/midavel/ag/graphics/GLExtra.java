// Stand-in for the game engine's GL extension interface (only a type here).
package com.midavel.ag.graphics;

public interface GLExtra {
}
