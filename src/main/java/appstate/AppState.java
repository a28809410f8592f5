/*
 * Registers one set of activity lifecycle callbacks with the Application and mirrors each activity
 * event into BaseApp.gStack. Visibility comes from the started count alone. It is read before the
 * count rises on start and after it falls on stop, so only the first start and the last stop
 * announce a change. Activities created before init is called are not seen.
 */
package appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.config3.AppLogger;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHub;

/**
 * Follows every Activity of the app: keeps BaseApp.gStack (stack, current page, started count)
 * and tells when the app goes to the background or comes back (AppVisibilityEvent).
 */
public class AppState {
    /**
     * Set on the first init, so later calls return without registering a second set of callbacks,
     * which would count every start and stop twice.
     */
    private static boolean sInit = false;

    /**
     * Posted when the app moves between foreground and background.
     */
    public static class AppVisibilityEvent {
        public final boolean isBackground;

        public AppVisibilityEvent(boolean isBackground) {
            this.isBackground = isBackground;
        }
    }

    public static void init() {
        if (sInit) {
            return;
        }
        sInit = true;
        BaseApp.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                BaseApp.gStack.pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Read before the increment, this is true only when no activity was started. A
                // count of 0 becomes 1 and posts a foreground event. A count of 1 becomes 2 and
                // posts nothing.
                boolean wasBackground = isBackground();
                BaseApp.gStack.incrementStartedCount();
                if (wasBackground) {
                    AppLogger.postCallback(new AppVisibilityEvent(false));
                    // ServiceHub is told only about the return to the foreground; the move to the
                    // background only posts the event.
                    ServiceHub.getInstance().onForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                BaseApp.gStack.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                BaseApp.gStack.clearCurrentActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                BaseApp.gStack.decrementStartedCount();
                // Checked after the decrement, so it holds only when the last started activity
                // stops. When activity A opens B, B starts (count 2) before A stops (count 1), so
                // no background event is posted.
                if (isBackground()) {
                    AppLogger.postCallback(new AppVisibilityEvent(true));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                BaseApp.gStack.removeActivity(activity);
            }
        });
    }

    public static boolean isBackground() {
        return BaseApp.gStack.startedCount == 0;
    }
}
