/*
 * A ViewGroup that lays out children left to right and wraps to a new row when the next child
 * would pass the inner width. onMeasure and onLayout use the same wrap test, and the row height
 * comes from the current child's height, so rows only line up when children share one height.
 * Spacing comes from attributes with a 10dp default, and singleLine makes measuring stop at the
 * first child that overflows.
 */
package com.talmero.pcgo.common.wordcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.talmero.pcgo.dywidgets.R;

public class DyWordCardView
        extends ViewGroup {
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean singleLine;
    public String selectTag;
    public int selectedIndex = -1;

    public DyWordCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * cursorX holds the right edge of the last child plus spacing; with paddingLeft 0, spacing 10,
     * width 100 and three 40px children, they land at 0–40 and 50–90, then the third wraps to 0–40
     * on row 2.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int childCount = getChildCount();
        int availableWidth = right - left - paddingLeft - paddingRight;
        int line = 1;
        int cursorX = paddingLeft;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int spacing = this.horizontalSpacing;
            cursorX += childWidth + spacing;
            // Wrap to the next line when the child does not fit.
            if (cursorX - spacing > availableWidth) {
                cursorX = childWidth + spacing + paddingLeft;
                line++;
            }
            // Row bottom is the row number times this child's height plus the gaps above, so the
            // row's height depends on the child being placed.
            int childBottom = line * childHeight + (line - 1) * this.verticalSpacing + paddingTop;
            child.layout(cursorX - childWidth - spacing, childBottom - childHeight, cursorX - spacing, childBottom);
        }
    }

    /**
     * totalWidth adds up every child's width plus spacing across all rows, so under AT_MOST the
     * width is usually capped by widthSize; in other modes widthSize is used as is.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int childCount = getChildCount();
        int totalWidth = 0;
        int contentHeight = 0;
        int lineCount = 1;
        int lineWidth = getPaddingLeft();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int spacing = this.horizontalSpacing;
            lineWidth += childWidth + spacing;
            totalWidth += childWidth + spacing;
            if (lineWidth - spacing > widthSize - getPaddingLeft() - getPaddingRight()) {
                // Children after the first overflow are neither measured nor counted in the
                // height.
                if (this.singleLine) {
                    break;
                }
                lineCount++;
                lineWidth = childWidth + spacing + getPaddingLeft();
            }
            // Height uses the latest child's height for every row; with two rows of 30px children
            // and 10px spacing this gives 30*2 + 10 = 70 before padding.
            contentHeight = (lineCount - 1) * this.verticalSpacing + childHeight * lineCount;
        }
        setMeasuredDimension(widthMode == View.MeasureSpec.AT_MOST ? Math.min(totalWidth, widthSize) : widthSize,
                contentHeight + (getPaddingTop() + getPaddingBottom()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public void setSelectTag(String selectTag) {
        this.selectTag = selectTag;
    }

    /**
     * Both spacings default to 10dp converted to pixels through the display metrics, and the typed
     * array is recycled once read.
     */
    public DyWordCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DyWordCardView, defStyleAttr, -1);
        this.horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.DyWordCardView_horizontalSpacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
        this.verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.DyWordCardView_verticalSpacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics()));
        this.singleLine = typedArray.getBoolean(R.styleable.DyWordCardView_singleLine, false);
        typedArray.recycle();
    }

    public static abstract interface OnItemClickListener {
    }
}
