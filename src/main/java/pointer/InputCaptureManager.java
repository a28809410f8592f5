/*
 * Picks a pointer capture strategy by checking support in order: native capture first, then
 * pointer-icon hiding, then a provider that does nothing. For example, API level 25 fails the
 * native check, which needs 26 or higher, but passes the legacy check, which needs 24 or higher,
 * so it gets LegacyPointerIconProvider.
 */
package pointer;

import android.app.Activity;
import android.view.View;

import log.Logger;

public class InputCaptureManager {
    public static PointerCaptureProvider create(Activity activity, View view) {
        PointerCaptureProvider capture;
        if (NativePointerCaptureProvider.isSupported()) {
            Logger.info("InputCaptureManager", "Using Android O+ native mouse capture", 14, "_InputCaptureManager.java");
            capture = new NativePointerCaptureProvider(view);
        } else if (LegacyPointerIconProvider.isSupported()) {
            Logger.info("InputCaptureManager", "Using Android N+ pointer hiding", 17, "_InputCaptureManager.java");
            capture = new LegacyPointerIconProvider(activity);
        } else {
            Logger.info("InputCaptureManager", "Mouse capture not available", 20, "_InputCaptureManager.java");
            capture = new NoOpPointerCaptureProvider();
        }
        return capture;
    }
}
