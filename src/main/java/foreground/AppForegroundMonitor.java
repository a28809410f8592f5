/*
 * Counts activities between their start and stop callbacks on the Application and reports only the
 * edges: the count going from 0 to 1 means foreground, from 1 to 0 background. Listeners are held
 * statically and notified in registration order on each edge. isForeground reads the same count.
 */
package foreground;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground (an activity started and not stopped) and tells the
 * registered listeners when that changes. init registers it on the application once.
 */
public class AppForegroundMonitor {

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    /**
     * Iteration works on a snapshot, so a listener may register another while being notified. A
     * listener added twice is notified twice.
     */
    private static final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private static int startedCount;
    private static boolean registered;

    public static synchronized void init(Context context) {
        // A null or non-application context leaves registered false, so a later init can still
        // succeed.
        if (registered || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1
                // and no change is reported.
                if (startedCount++ == 0) {
                    notifyChanged(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Activities started before init were never counted; the guard keeps their stop
                // from taking the count below zero.
                if (startedCount > 0 && --startedCount == 0) {
                    notifyChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void register(ForegroundListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }

    private static void notifyChanged(boolean foreground) {
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(foreground);
        }
    }
}
