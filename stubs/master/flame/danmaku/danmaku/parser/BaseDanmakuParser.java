/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/** Turns loaded data into danmaku items; parse once and keep the result. */
public abstract class BaseDanmakuParser {
    protected IDataSource<?> dataSource;
    protected DanmakuContext config;
    private Danmakus danmakus;

    public BaseDanmakuParser setDataSource(IDataSource<?> source) {
        this.dataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        this.config = config;
        return this;
    }

    public Danmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = createDanmakus();
        }
        return danmakus;
    }

    protected abstract Danmakus createDanmakus();
}
