/*
 * Callbacks through which touch gestures reach a mouse-mode handler; TouchListenerFactory picks
 * the implementation, and slide data arrives packed in a Bounds object.
 */
package app.eltania.mousemode;

import app.layout.Bounds;

public interface TouchListener {
    void onFling(float distanceX, float distanceY);
    void onDown();
    void onRelease();
    void onCancel();
    void onScrollStart();
    void onPointerCount(int touchCount);
    void onStateChanged(boolean isRemapMouseMode, int offsetX, int offsetY);
    void onSlide(Bounds scrollData);
}
