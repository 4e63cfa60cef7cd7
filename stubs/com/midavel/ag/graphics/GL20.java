// Stand-in for the game engine's GL 2.0 interface (only a type here).
package com.midavel.ag.graphics;

public interface GL20 {
}
