/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** Settings of a danmaku view. */
public class DanmakuContext {
    public final DanmakuFactory danmakuFactory = new DanmakuFactory();
    public int style;
    public float[] styleValues;
    public boolean duplicateMerging;
    public float scaleTextSize = 1.0f;
    public float transparency = 1.0f;
    public int margin;
    public BaseCacheStuffer cacheStuffer;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuFactory getDanmakuFactory() {
        return danmakuFactory;
    }

    /**
     * Each setter here only stores its value; unlike the library's context, it notifies no
     * listener of the change, so a prepared view sees a new value only where it reads the field
     * itself.
     */
    public DanmakuContext setScrollSpeed(int style, float... values) {
        this.style = style;
        this.styleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMerging(boolean enabled) {
        this.duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setTransparency(float value) {
        this.transparency = value;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = stuffer;
        if (stuffer != null) {
            stuffer.setProxy(proxy);
        }
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    public DanmakuContext setPreventOverlapping(Map<Integer, Boolean> overlapping) {
        preventOverlapping.clear();
        if (overlapping != null) {
            preventOverlapping.putAll(overlapping);
        }
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}
