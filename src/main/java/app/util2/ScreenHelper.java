package app.util2;

import android.app.KeyguardManager;
import android.content.Context;

import com.dalvenix.core.app.BaseApp;

/** Screen state that ScreenUtils hands out through getHelper(). */
public class ScreenHelper {

    /** True while the lock screen (keyguard) is showing. */
    public boolean isLockScreen() {
        KeyguardManager keyguardManager =
                (KeyguardManager) BaseApp.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
