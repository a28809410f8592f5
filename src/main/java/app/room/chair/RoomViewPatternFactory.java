package app.room.chair;

import log.Logger;

import android.util.SparseArray;

public class RoomViewPatternFactory {
    public static SparseArray<BaseMilaVanPattern> patternCache = new SparseArray<>();

    /**
     * After clearing, getPattern builds new instances on demand.
     */
    public static void clearCache() {
        patternCache.clear();
    }

    /**
     * One pattern per room type, created on first request and reused. Type 2 gets
     * MilaVanPattern; every other type, including unknown ones, gets UserChairBinder.
     */
    public synchronized
    static BaseMilaVanPattern getPattern(int roomType) {
        Logger.debugFormat("RoomViewPatternFactory",
                "roomType:%d", new Object[]{roomType}, 19, "_RoomViewPatternFactory.java");
        BaseMilaVanPattern pattern = patternCache.get(roomType);
        if (null == pattern) {
            //此处对房间类型进行分类处理
            if (roomType == 2) {
                pattern = new MilaVanPattern();
            } else {
                pattern = new UserChairBinder();
            }
            patternCache.put(roomType, pattern);
        }
        return patternCache.get(roomType);
    }
}
