/*
 * A LinearLayoutManager that logs and swallows IndexOutOfBoundsException thrown during layout
 * instead of letting it propagate. It also sends smoothScrollToPosition through a
 * LinearSmoothScroller when one has been assigned. Each constructor calls init, which stores the
 * simple class name of an Activity context; for any other context activityName stays null.
 */
package com.talmero.pcgo.common.ui.widget;

import log.Logger;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public String activityName;
    public LinearSmoothScroller smoothScroller;

    public final void init(Context context) {
        if (context instanceof Activity) {
            this.activityName = ((Activity) context).getClass().getSimpleName();
        }
    }

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        init(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init(context);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the exception is caught, the rest of that layout pass is skipped and only an error
        // is logged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.error("WrapContentLinearLayoutManager", "onLayoutChildren error!", e, 54, "_WrapContentLinearLayoutManager.java");
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Position -1 and requests made while a smooth scroll is already running are ignored.
        if (position != -1 && !isSmoothScrolling()) {
            if (this.smoothScroller != null) {
                // The same scroller object is reused, with its target reset on each call; without
                // one, the default scroller from the superclass is used.
                this.smoothScroller.setTargetPosition(position);
                startSmoothScroll(this.smoothScroller);
                return;
            }
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }
}
