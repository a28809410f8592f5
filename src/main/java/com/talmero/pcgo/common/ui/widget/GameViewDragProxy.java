/*
 * Turns raw touch events into drag offsets for a DragListener, and decides when a touch should be
 * treated as a drag. trackPointers records the centroid of the down pointers on ACTION_DOWN and
 * returns true once a MOVE strays farther than touchSlop from it. After that, dispatchDrag or
 * isDragGesture report each MOVE's raw screen delta since the previous event through onDrag, and
 * call onUp when the gesture ends. lastRawX and lastRawY are shared by all three methods and reset
 * to zero on up, which isMoving reads as no gesture in progress.
 */
package com.talmero.pcgo.common.ui.widget;

import log.Logger;

import android.view.MotionEvent;

public class GameViewDragProxy {
    public float centroidX;
    public float centroidY;
    public boolean dragging;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;
    public final DragListener listener;
    public final int touchSlop;

    public interface DragListener {
        void onDrag(float offsetX, float offsetY);

        void onUp();
    }

    public boolean isMoving() {
        // Reports false only when both last coordinates are exactly zero, the value the up
        // handlers leave behind.
        return (this.lastRawX == 0.0f && this.lastRawY == 0.0f) ? false : true;
    }

    public GameViewDragProxy(DragListener dragListener, int touchSlop) {
        this.listener = dragListener;
        this.touchSlop = touchSlop;
    }

    public boolean trackPointers(MotionEvent motionEvent) {
        // Masking with 255 keeps the action code and drops the pointer index bits; 6 is
        // ACTION_POINTER_UP.
        int maskedAction = motionEvent.getAction() & 255;
        boolean intercept = true;
        int skipIndex = -1;
        boolean pointerUp = maskedAction == 6;
        if (pointerUp) {
            // The pointer being lifted is left out of the sum so the centroid follows the fingers
            // that remain.
            skipIndex = motionEvent.getActionIndex();
        }
        int pointerCount = motionEvent.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int index = 0; index < pointerCount; index++) {
            if (skipIndex != index) {
                sumX += motionEvent.getX(index);
                sumY += motionEvent.getY(index);
            }
        }
        // Centroid of the pointers that stay down
        float divisor = pointerUp ? pointerCount - 1 : pointerCount;
        // Example: three pointers with one lifting at x 300, and the others at x 100 and 200, give
        // sumX 300 over divisor 2, so focusX is 150.
        float focusX = sumX / divisor;
        float focusY = sumY / divisor;
        // The unmasked action is compared here, so pointer down and up events with index bits fall
        // through to the final branch and return false.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.dragging = true;
            this.centroidX = focusX;
            this.centroidY = focusY;
            intercept = false;
        } else if (action == MotionEvent.ACTION_UP) {
            this.centroidX = 0.0f;
            this.centroidY = 0.0f;
            intercept = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (this.dragging) {
                // Offsets are cut to whole pixels before squaring.
                int dx = (int) (focusX - this.centroidX);
                int dy = (int) (focusY - this.centroidY);
                // Squared distance is compared with touchSlop as given; dx 3 and dy 4 give 25,
                // which intercepts when touchSlop is below 25.
                if (dx * dx + (dy * dy) > this.touchSlop) {
                    // Once cleared, later MOVEs skip the distance check and keep returning true
                    // until the next DOWN.
                    this.dragging = false;
                } else {
                    intercept = false;
                }
            }
        } else {
            intercept = false;
        }
        // Recorded on every event, so isMoving is true after any tracked event.
        this.lastRawX = motionEvent.getRawX();
        this.lastRawY = motionEvent.getRawY();
        return intercept;
    }

    /**
     * Consumes every event and returns true, feeding MOVE deltas to the listener.
     */
    public boolean dispatchDrag(MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        Logger.infoFormat("GameViewDragProxy", "RawX=%f RawY=%f, mLastX=%f mLastY=%f", new Object[]{Float.valueOf(rawX), Float.valueOf(rawY), Float.valueOf(this.lastRawX), Float.valueOf(this.lastRawY)}, 81, "_GameViewDragProxy.java");
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.listener.onUp();
                this.lastRawX = 0.0f;
                this.lastRawY = 0.0f;
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Delta since the previous event: lastRawX 100 and rawX 112 give offsetX 12.
                float offsetX = rawX - this.lastRawX;
                float offsetY = rawY - this.lastRawY;
                this.listener.onDrag(offsetX, offsetY);
                Logger.infoFormat("GameViewDragProxy", "offsetX:%f offsetY:%f", new Object[]{Float.valueOf(offsetX), Float.valueOf(offsetY)}, 92, "_GameViewDragProxy.java");
                this.lastRawX = rawX;
                this.lastRawY = rawY;
                return true;
            } else {
                return true;
            }
        }
        // A DOWN only seeds the last position, so the first MOVE is measured from the down point.
        this.lastRawX = rawX;
        this.lastRawY = rawY;
        return true;
    }

    /**
     * Like dispatchDrag, but also keeps the down point so the end of the gesture can tell a drag
     * from a tap.
     */
    public boolean isDragGesture(MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.lastRawX = rawX;
            this.lastRawY = rawY;
            this.downRawX = rawX;
            this.downRawY = rawY;
            return false;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_MOVE) {
                float offsetX = rawX - this.lastRawX;
                float offsetY = rawY - this.lastRawY;
                this.listener.onDrag(offsetX, offsetY);
                this.lastRawX = rawX;
                this.lastRawY = rawY;
                return true;
            }
            // Actions other than DOWN, MOVE, UP and CANCEL are ignored and not counted as a drag.
            return false;
        } else {
            // Example: down at (50, 50) and up at (55, 62) gives a y distance of 12, above 10, so
            // it returns true.
            this.listener.onUp();
            this.lastRawX = 0.0f;
            this.lastRawY = 0.0f;
            // Moved farther than 10px from the down point
            return Math.abs(rawX - this.downRawX) > 10.0f || Math.abs(rawY - this.downRawY) > 10.0f;
        }
    }
}
