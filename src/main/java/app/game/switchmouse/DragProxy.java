/*
 * Turns a stream of touch events into drag movement for a view. interceptTouch decides, from the
 * averaged pointer position, when a press has moved far enough to become a drag. handleTouch then
 * reports each later move to the DragListener as a raw-screen offset and calls onUp when the
 * gesture ends or is cancelled. Both methods share mLastX and mLastY, so interceptTouch must see
 * the start of the gesture before handleTouch takes it over.
 */
package app.game.switchmouse;

import android.view.MotionEvent;

import log.Logger;

public class DragProxy {
    public boolean mDragging;
    public float mX;
    public float mY;
    public float mLastX;
    public float mLastY;
    /**
     * Compared against a squared distance, so callers pass the slop already squared, as
     * SwitchMouseKeyView does with touchSlop * touchSlop.
     */
    public final int mTouchSlop;
    public final DragListener listener;

    public DragProxy(DragListener listener, int touchSlop) {
        this.listener = listener;
        mTouchSlop = touchSlop;
    }

    public boolean interceptTouch(MotionEvent ev) {

        // Average position of the pointers that stay down
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        final boolean pointerUp = (action == MotionEvent.ACTION_POINTER_UP);
        // On a pointer-up the lifting pointer is left out of the average and the divisor drops by
        // one. A pointer-up implies at least two pointers, so the divisor stays at least one.
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;
        final int count = ev.getPointerCount();
        float sumX = 0, sumY = 0;

        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }
        final int div = pointerUp ? count - 1 : count;
        final float x = sumX / div;
        final float y = sumY / div;

        boolean intercepted = false;
        // Take action according to the event type
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Start dragging
                mDragging = true;
                mX = x;
                mY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                mX = mY = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Intercept once the pointer has moved past the touch slop
                if (mDragging) {
                    int dragX = (int) (x - mX);
                    int dragY = (int) (y - mY);
                    // Each delta is truncated to int before squaring. With a slop of 8, stored as
                    // 64, a move of 6.9 by 5.9 counts as 6 and 5, giving 61, and does not
                    // intercept. A move of 6 by 6 gives 72 and does.
                    if (dragX * dragX + dragY * dragY > mTouchSlop) {
                        intercepted = true;
                        mDragging = false;
                    }
                } else {
                    // Once a drag is recognised, mDragging stays false, so every later move is
                    // intercepted until the next ACTION_DOWN sets it again.
                    intercepted = true;
                }

                break;
            }
        }
        // Updated on every event so that, after interception, handleTouch measures its first
        // offset from where the drag was recognised. The distance covered inside the slop is never
        // applied to the view.
        mLastX = ev.getRawX();
        mLastY = ev.getRawY();
        return intercepted;
    }

    public boolean handleTouch(MotionEvent ev) {

        // Raw screen coordinates are used because the listener moves this very view; view-local
        // coordinates would shift with each move and feed back into the offset.
        final float rawX = ev.getRawX();
        final float rawY = ev.getRawY();
        Logger.debug("GameViewDragProxy", "RawX=%f RawY=%f, mLastX=%f mLastY=%f",
                new Object[]{rawX, rawY, mLastX, mLastY}, 80, "_GameViewDragProxy.java");
        // Take action according to the event type
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastX = rawX;
                mLastY = rawY;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                listener.onUp();
                mLastY = mLastX = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Continue any drag
                final float offsetX = rawX - mLastX;
                final float offsetY = rawY - mLastY;

                listener.moveBy(offsetX, offsetY);
                Logger.debug("GameViewDragProxy", "offsetX:%f offsetY:%f", new Object[]{offsetX, offsetY}, 91,
                        "_GameViewDragProxy.java");

                mLastX = rawX;
                mLastY = rawY;
                break;
            }
        }

        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    public interface DragListener {
        void moveBy(float offsetX, float offsetY);

        void onUp();
    }
}
