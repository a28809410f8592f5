/*
 * Plays an SVGA animation from a URL on a given view with a loop count, and logs when playback
 * finishes. It keeps no state between calls, and onDestroy only writes a log line.
 */
package app.svga;

import android.text.TextUtils;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import app.config3.AppLogger;
import app.image.ImageViewExtKt;
import log.Logger;

public class SvgaAnimProxy {
    private static final String TAG = "SvgaAnimProxy";

    public interface AnimCallback {
    }

    public void startAnim(SVGAImageView svgaImageView, String url, int loop) {

        // A missing view or empty URL is logged and the view is left untouched.
        if (svgaImageView == null || url == null || TextUtils.isEmpty(url)) {
            Logger.error(TAG, "startSvgaAnim url is null or svgaImageView is null", 44, "_SvgaAnimProxy.java");
            return;
        }

        // An invisible view is only reported; playback still goes ahead.
        if (svgaImageView.getVisibility() != View.VISIBLE) {
            AppLogger.reportError("SVGAImageView is invisible");
        }

        Logger.infoFormat(TAG, " startSvgaAnim path=%s", new Object[]{url}, 52, "_SvgaAnimProxy.java");

        svgaImageView.setCallback(new AnimEndAdapter() {
            @Override
            public void onFinished() {
                Logger.info(TAG, "animation end", 56, "_SvgaAnimProxy.java");
                // getCallback always returns null, so on finish nothing runs beyond the log line.
                getCallback(SvgaAnimProxy.this);
            }
        });

        svgaImageView.setLoops(loop);
        ImageViewExtKt.loadSvga(svgaImageView, url, true);
    }

    // 未设置回调，始终返回null
    public static AnimCallback getCallback(SvgaAnimProxy svgaAnimProxy) {
        return
                null;

    }

    public void onDestroy() {
        Logger.debug(TAG, "SvgaAnimProxy onDestory", 68, "_SvgaAnimProxy.java");
    }
}
