/*
 * Wraps one cache-key decode as a Runnable, keeping name, url, parser, callback and options for a
 * later call.
 */
package svga;

import com.opensource.svgaplayer.SVGAParser;

/**
 * Captures the arguments now so that SVGAParser.decodeFromCacheKey runs later, on whichever thread executes this task.
 */
public final class ParseFileTask implements Runnable {

    public final String name;
    public final String url;
    public final SVGAParser parser;
    public final SVGAParser.ParseCompletion callback;
    private final SVGAParser.PlayCallback options;

    public ParseFileTask(String name, String url, SVGAParser parser, SVGAParser.ParseCompletion callback, SVGAParser.PlayCallback options) {
        this.name = name;
        this.url = url;
        this.parser = parser;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        // The name is passed first and the url second, which matches the order of the
        // constructor's first two arguments.
        this.parser.decodeFromCacheKey(this.name, this.url, this.callback, this.options);
    }

}
