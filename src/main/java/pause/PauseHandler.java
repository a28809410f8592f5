/*
 * Runs a Task after a countdown that stops while paused and resumes with the time left.
 * startCountDown starts a WeakCountDownTimer with 500 ms ticks, and each tick stores the remaining
 * time. onPause cancels the timer, and onResume restarts it from the stored value. When the timer
 * finishes the task runs, unless clearTask has already dropped it.
 */
package pause;

import log.Logger;

/**
 * 弱引用消除内存泄漏，处理onPause不再执行后续操作，onResume继续
 */
public class PauseHandler implements WeakCountDownTimer.TimerListener {
    private static final String TAG = "PauseHandler";
    public Task task;
    public WeakCountDownTimer<PauseHandler> timer;

    /**
     * timer remaining milliseconds.
     */
    public long remainingMillis;

    public boolean paused;

    public PauseHandler(Task task) {
        this.task = task;
    }

    /**
     * dereference task.
     */
    public void clearTask() {
        // Zeroing remainingMillis also keeps a later onResume from restarting the countdown.
        Logger.info(TAG, "clearTask", 55, "_PauseHandler.java");
        remainingMillis = 0;
        task = null;
        cancelTimer();
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onPause() {
        Logger.debug(TAG, "onPause", 49, "_PauseHandler.java");
        paused = true;
        cancelTimer();
    }

    public void onResume() {
        Logger.infoFormat(TAG, "onResume isPaused=%b, lastTime=%d", new Object[]{paused, remainingMillis}, 37, "_PauseHandler.java");
        // Restarts from the value stored at the last tick, so time that passed after that tick is
        // counted again. Example: a 3000 ms countdown paused about 2800 ms in resumes with about
        // 500 ms left, not 200.
        if (paused && remainingMillis != 0) {
            startCountDown(remainingMillis);
        }
    }

    public void startCountDown(long millisInFuture) {
        Logger.infoFormat(TAG, "startCountDown millisInFuture=%d", new Object[]{millisInFuture}, 27, "_PauseHandler.java");
        // Non-positive durations are ignored and leave any running timer in place. Otherwise the
        // old timer is cancelled first, so only one timer counts down.
        if (millisInFuture > 0) {
            cancelTimer();
            timer = new WeakCountDownTimer<>(millisInFuture, 500, this);
            timer.start();
        }
    }

    @Override
    public void onTimerFinish(int timerId) {
        Logger.info(TAG, "onTimerFinish", 69, "_PauseHandler.java");
        if (task != null) {
            task.run();
        }
    }

    @Override
    public void onTimerTick(int timerId, long millisUntilFinished) {
        Logger.debugFormat(TAG, "onTickMillis millis=%d", new Object[]{millisUntilFinished}, 63, "_PauseHandler.java");
        remainingMillis = millisUntilFinished;
    }

    public interface Task {
        void run();
    }
}
