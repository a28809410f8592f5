/*
 * Builds one bottom tab entirely in code: a vertical icon-and-text column fills the width, and
 * four overlays (number badge, red dot, amber indicator, tag label) sit on top of it in the
 * FrameLayout, all hidden at first. Selecting or deselecting always sets the text color, but it
 * changes the icon only when a HomeTab with svga params has been set, so setHomeTab should come
 * before the first selectTab or deselectTab. The badge, the dot and the indicator are placed a set
 * distance right of the tab's center, and the tag is centered above the top edge.
 */
package com.talmero.pcgo.home.widget.hometab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pelbevio.nano.WebExt;

/**
 * One bottom tab of the home screen: its icon and text (selected or not), a badge (a number, or a
 * plain red dot in dot mode), the limit-time gift indicator and a homepage tag shown above it.
 */
public class HomeTabItemView extends FrameLayout {
    private static final int COLOR_SELECTED = Color.WHITE;
    /**
     * Alpha 0x80 gives half-transparent white for text on unselected tabs.
     */
    private static final int COLOR_NORMAL = 0x80FFFFFF;
    private static final int COLOR_BADGE = 0xFFFF3B30;
    private static final int COLOR_INDICATOR = 0xFFFFB300;

    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;
    private final View dotView;
    private final View indicatorView;
    private final TextView tagView;

    @Nullable
    private HomeTab homeTab;
    @Nullable
    private WebExt.HomepageTag homepageTag;

    public HomeTabItemView(Context context) {
        super(context);
        // Clipping is off so overlays pushed past the content, such as the tag with its negative
        // top margin, are not cut at this level; an ancestor that clips can still cut them.
        setClipChildren(false);
        setClipToPadding(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(0, dp(6), 0, dp(4));
        iconView = new ImageView(context);
        content.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        content.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(dp(16));
        badgeView.setPadding(dp(4), 0, dp(4), 0);
        badgeView.setBackground(roundRect(COLOR_BADGE, dp(8)));
        badgeView.setVisibility(GONE);
        // At 16dp high with an 8dp corner radius the badge is a pill, and the 16dp minimum width
        // turns a single digit into a circle.
        addView(badgeView, cornerParams(LayoutParams.WRAP_CONTENT, dp(16), dp(14)));

        dotView = new View(context);
        // An 8dp square with a 4dp radius draws a circle.
        dotView.setBackground(roundRect(COLOR_BADGE, dp(4)));
        dotView.setVisibility(GONE);
        addView(dotView, cornerParams(dp(8), dp(8), dp(20)));

        indicatorView = new View(context);
        // A 10dp square with a 5dp radius draws a circle, placed a little nearer the center than
        // the dot.
        indicatorView.setBackground(roundRect(COLOR_INDICATOR, dp(5)));
        indicatorView.setVisibility(GONE);
        addView(indicatorView, cornerParams(dp(10), dp(10), dp(18)));

        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tagView.setTextColor(Color.WHITE);
        tagView.setPadding(dp(3), 0, dp(3), 0);
        tagView.setBackground(roundRect(COLOR_BADGE, dp(6)));
        tagView.setVisibility(GONE);
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The negative margin lifts the tag 6dp above the tab's top edge; at density 3 that is
        // 18px.
        tagParams.topMargin = -dp(6);
        addView(tagView, tagParams);
    }

    public void setHomeTab(HomeTab homeTab) {
        this.homeTab = homeTab;
    }

    @Nullable
    public HomeTab getHomeTab() {
        return homeTab;
    }

    public void selectTab() {
        setSelected(true);
        showState(true);
    }

    public void deselectTab() {
        setSelected(false);
        showState(false);
    }

    private void showState(boolean selected) {
        textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // Without a tab or svga params only the color changes, and the icon stays as it was.
        if (homeTab == null || homeTab.getSvgaParams() == null) return;
        int icon = selected ? homeTab.getSvgaParams().selectedIconRes : homeTab.getSvgaParams().iconRes;
        // Resource id 0 means none, so the previous icon is kept instead of being cleared.
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }

    public void setTabText(String text) {
        textView.setText(text);
    }

    public String getTabText() {
        return textView.getText().toString();
    }

    /**
     * Nothing shows for num 0 or below; otherwise a red dot in dot mode, else the number (above 99
     * as "99+").
     */
    public void updateBadge(int num, boolean dotMode) {
        // Each branch hides the view it does not use, so at most one of badge and dot is visible;
        // dot mode ignores the count, so 150 and 1 give the same dot.
        if (num <= 0) {
            badgeView.setVisibility(GONE);
            dotView.setVisibility(GONE);
        } else if (dotMode) {
            badgeView.setVisibility(GONE);
            dotView.setVisibility(VISIBLE);
        } else {
            dotView.setVisibility(GONE);
            badgeView.setText(num > 99 ? "99+" : String.valueOf(num));
            badgeView.setVisibility(VISIBLE);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isIndicatorVisible() {
        return indicatorView.getVisibility() == VISIBLE;
    }

    @Nullable
    public WebExt.HomepageTag getHomepageTag() {
        return homepageTag;
    }

    /**
     * Shows the tag's text above the tab; null removes it.
     */
    public void bindTag(@Nullable WebExt.HomepageTag tag) {
        homepageTag = tag;
        // The tag is stored even when it is hidden, so getHomepageTag still returns a tag whose
        // text is null or empty.
        if (tag == null || tag.tag == null || tag.tag.isEmpty()) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setText(tag.tag);
            tagView.setVisibility(VISIBLE);
        }
    }

    private LayoutParams cornerParams(int width, int height, int marginFromCenter) {
        // With top and center-horizontal gravity, FrameLayout centers the child and then moves it
        // right by leftMargin; an 8dp dot with a 20dp margin has its center 20dp right of the
        // tab's center and sits 2dp below the top.
        LayoutParams params = new LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.leftMargin = marginFromCenter;
        params.topMargin = dp(2);
        return params;
    }

    private static GradientDrawable roundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5, which rounds to 17px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
