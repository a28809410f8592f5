/*
 * Scales on-screen key sizes to the display. keySizeMap gives a base size for each level from 1 to
 * 9 relative to a 1920x1080 reference, and getScaledKeySize multiplies that size by the ratio from
 * getScaleRatio.
 */
package app.keyconfig.util;

import app.util2.ScreenUtils;
import log.Logger;

import android.util.SparseArray;

import androidx.annotation.IntRange;

/**
 * 动态适配按键大小
 */
public class KeySizeUtils {

    public static final SparseArray<Integer> keySizeMap = new SparseArray<>();

    static {
        keySizeMap.put(1, 175);
        keySizeMap.put(2, 198);
        keySizeMap.put(3, 221);
        keySizeMap.put(4, 244);
        keySizeMap.put(5, 290);
        keySizeMap.put(6, 313);
        keySizeMap.put(7, 345);
        keySizeMap.put(8, 388);
        keySizeMap.put(9, 446);
    }

    public static float getScaleRatio() {
        int screenWidth = ScreenUtils.getWidthPixels();
        int screenHeight = ScreenUtils.getHeightPixels();
        float scaleW, scaleH, scaledRate;

        // The long side is compared to 1920 and the short side to 1080, so orientation does not
        // matter, and the smaller ratio is used. Example: 2400x1080 gives 1.25 and 1.0, so the
        // result is 1.0.
        scaleW = 1.0f * Math.max(screenWidth, screenHeight) / 1920;
        scaleH = 1.0f * Math.min(screenWidth, screenHeight) / 1080;
        scaledRate = Math.min(scaleH, scaleW);
        Logger.infoFormat("KeySizeUtils", "getScaleRatio screenWidth:%d screenHeight:%d scaleWidth:%f scaleHeight:%f",
                new Object[]{screenWidth, screenHeight, scaleW, scaleH}, 68, "_KeySizeUtils.java");
        return scaledRate;
    }

    public static int getScaledKeySize(@IntRange(from = 1, to = 9) int level) {
        // A level outside the map gets the default value 4 itself, not the size of level 4. Level
        // 5 at ratio 1.0 gives 290.
        return (int) (keySizeMap.get(level, 4) * getScaleRatio());
    }
}
