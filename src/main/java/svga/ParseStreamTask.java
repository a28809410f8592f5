package svga;

import com.opensource.svgaplayer.c_2;

import java.io.InputStream;

/**
 * The stream is only held here and is not read. It is passed to c_2.c, with cacheKey, useCache and
 * fileName, when run executes.
 */
public final class ParseStreamTask implements Runnable {

    public final c_2 parser;
    public final InputStream stream;
    public final c_2.c_3 callback;
    public final String cacheKey;
    public final boolean useCache;
    public final String fileName;

    public ParseStreamTask(c_2 parser, InputStream stream, c_2.c_3 callback, String cacheKey, boolean useCache, String fileName, c_2.d_2 options) {
        this.parser = parser;
        this.stream = stream;
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.useCache = useCache;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        c_2.c(this.parser, this.stream, this.callback, this.cacheKey, this.useCache, this.fileName, null);
    }
}
