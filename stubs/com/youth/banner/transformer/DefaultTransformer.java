/*
 * Stand-in for the banner library's default page animation (com.youth.banner 1.x, not on Maven
 * Central): pages slide in plainly, so any scale, fade or offset left by another animation is reset.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
