package svga;

import com.opensource.svgaplayer.c_2;

/**
 * Captures the arguments now so that c_2.h runs later, on whichever thread executes this task.
 */
public final class ParseUrlTask implements Runnable {
    public final c_2 parser;
    public final String url;
    public final c_2.c_3 callback;
    public final String cacheKey;

    public ParseUrlTask(c_2 parser, String url, c_2.c_3 callback, String cacheKey, c_2.d_2 options) {
        this.parser = parser;
        this.url = url;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        c_2.h(this.parser, this.url, this.callback, this.cacheKey, null);
    }
}
