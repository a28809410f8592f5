package svga;

import com.opensource.svgaplayer.c_2;

/**
 * Captures the arguments so that c_2.e runs later, on whichever thread executes this task.
 */
public final class ParseAssetTask implements Runnable {

    public final c_2 parser;
    public final String url;
    public final c_2.c_3 callback;

    public ParseAssetTask(c_2 parser, String url, c_2.c_3 callback, c_2.d_2 options) {
        this.parser = parser;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        c_2.e(this.parser, this.url, this.callback, null);
    }

}
