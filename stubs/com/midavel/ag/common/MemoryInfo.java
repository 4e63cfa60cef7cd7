// Stand-in for the engine's memory helper: the largest heap the runtime may use.
package com.midavel.ag.common;

public final class MemoryInfo {

	public static int getHeapSize() {
		return (int) (Runtime.getRuntime().maxMemory() / 1024);
	}

}
