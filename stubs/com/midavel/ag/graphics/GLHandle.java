// Stand-in for the game engine's GL handle interface (only a type here).
package com.midavel.ag.graphics;

public interface GLHandle {
}
