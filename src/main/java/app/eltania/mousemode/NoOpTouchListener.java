/*
 * Implements every TouchListener callback as an empty body, so touch input has no effect; the
 * factory returns it for mode 0.
 */
package app.eltania.mousemode;

import app.layout.Bounds;

public class NoOpTouchListener implements TouchListener {
    @Override public void onFling(float distanceX, float distanceY) {}
    @Override public void onDown() {}
    @Override public void onRelease() {}
    @Override public void onCancel() {}
    @Override public void onScrollStart() {}
    @Override public void onPointerCount(int touchCount) {}
    @Override public void onSlide(Bounds scrollData) {}
    @Override public void onStateChanged(boolean isRemapMouseMode, int offsetX, int offsetY) {}

}
