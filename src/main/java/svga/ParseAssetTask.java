/*
 * Wraps one asset decode as a Runnable that hands url, callback and options to the parser
 * unchanged.
 */
package svga;

import com.opensource.svgaplayer.SVGAParser;

/**
 * Captures the arguments so that SVGAParser.decodeFromAssets runs later, on whichever thread executes this task.
 */
public final class ParseAssetTask implements Runnable {

    public final SVGAParser parser;
    public final String url;
    public final SVGAParser.ParseCompletion callback;
    private final SVGAParser.PlayCallback options;

    public ParseAssetTask(SVGAParser parser, String url, SVGAParser.ParseCompletion callback, SVGAParser.PlayCallback options) {
        this.parser = parser;
        this.url = url;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        // Results arrive through callback; run returns nothing and catches nothing.
        this.parser.decodeFromAssets(this.url, this.callback, this.options);
    }

}
