/*
 * Holds back work while AppState reports background and SubVisibilityState reports not visible,
 * then runs it once that changes. Visibility events set the paused flag at once and schedule
 * delayedCheckTask on the main looper 500 ms later. That task settles the final state by calling
 * pause or resume. doRunnable and runOrDeferTagged either run work on the caller's thread or queue
 * it, and resume drains both queues.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.ThreadMode;

import app.config3.AppLogger;
import events.SubVisibleChangeEvent;
import appstate.AppState;
import log.Logger;
import org.greenrobot.eventbus.Subscribe;
import visibility.SubVisibilityState;

public class PauseWorkerHandler {
    public static PauseWorkerHandler instance = new PauseWorkerHandler();
    public final Map<String, Runnable> pendingTaggedTasks = new HashMap<>();
    /**
     * Rechecks the combined condition after the delay. Because removeCallbacks runs before each
     * repost, a burst of events leads to one check, 500 ms after the last event.
     */
    public Runnable delayedCheckTask = new Runnable() {
        @Override
        public void run() {
            boolean background = AppState.isBackground();
            boolean sub = !SubVisibilityState.INSTANCE.isVisible();
            Logger.infoFormat("PauseWorkerHandler", "onAppVisibleChangeEvent %b sub=%b", new Object[]{background, sub}, 67, "_PauseWorkerHandler.java");
            if (PauseWorkerHandler.this.shouldPause()) {
                PauseWorkerHandler.this.pause();
            } else {
                PauseWorkerHandler.this.resume();
            }
        }
    };
    public boolean paused = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Vector<Runnable> pendingTasks = new Vector<>();

    public PauseWorkerHandler() {
        AppLogger.registerSafely(this);
    }

    public static PauseWorkerHandler getInstance() {
        return instance;
    }

    public final boolean shouldPause() {
        return AppState.isBackground() && !SubVisibilityState.INSTANCE.isVisible();
    }

    public final void scheduleStateCheck() {
        // Sets paused at once from the full condition, so work that arrives during the 500 ms wait
        // is already routed to the right place.
        this.paused = shouldPause();
        this.handler.removeCallbacks(this.delayedCheckTask);
        this.handler.postDelayed(this.delayedCheckTask, 500L);
    }

    public final void pause() {
        this.paused = true;
    }

    // runs the task now, or queues it until the handler resumes
    public void doRunnable(Runnable runnable) {
        if (this.paused) {
            this.pendingTasks.add(runnable);
        } else {
            runnable.run();
        }
    }

    // a null runnable drops all queued tagged tasks; a newer task replaces one with the same tag
    public void runOrDeferTagged(String tag, Runnable runnable) {
        if (runnable == null) {
            this.pendingTaggedTasks.clear();
        } else if (this.paused) {
            this.pendingTaggedTasks.put(tag, runnable);
        } else {
            runnable.run();
        }
    }

    public final void resume() {
        this.paused = false;
        int size = this.pendingTasks.size();
        for (int i = 0; i < size; i++) {
            // Plain tasks run first, in insertion order, and tagged tasks run next, in HashMap
            // order, which is unspecified. Each queue is cleared only after all of its tasks have
            // run.
            this.pendingTasks.elementAt(i).run();
        }
        this.pendingTasks.clear();
        for (Map.Entry<String, Runnable> entry : this.pendingTaggedTasks.entrySet()) {
            entry.getValue().run();
        }
        this.pendingTaggedTasks.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVisibleChangeEvent(AppState.AppVisibilityEvent appVisibilityEvent) {
        // Only the background flag decides here, so SubVisibilityState is ignored until
        // delayedCheckTask evaluates the state again.
        this.paused = AppState.isBackground();
        this.handler.removeCallbacks(this.delayedCheckTask);
        this.handler.postDelayed(this.delayedCheckTask, 500L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubVisibleChangeEvent(SubVisibleChangeEvent event) {
        scheduleStateCheck();
    }
}
