/*
 * LinearLayout that draws a drawable between visible children itself, using the divider,
 * showDividers and dividerPadding values read from a style. Measuring reserves room for each
 * divider by setting the child's leading margin to the divider's size. onDraw then paints the
 * divider inside that margin, along columns when vertical and along rows when horizontal. Both
 * measuring and drawing decide whether a slot gets a divider through hasDividerAt.
 */
package com.talmero.ui.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {

    /**
     * The constructor reads these by position (0 divider, 1 showDividers, 2 dividerPadding), so
     * the order must stay as it is.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding,
    };

    //Drawable to show between items
    public Drawable divider;

    //Intrinsic width of the divider drawable
    public int dividerWidth;

    //Intrinsic height of the divider drawable
    public int dividerHeight;

    //Flags from showDividers; only SHOW_DIVIDER_MIDDLE is honoured
    public int showDividers;

    //Padding to add to the start and end of the divider, if it is horizontal, or the top and bottom, if vertical
    public int dividerPadding;

    public DividerLinearLayout(Context context, int resId) {
        super(context);

        // resId is passed as the default style attribute, with no AttributeSet and no default
        // style resource.
        TypedArray a = context.obtainStyledAttributes(null, ATTRS, resId, 0);

        // Goes through setDividerDrawable so the intrinsic size and the willNotDraw flag are set
        // along with the drawable.
        setDividerDrawable(a.getDrawable(0));

        dividerPadding = a.getDimensionPixelSize(2, 0);

        showDividers = a.getInteger(1, 0);

        a.recycle();
    }

    public final void drawRowDividers(Canvas canvas) {
        //And total children
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            if (hasDividerAt(i)) {
                // The divider goes into the space reserved by measureChildWithMargins. For
                // example, a child whose left edge is at 50 with leftMargin 4 gets a divider
                // spanning x from 46 to 50.
                LayoutParams p = (LayoutParams) child.getLayoutParams();
                //Draw before the child
                drawVerticalDivider(canvas, child.getLeft() - p.leftMargin);
            }
        }

        //Draw after the last child, if the last divider is visible
        if (hasDividerAt(count)) {
            int pos = count - 1;
            View last = getChildAt(pos);
            // Falls back to the inner right edge minus the divider width when no last child is
            // found.
            int right = (last == null ? getWidth() - getPaddingRight() - dividerWidth : last.getRight());
            drawVerticalDivider(canvas, right);
        }
    }

    public final void drawColumnDividers(Canvas canvas) {
        //Added children
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            if (hasDividerAt(i)) {
                LayoutParams p = (LayoutParams) child.getLayoutParams();
                //Draw above the child
                drawHorizontalDivider(canvas, child.getTop() - p.topMargin);
            }
        }
        //Draw after the last child, if the last divider is visible
        if (hasDividerAt(count)) {
            int index = count - 1;
            View last = getChildAt(index);
            int bottom = (last == null ? getHeight() - getPaddingBottom() - dividerHeight : last.getBottom());
            drawHorizontalDivider(canvas, bottom);
        }
    }

    public final void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the full inner width less dividerPadding on both sides, and is dividerHeight tall
        // starting at top.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    public final void drawVerticalDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding,
                left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    public final boolean hasDividerAt(int childIndex) {
        boolean hasMiddleDivider = false;
        //No divider before the first child or after the last one
        int childCount = getChildCount();
        if (childIndex == 0 || childIndex == childCount) {
            hasMiddleDivider = false;
        } else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            // Scans back for any earlier child that is not GONE, so a divider only precedes a
            // child that has a visible or invisible child before it. With children GONE then
            // shown, index 1 gets no divider; with shown, GONE, shown, index 2 gets one.
            for (int i = childIndex - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    hasMiddleDivider = true;
                    break;
                }
            }
        }
        return hasMiddleDivider;
    }

    //Determine the margins necessary to show dividers
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int index = indexOfChild(child);
        int orientation = getOrientation();
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        // The margin is overwritten, not added to, so any margin the child set on that side is
        // replaced once it has a divider. The params are changed before the base class measures,
        // so the reserved space counts in layout.
        if (hasDividerAt(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;

            }
        }
        int count = getChildCount();
        if (index == count - 1) {
            if (hasDividerAt(count)) {
                if (orientation == VERTICAL) {
                    params.bottomMargin = dividerHeight;
                } else {
                    params.rightMargin = dividerWidth;
                }
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawColumnDividers(canvas);
            } else {
                drawRowDividers(canvas);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setDividerDrawable(Drawable drawable) {
        // Setting the same drawable again does nothing and skips a relayout.
        if (drawable == divider) {
            return;
        }
        // The base LinearLayout's own divider is not set here, so dividers come only from this
        // class's drawing.
        divider = drawable;

        if (drawable != null) {
            dividerWidth = drawable.getIntrinsicWidth();
            dividerHeight = drawable.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // With no drawable the view skips onDraw. requestLayout reruns measuring so the margins
        // match the new size.
        setWillNotDraw(drawable == null);
        requestLayout();
    }
}
