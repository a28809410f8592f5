package base;

import android.app.Application;

import log.Logger;
import module.ModuleLoader;

/**
 * The app's delayed start: BaseApp hands it the application when the main process starts, and
 * LaunchHelper.onDelayInit starts it once the launch is done, which runs each loaded module's
 * after-launch hook (once).
 */
public final class DelayInitHelper {
    private static final String TAG = "DelayInitHelper";
    private static Application sApplication;
    private static boolean sStarted;

    private DelayInitHelper() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static synchronized void start() {
        if (sStarted || sApplication == null) {
            Logger.w(TAG, "start skipped, started:" + sStarted + " init:" + (sApplication != null));
            return;
        }
        sStarted = true;
        ModuleLoader.getInstance().initAfterLaunchCompleted();
    }
}
