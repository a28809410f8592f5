/*
 * Looks up colors, dimensions, drawables and strings through the resources of AppInfo.context,
 * which must be set before any call.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.config3.AppInfo;

public class ResourceUtil {
    /**
     * The single-argument getColor and getDrawable resolve values without applying a theme.
     */
    public static int getColor2(@ColorRes int resId) {
        return AppInfo.context.getResources().getColor(resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return AppInfo.context.getResources().getDimension(resId);
    }

    public static Drawable getDrawable2(@DrawableRes int resId) {
        return AppInfo.context.getResources().getDrawable(resId);
    }

    public static String getString2(@StringRes int resId) {
        return AppInfo.context.getResources().getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return AppInfo.context.getResources().getString(resId, formatArgs);
    }

    public static String getString(@StringRes int resId) {
        return AppInfo.context.getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return AppInfo.context.getResources().getString(resId, formatArgs);
    }

    public static String getString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(AppInfo.context, resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(AppInfo.context, resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return AppInfo.context.getResources().getDimension(resId);
    }
}
