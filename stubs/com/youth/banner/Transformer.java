/*
 * Stand-in for the banner library's page animations (com.youth.banner 1.x, not on Maven Central):
 * the page transformer classes that Banner.setBannerAnimation takes. The app uses Default only.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
