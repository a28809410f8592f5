/*
 * Reserves gap offsets per adapter position in getItemOffsets and paints the divider drawable into
 * those gaps in onDraw, under the items. The two methods must agree on where gaps are. Each item
 * but the last gets spacing after it, the first also gets startSpacing before it, and the last
 * gets endSpacing instead of spacing. onDraw skips the last item because the room after it is not
 * a divider gap. The drawable is resolved on the first draw from the list's context.
 */
package com.talmero.pcgo.common.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list, with a divider drawable drawn in it. RecyclerView.VERTICAL:
 * the space is below each item but the last; RecyclerView.HORIZONTAL: after each item. The
 * divider line may be thinner (setLineHeight) and inset (setLineMargin, setMargin); edge, start
 * and end spacing add room before the first and after the last item.
 */
public class DividerSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerRes;
    private final int spacing;
    private final int orientation;
    private Drawable divider;
    /**
     * -1 means no thinner line, so the divider fills the whole gap; any value of 0 or more is
     * capped at spacing in onDraw.
     */
    private int lineHeight = -1;
    private int lineMargin;
    private int startSpacing;
    private int endSpacing;

    public DividerSpacingItemDecoration(@DrawableRes int dividerRes, int spacing, int orientation) {
        this.dividerRes = dividerRes;
        this.spacing = spacing;
        this.orientation = orientation;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    /**
     * Sets the same field as setLineMargin; whichever is called last wins.
     */
    public void setMargin(int margin) {
        this.lineMargin = margin;
    }

    public void setEdgeSpacing(int edgeSpacing) {
        this.startSpacing = edgeSpacing;
        this.endSpacing = edgeSpacing;
    }

    public void setStartSpacing(int startSpacing) {
        this.startSpacing = startSpacing;
    }

    public void setEndSpacing(int endSpacing) {
        this.endSpacing = endSpacing;
    }

    private boolean vertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A view with no adapter position, for example one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? startSpacing : 0;
        // A single item is both first and last, so it gets startSpacing before it and endSpacing
        // after it.
        int after = position == count - 1 ? endSpacing : spacing;
        if (vertical()) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The drawable is resolved here because the constructor has no Context; a resource id of 0
        // leaves divider null, and nothing is drawn.
        if (divider == null && dividerRes != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
        }
        if (divider == null || spacing <= 0) {
            return;
        }
        // Example: spacing 20 and lineHeight 2 give a line of 2 and an offset of (20 - 2) / 2 = 9,
        // so the line covers pixels 9 to 11 below the item, centred in the gap.
        int line = lineHeight >= 0 ? Math.min(lineHeight, spacing) : spacing;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (vertical()) {
                int top = child.getBottom() + (spacing - line) / 2;
                divider.setBounds(parent.getPaddingLeft() + lineMargin, top, parent.getWidth() - parent.getPaddingRight() - lineMargin, top + line);
            } else {
                int left = child.getRight() + (spacing - line) / 2;
                divider.setBounds(left, parent.getPaddingTop() + lineMargin, left + line, parent.getHeight() - parent.getPaddingBottom() - lineMargin);
            }
            divider.draw(canvas);
        }
    }
}
