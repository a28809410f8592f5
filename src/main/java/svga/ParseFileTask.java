package svga;

import com.opensource.svgaplayer.c_2;

/**
 * Captures the arguments now so that c_2.a runs later, on whichever thread executes this task.
 */
public final class ParseFileTask implements Runnable {

    public final String name;
    public final String url;
    public final c_2 parser;
    public final c_2.c_3 callback;

    public ParseFileTask(String name, String url, c_2 parser, c_2.c_3 callback, c_2.d_2 options) {
        this.name = name;
        this.url = url;
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public final void run() {
        c_2.a(this.name, this.url, this.parser, this.callback, null);
    }

}
