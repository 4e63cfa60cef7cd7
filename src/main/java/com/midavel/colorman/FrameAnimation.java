/*
 * Maps elapsed time to a frame within an inclusive index range of a list, running forwards or
 * backwards and either holding the last frame or wrapping.
 */
package com.midavel.colorman;

import com.midavel.ag.graphics.g2d.AtlasRegion;

import java.util.List;

public final class FrameAnimation {

	private float frameDuration;
	private List frames;
	private int totalFrames;
	private boolean looping;
	private AtlasRegion currentFrame;
	private int frameIndex;

	/**
	 * The list needs at least one frame, because get(0) runs here.
	 */
	public FrameAnimation(float frameDuration, List frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
		this.totalFrames = frames.size();
		this.looping = true;
		frameIndex = 0;
		currentFrame = (AtlasRegion) frames.get(0);
	}

	// play == 1 stops on the last frame, otherwise the range loops
	public final AtlasRegion getFrame(float stateTime, int start,
			int end, int play) {
		int frameCount = Math.abs(end - start) + 1;
		
		// With 0.2 s frames, stateTime 0.5 gives step 2, which wraps to 0 over a two-frame range
		// or clamps to 1 when play is 1.
		frameIndex = (int) (stateTime / frameDuration);

		if (play == 1) {
			frameIndex = Math.min(frameCount - 1, frameIndex);
		} else {
			frameIndex %= frameCount;
		}

		// Counts down when start > end: start 5, end 2 and step 1 give frame 4.
		frameIndex = start < end ? start + frameIndex : start
				- frameIndex;
		currentFrame = (AtlasRegion) frames.get(frameIndex);
		return currentFrame;
	}
}
