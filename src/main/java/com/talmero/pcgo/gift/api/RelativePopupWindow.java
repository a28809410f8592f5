package com.talmero.pcgo.gift.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow placed relative to an anchor view. Vertical position: 0 centered on the anchor,
 * 1 above it, 2 below it, 3 top edges aligned, 4 bottom edges aligned. Horizontal position:
 * 0 centered, 1 left of the anchor, 2 right of it, 3 left edges aligned, 4 right edges aligned.
 * x and y are added to the computed place; fitInScreen keeps the window inside the screen.
 */
public class RelativePopupWindow extends PopupWindow {
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, true);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        showOnAnchor(anchor, vertPos, horizPos, x, y, true);
    }

    /** showOnAnchor under the name some callers use. */
    public void showAtAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(makeSpec(getWidth()), makeSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // Offsets from the anchor's bottom-left corner, which showAsDropDown starts from.
        int dy;
        switch (vertPos) {
            case ABOVE:
                dy = -anchor.getHeight() - height;
                break;
            case ALIGN_TOP:
                dy = -anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                dy = -height;
                break;
            case BELOW:
                dy = 0;
                break;
            default:
                dy = -anchor.getHeight() / 2 - height / 2;
                break;
        }
        int dx;
        switch (horizPos) {
            case LEFT:
                dx = -width;
                break;
            case RIGHT:
                dx = anchor.getWidth();
                break;
            case ALIGN_LEFT:
                dx = 0;
                break;
            case ALIGN_RIGHT:
                dx = anchor.getWidth() - width;
                break;
            default:
                dx = anchor.getWidth() / 2 - width / 2;
                break;
        }
        showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }

    private static int makeSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** The measure spec a subclass measures its content with: wrap/match size unspecified, else exact. */
    protected static int toMeasureSpec(int size) {
        return makeSpec(size);
    }
}
