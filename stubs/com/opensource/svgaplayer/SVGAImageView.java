/*
 * Stand-in for the SVGA player's animation view (com.opensource.svgaplayer, SVGAPlayer-Android,
 * which is not on Maven Central). The real one plays a parsed SVGA animation. This stand-in is a
 * plain ImageView that cannot play: it shows whatever drawable it is given and keeps its loop count.
 * A started animation ends at once (it has no frames to show), and the callback hears onFinished.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import svga.SvgaCallback;
import svga.SvgaDrawable;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SvgaCallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public SvgaCallback getCallback() {
        return callback;
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    /** Shows the parsed animation's drawable (its first frame, for a real player). */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SvgaDrawable(videoItem));
    }

    /** Nothing is ever playing. */
    public boolean isAnimating() {
        return false;
    }

    /** Playback ends at once: there are no frames to render. */
    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /** Stops as the view was told (setClearsAfterStop). */
    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    /** Stopping clears the shown animation when asked to. */
    public void stopAnimation(boolean clear) {
        if (clear && getDrawable() instanceof SvgaDrawable) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            stopAnimation(true);
        }
    }
}
