/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.model;

/** One danmaku item: its text, look, start time and duration. */
public class BaseDanmaku {
    public final int type;
    public CharSequence text;
    public int paddingX;
    public int paddingY;
    public boolean shadow;
    public float textSize;
    public int textColor;
    public int shadowColor;
    public int strokeColor;
    public Duration duration;
    /** Measured size of the text, set by the cache stuffer. */
    public float width;
    public float height;
    /** Layout kept by the cache stuffer. */
    public Object cache;
    /** Bit 1: measure the text again; bit 2: the cached layout must be rebuilt. */
    public int flags;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /** On screen at the given play time. */
    public boolean isShownAt(long currTime) {
        long d = duration == null ? 0 : duration.value;
        return currTime >= time && currTime < time + d;
    }
}
