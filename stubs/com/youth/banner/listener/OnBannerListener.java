/*
 * Stand-in for the banner library's click listener (com.youth.banner 1.x, not on Maven Central).
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at position (an index into the images given to the banner) was clicked. */
    void OnBannerClick(int position);
}
