/*
 * Stand-in for the SVGA player's parser (com.opensource.svgaplayer, SVGAPlayer-Android, which is
 * not on Maven Central). The real one decodes an SVGA animation (zipped protobuf + images) from
 * the app's assets. This stand-in has no decoder: it reports on the main thread that the animation
 * could not be parsed, so callers keep their static art.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of each frame played; unused while nothing can be played. */
    public interface PlayCallback {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Decodes the animation at name (a path inside the app's assets). */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    /** decodeFromAssets without a play callback. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    /** Decodes the animation downloaded from url, cached under the url's key. */
    public void decodeFromURL(java.net.URL url, ParseCompletion callback) {
        decodeFromURL(url.toString(), callback, SVGACache.buildCacheKey(url.toString()), null);
    }

    /** Decodes the animation read from stream under cacheKey, closing the stream after when closeInputStream. */
    public void decodeFromInputStream(java.io.InputStream stream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        decodeFromInputStream(stream, callback, cacheKey, true, null, null);
        if (closeInputStream) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Decodes the animation downloaded from url, cached under cacheKey. */
    public void decodeFromURL(String url, ParseCompletion callback, String cacheKey, PlayCallback playCallback) {
        fail(callback);
    }

    /** Decodes the animation cached as the file of cacheKey, first fetched from url. */
    public void decodeFromCacheKey(String cacheKey, String url, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    /** Decodes the animation read from stream, kept under cacheKey when useCache. */
    public void decodeFromInputStream(java.io.InputStream stream, ParseCompletion callback, String cacheKey,
                                      boolean useCache, String fileName, PlayCallback playCallback) {
        fail(callback);
    }

    private void fail(ParseCompletion callback) {
        if (callback == null) return;
        mainHandler.post(callback::onError);
    }
}
