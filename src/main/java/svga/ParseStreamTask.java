package svga;

import com.opensource.svgaplayer.SVGAParser;

import java.io.InputStream;

/**
 * The stream is only held here and is not read. It is passed to SVGAParser.decodeFromInputStream, with cacheKey, useCache and
 * fileName, when run executes.
 */
public final class ParseStreamTask implements Runnable {

    public final SVGAParser parser;
    public final InputStream stream;
    public final SVGAParser.ParseCompletion callback;
    public final String cacheKey;
    public final boolean useCache;
    public final String fileName;
    private final SVGAParser.PlayCallback options;

    public ParseStreamTask(SVGAParser parser, InputStream stream, SVGAParser.ParseCompletion callback, String cacheKey, boolean useCache, String fileName, SVGAParser.PlayCallback options) {
        this.parser = parser;
        this.stream = stream;
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.useCache = useCache;
        this.fileName = fileName;
        this.options = options;
    }

    @Override
    public final void run() {
        this.parser.decodeFromInputStream(this.stream, this.callback, this.cacheKey, this.useCache, this.fileName, this.options);
    }
}
