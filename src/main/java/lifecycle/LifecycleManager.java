/*
 * Passes an activity's callbacks on to registered views and tracks a coarse state, so that a view
 * registered later can catch up. The host calls onStart, onResume, onPause and onStop as its own
 * callbacks occur. onDestroy tears down every view and empties the list.
 */
package lifecycle;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the views registered with an activity and passes the activity's callbacks on to them.
 * A view registered late is brought up to the activity's current state.
 */
public class LifecycleManager {
    /**
     * The states are ordered so that registerLifecycleView can compare them with >=.
     */
    private static final int CREATED = 1, STARTED = 2, RESUMED = 3;

    /**
     * Each loop walks a snapshot of this copy-on-write list, so a view may unregister itself
     * during a callback without breaking the loop.
     */
    private final List<LifecycleView> views = new CopyOnWriteArrayList<>();
    private int state = CREATED;

    public void registerLifecycleView(LifecycleView view) {
        // A view that is already registered is skipped, so it never gets its callbacks twice.
        if (view == null || views.contains(view)) {
            return;
        }
        views.add(view);
        // Every new view is created at once, whatever the state. For example, in RESUMED a view
        // gets onCreate, onCreateView, onStart and then onResume.
        view.onCreate();
        view.onCreateView();
        if (state >= STARTED) {
            view.onStart();
        }
        if (state >= RESUMED) {
            view.onResume();
        }
    }

    public void unregisterLifecycleView(LifecycleView view) {
        views.remove(view);
    }

    public void onStart() {
        state = STARTED;
        for (LifecycleView view : views) {
            view.onStart();
        }
    }

    public void onResume() {
        state = RESUMED;
        for (LifecycleView view : views) {
            view.onResume();
        }
    }

    public void onPause() {
        // Pausing falls back to STARTED, so a view registered while the activity is paused is
        // started but not resumed.
        state = STARTED;
        for (LifecycleView view : views) {
            view.onPause();
        }
    }

    public void onStop() {
        state = CREATED;
        for (LifecycleView view : views) {
            view.onStop();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleView view : views) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (LifecycleView view : views) {
            view.onNewIntent(intent);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (LifecycleView view : views) {
            view.onWindowFocusChanged(hasFocus);
        }
    }

    public void onDestroy() {
        // The list is copied and cleared before the views are destroyed, so the list is empty
        // afterwards.
        List<LifecycleView> all = new ArrayList<>(views);
        views.clear();
        for (LifecycleView view : all) {
            view.onDestroyView();
            view.onDestroy();
        }
    }
}
