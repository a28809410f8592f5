/*
 * Stand-in for the banner library's constants (com.youth.banner 1.x, not on Maven Central): the
 * banner styles and indicator gravities that Banner.setBannerStyle and setIndicatorGravity take.
 */
package com.youth.banner;

public class BannerConfig {
    /** Banner style with no indicator; any other style shows the dots. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
