/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.danmaku.model;

/** How long a danmaku stays on screen, in milliseconds. */
public class Duration {
    public long value;

    public Duration(long initialDuration) {
        this.value = initialDuration;
    }
}
