/*
 * Hides the mouse pointer over an activity by changing the pointer icon on the window's decor view
 * and its direct children. Relative motion is read from two fixed event axes. enable installs a
 * system icon, and disable passes null to go back to the default. Neither method calls the base
 * enable or disable, so the base captured flag is not changed here.
 */
package pointer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.view.PointerIconCompat;
import androidx.core.view.ViewCompat;

@TargetApi(24)
public class LegacyPointerIconProvider extends PointerCaptureProvider {
    private Context context;
    private ViewGroup decorView;

    public LegacyPointerIconProvider(Activity activity) {
        this.context = activity;
        this.decorView = (ViewGroup) activity.getWindow().getDecorView();
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @Override // pointer.PointerCaptureProvider
    public void disable() {
        applyPointerIcon(null);
    }

    @Override // pointer.PointerCaptureProvider
    public void enable() {
        // Passes type 0 to getSystemIcon; disable undoes this by applying null.
        applyPointerIcon(PointerIconCompat.getSystemIcon(this.context, 0));
    }

    @Override // pointer.PointerCaptureProvider
    public boolean hasMovement(MotionEvent motionEvent) {
        // Movement is tested on axes 27 and 28, the same axes the deltas come from.
        return motionEvent.getAxisValue(27) != 0.0F || motionEvent.getAxisValue(28) != 0.0F;
    }

    @Override // pointer.PointerCaptureProvider
    public float getDeltaX(MotionEvent ev) {
        return ev.getAxisValue(27);
    }

    @Override // pointer.PointerCaptureProvider
    public float getDeltaY(MotionEvent ev) {
        return ev.getAxisValue(28);
    }

    /**
     * Only the decor view and its direct children are set; deeper descendants are not visited.
     */
    private void applyPointerIcon(PointerIconCompat icon) {
        for (int i = 0; i < this.decorView.getChildCount(); i++) {
            ViewCompat.setPointerIcon(this.decorView.getChildAt(i), icon);
        }
        ViewCompat.setPointerIcon(this.decorView, icon);
    }
}
