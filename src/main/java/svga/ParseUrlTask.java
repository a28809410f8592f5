/*
 * Wraps one URL decode as a Runnable that forwards url, callback, cacheKey and options to the
 * parser unchanged.
 */
package svga;

import com.opensource.svgaplayer.SVGAParser;

/**
 * Captures the arguments now so that SVGAParser.decodeFromURL runs later, on whichever thread executes this task.
 */
public final class ParseUrlTask implements Runnable {
    public final SVGAParser parser;
    public final String url;
    public final SVGAParser.ParseCompletion callback;
    public final String cacheKey;
    public final SVGAParser.PlayCallback options;

    public ParseUrlTask(SVGAParser parser, String url, SVGAParser.ParseCompletion callback, String cacheKey, SVGAParser.PlayCallback options) {
        this.parser = parser;
        this.url = url;
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.options = options;
    }

    @Override
    public final void run() {
        // Any result or failure goes to callback; the task itself keeps no result and may be run
        // more than once.
        this.parser.decodeFromURL(this.url, this.callback, this.cacheKey, this.options);
    }
}
