/*
 * Stand-in for the DanmakuFlameMaster library (bilibili danmaku engine, master.flame.danmaku),
 * which the Maven repository does not serve. Only the members the room code calls; it keeps the
 * items and lets the code run (see DanmakuView for the plain renderer).
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    /** Events of the danmaku view. */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
