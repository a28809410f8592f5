/*
 * Every method reads the metrics of the context it is given, so a window with other metrics gets
 * its own values; dp conversions scale by density and sp conversions by scaledDensity.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

/** Converts between dp/sp and pixels with the context's display metrics, rounding to the nearest pixel. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive value to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity is the density times the user's font scale, so sp sizes follow the
        // font-size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, int px) {
        return px2sp(context, (float) px);
    }

    public static int px2sp(Context context, float px) {
        // Rounds the same way, e.g. 42px at scaledDensity 3.0 gives 14 + 0.5 = 14.5, so 14sp.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
