/*
 * Loads an image URL into an ImageView as a circle-cropped icon with Glide, with no animation and
 * immediate priority. It returns the Glide view target, or null when the context's activity is
 * destroyed or the view is null.
 */
package icon;

import log.Logger;

import com.bumptech.glide.request.target.ViewTarget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util2.ActivityUtil2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.talmero.pcgo.common.R;
import com.talmero.pcgo.common.R.drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class IconLoader {
    private static final String TAG = "IconLoaderUtil";
    public static String DEFAULT_ICON = "11111111";

    @Nullable
    public static ViewTarget<ImageView, Drawable> loadRoundIcon(Context context, String url, ImageView imageView, boolean skipMemoryCache) {
        Logger.info(TAG, "loadRoundIcon1 diskCache=" + skipMemoryCache + " icon:" + url, 51, "_IconLoaderUtil.java");
        if (ActivityUtil2.isDestroyed(context) || imageView == null) {
            Logger.warn(TAG, "loadRoundIcon activity is Destroyed", 53, "_IconLoaderUtil.java");
            return null;
        }
        int placeholderResId;
        // A null or empty URL loads DEFAULT_ICON and shows the default drawable as both
        // placeholder and error; a real URL uses the generic placeholder for both.
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_ICON;
            placeholderResId = R.drawable.icon_default;
        } else {
            placeholderResId = R.drawable.icon_placeholder;
        }
        DiskCacheStrategy cacheStrategy;
        // True enables Glide's disk cache for all data, and false disables disk caching; memory
        // caching is not changed here.
        if (skipMemoryCache) {
            cacheStrategy = DiskCacheStrategy.ALL;
        } else {
            cacheStrategy = DiskCacheStrategy.NONE;
        }
        return Glide.with(context).load(url).dontAnimate().placeholder(placeholderResId).error(placeholderResId).priority(Priority.IMMEDIATE).transform(new CircleCrop()).diskCacheStrategy(cacheStrategy).into(imageView);
    }
}
