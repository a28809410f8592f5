/*
 * Stand-in for the SVGA player's drawable (SVGAPlayer-Android's SVGADrawable, carried here in
 * package svga; the library is not on Maven Central). The real one renders the frames of a parsed
 * animation. This stand-in holds the parsed animation and reports its size, but draws nothing,
 * since the stand-in player has no renderer.
 */
package svga;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaDrawable extends Drawable {
    private SVGAVideoEntity videoItem;

    public SvgaDrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    /** Drops the animation; the drawable shows nothing afterwards. */
    public void release() {
        videoItem = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem == null ? -1 : videoItem.getVideoWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem == null ? -1 : videoItem.getVideoHeight();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
