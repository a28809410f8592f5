/*
 * Stand-in for the SVGA player's animation view (com.opensource.svgaplayer, SVGAPlayer-Android,
 * which is not on Maven Central). The real one plays a parsed SVGA animation. This stand-in is a
 * plain ImageView that cannot play: it shows whatever drawable it is given and keeps its loop count.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;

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

    /** Nothing plays, so there is nothing to stop. */
    public void stopAnimation() {
    }
}
