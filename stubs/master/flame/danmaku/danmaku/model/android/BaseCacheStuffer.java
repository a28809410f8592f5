/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures danmaku text and holds its drawing cache. */
public abstract class BaseCacheStuffer {
    /** Told when an item is prepared for drawing and when its resources are released. */
    public abstract static class Proxy {
        public abstract void prepareDanmaku(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseDanmaku(BaseDanmaku danmaku);
    }

    protected Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean htmlEnabled);

    /** Frees what the cache holds for one item. */
    public void release(BaseDanmaku danmaku) {
        if (proxy != null) {
            proxy.releaseDanmaku(danmaku);
        }
    }

    public void recycle(BaseDanmaku danmaku) {
        danmaku.cache = null;
    }

    public void trimMemory() {
    }
}
