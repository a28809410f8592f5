package dynamic.lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Deferred lifecycle helper action to be executed after the delegate is created.
 */
public interface LifecycleAction {
    /**
     * @return The lifecycle state constant of this action.
     */
    int getState();

    /**
     * Execute this action.
     *
     * @param lifecycleDelegate The lifecycle delegate.
     */
    void run(LifecycleDelegate lifecycleDelegate);
}
