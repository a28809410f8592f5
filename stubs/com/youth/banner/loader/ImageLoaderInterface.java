/*
 * Stand-in for the banner library's page loader (com.youth.banner, Youth5201314/banner 1.x, which
 * is not on Maven Central; the 2.x there has another API). The app's loaders make each page's view
 * (a FrameLayout, in all the app's loaders) and fill it with one banner item.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.FrameLayout;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends FrameLayout> extends Serializable {

    /** Fills view with the banner item path (a url, a proto item …). */
    void displayBanner(Context context, Object path, T view);

    /** Makes the view of one page. */
    T createBannerView(Context context);
}
