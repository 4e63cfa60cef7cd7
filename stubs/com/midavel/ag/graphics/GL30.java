// Stand-in for the game engine's GL 3.0 interface (only a type here).
package com.midavel.ag.graphics;

public interface GL30 {
}
