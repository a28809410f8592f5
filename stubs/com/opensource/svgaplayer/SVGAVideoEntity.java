/*
 * Stand-in for the SVGA player's parsed animation (com.opensource.svgaplayer, SVGAPlayer-Android,
 * which is not on Maven Central). It holds what the parser read from an animation file's header.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int videoWidth;
    private final int videoHeight;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(int videoWidth, int videoHeight, int fps, int frames) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps;
        this.frames = frames;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** Releases the decoded frames; this stand-in holds only header values, so there is nothing to free. */
    public void clear() {
    }
}
