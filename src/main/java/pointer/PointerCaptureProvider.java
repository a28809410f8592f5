/*
 * Base for pointer capture strategies: enable and disable set the flag that isCaptured reports,
 * and by default no event shows movement and both deltas are zero.
 */
package pointer;

import android.view.MotionEvent;

public abstract class PointerCaptureProvider {
    private boolean captured;

    PointerCaptureProvider() {
    }

    public void disable() {
        this.captured = false;
    }

    public void enable() {
        this.captured = true;
    }

    public boolean hasMovement(MotionEvent ev) {
        return false;
    }

    public float getDeltaX(MotionEvent ev) {
        return 0.0F;
    }

    public float getDeltaY(MotionEvent ev) {
        return 0.0F;
    }

    public boolean isCaptured() {
        return this.captured;
    }
}
