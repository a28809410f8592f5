/*
 * Uses the platform's pointer capture on a single view, available from API 26, and turns captured
 * motion events into deltas. enable and disable first update the base captured flag, then request
 * or release capture on the view. If the view is null they only log a warning, and the flag still
 * changes.
 */
package pointer;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import log.Logger;

@TargetApi(26)
public class NativePointerCaptureProvider extends PointerCaptureProvider {
    private View view;

    public NativePointerCaptureProvider(View view) {
        this.view = view;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @Override // pointer.PointerCaptureProvider
    public void disable() {
        super.disable();
        if (this.view == null) {
            Logger.warn("AndroidNativePointerCaptureProvider", "capture.disableCapture(), GamepadView.isNull", 36, "_AndroidNativePointerCaptureProvider.java");
        } else {
            this.view.releasePointerCapture();
        }
    }

    @Override // pointer.PointerCaptureProvider
    public void enable() {
        super.enable();
        if (this.view == null) {
            Logger.warn("AndroidNativePointerCaptureProvider", "capture.enableCapture(), GamepadView.isNull", 27, "_AndroidNativePointerCaptureProvider.java");
        } else {
            this.view.requestPointerCapture();
        }
    }

    @Override // pointer.PointerCaptureProvider
    public boolean hasMovement(MotionEvent motionEvent) {
        // This is an exact equality test on the source value, so a source carrying any additional
        // bits does not count as movement.
        return motionEvent.getSource() == 131076;
    }

    @Override // pointer.PointerCaptureProvider
    public float getDeltaX(MotionEvent ev) {
        // Adds every historical X sample of the batched event to the current X; for example,
        // history 2 and 3 with current 4 gives 9.
        float deltaX = ev.getX();
        for (int historySize = 0; historySize < ev.getHistorySize(); historySize++) {
            deltaX += ev.getHistoricalX(historySize);
        }
        return deltaX;
    }

    @Override // pointer.PointerCaptureProvider
    public float getDeltaY(MotionEvent ev) {
        // Same summation on the Y axis.
        float deltaY = ev.getY();
        for (int historySize = 0; historySize < ev.getHistorySize(); historySize++) {
            deltaY += ev.getHistoricalY(historySize);
        }
        return deltaY;
    }
}
