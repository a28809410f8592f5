/*
 * Records the last lifecycle event of one owner and answers state questions from that single
 * event. Adding the observer in the constructor makes the library replay the events that bring it
 * up to the owner's current state. Until release is called, the owner keeps this observer.
 */
package lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the lifecycle of one activity and answers which state it is in.
 */
public class ActivityState implements LifecycleEventObserver {
    private LifecycleOwner owner;
    private Lifecycle.Event lastEvent;

    public ActivityState(LifecycleOwner owner) {
        this.owner = owner;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only the latest event is kept, so each answer depends on it alone.
        lastEvent = event;
    }

    public boolean isCreated() {
        // The result is false before any event arrives. It is true after ON_CREATE, ON_STOP and
        // the other events, except ON_DESTROY.
        return lastEvent != null && lastEvent != Lifecycle.Event.ON_DESTROY;
    }

    public boolean isStarted() {
        // ON_PAUSE still counts as started, because a paused activity has not stopped yet.
        return lastEvent == Lifecycle.Event.ON_START
                || lastEvent == Lifecycle.Event.ON_RESUME
                || lastEvent == Lifecycle.Event.ON_PAUSE;
    }

    public boolean isResumed() {
        return lastEvent == Lifecycle.Event.ON_RESUME;
    }

    public boolean isPaused() {
        return lastEvent == Lifecycle.Event.ON_PAUSE;
    }

    public boolean isStopped() {
        return lastEvent == Lifecycle.Event.ON_STOP;
    }

    public void release() {
        // Clearing the owner makes a second call do nothing.
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
    }
}
