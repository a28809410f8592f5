/*
 * A RecyclerView that, while its flag is set, stops the nearest enclosing ViewPager from
 * intercepting its touches, so gestures inside the list are not taken over by page swipes.
 */
package com.talmero.pcgo.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class CustomRecyclewView extends RecyclerView {

    public int lastPosition = -1;
    public int currentPosition = -1;

    /**
     * Set to false to let the pager intercept touches as usual.
     */
    public boolean disallowInterceptInViewPager = true;

    public CustomRecyclewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclewView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Done on every event because a ViewGroup clears the disallow flag when a new gesture
        // starts; the request also passes up to the pager's own parents.
        if (disallowInterceptInViewPager) {
            // walk up to the enclosing ViewPager, if there is one
            ViewParent viewParent = getParent();
            while (viewParent != null && !(viewParent instanceof ViewPager)) {
                viewParent = viewParent.getParent();
            }
            // With no ViewPager above, the loop ends at null and nothing is requested.
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
