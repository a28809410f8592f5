package icon;

import log.Logger;

import image.ImageTarget2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util2.ActivityUtil2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.talmero.pcgo.common.R.drawable;

import cache.ImageCacheStrategy;

public class IconLoader {
    private static final String TAG = "IconLoaderUtil";
    /**
     * Used as the url when none is given. It is public and not final, so it can be reassigned.
     */
    public static String DEFAULT_ICON = "11111111";

    /**
     * Returns null when the context is destroyed or imageView is null, and otherwise returns the
     * target from into.
     */
    @Nullable
    public static ImageTarget2<Drawable> loadRoundIcon(Context context, String url, ImageView imageView, boolean skipMemoryCache) {
        Logger.info(TAG, "loadRoundIcon1 diskCache=" + skipMemoryCache + " icon:" + url, 51, "_IconLoaderUtil.java");
        if (ActivityUtil2.isDestroyed(context) || imageView == null) {
            Logger.warn(TAG, "loadRoundIcon activity is Destroyed", 53, "_IconLoaderUtil.java");
            return null;
        }
        int placeholderResId;
        // TextUtils.isEmpty treats null as empty, so a null url also gets the default icon and the
        // default drawable.
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_ICON;
            placeholderResId = R.drawable.icon_default;
        } else {
            placeholderResId = R.drawable.icon_placeholder;
        }
        ImageCacheStrategy cacheStrategy;
        // The flag is logged as diskCache. True selects WITH_DISK_CACHE.
        if (skipMemoryCache) {
            cacheStrategy = ImageCacheStrategy.WITH_DISK_CACHE;
        } else {
            cacheStrategy = ImageCacheStrategy.NO_DISK_CACHE;
        }
        return Glide.with(context).load(url).g().X(placeholderResId).i(placeholderResId).priority(Priority.IMMEDIATE).m0(new m_2()).f(cacheStrategy).into(imageView);
    }
}
