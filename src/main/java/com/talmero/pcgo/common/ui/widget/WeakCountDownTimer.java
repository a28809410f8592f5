/*
 * Runs an Android CountDownTimer whose tick and finish events go to a callback that is held only
 * through a WeakReference, tagged with an int. Ticks are passed on as whole seconds remaining, and
 * also in milliseconds when the callback implements MillisCountdownCallback. mState tracks the
 * timer's life: 0 until started, 1 while running, 2 after finishing and 3 after a cancel while
 * running.
 */
package com.talmero.pcgo.common.ui.widget;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

public class WeakCountDownTimer<T extends WeakCountDownTimer.CountdownCallback> {
    public long mMillisInFuture;
    public WeakReference<T> mListener;
    public CountDownTimer mTimer;
    /**
     * Passed back unchanged with every callback.
     */
    public int mTag = 0;
    /**
     * State changes to 2 or 3 happen only from 1, so a finished timer stays 2 even if cancel is
     * called later.
     */
    public int mState = 0;

    public interface CountdownCallback {
        void onCountdownFinish(int tag);

        void onCountdownTick(int tag, int secondsLeft);
    }

    public interface MillisCountdownCallback extends CountdownCallback {
        void onMillisTick(long millisUntilFinished);
    }

    /** MillisCountdownCallback under the name some callers implement. */
    public interface CountDownListener extends MillisCountdownCallback {
    }

    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T callback) {
        // Uses tag 0.
        this(0, millisInFuture, countDownInterval, callback);
    }

    public WeakCountDownTimer(int tag, long millisInFuture, long countDownInterval, T callback) {
        // The inner timer forwards its events to this object's finish and tick.
        this.mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override // android.os.CountDownTimer
            public void onFinish() {
                WeakCountDownTimer.this.finish();
            }

            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                WeakCountDownTimer.this.tick(millisUntilFinished);
            }
        };
        this.mMillisInFuture = millisInFuture;
        this.mTag = tag;
        this.mListener = new WeakReference<>(callback);
    }

    /**
     * Clearing the weak reference means this instance notifies no one after cancel, even if
     * started again.
     */
    public synchronized void cancel() {
        this.mTimer.cancel();
        if (this.mListener != null) {
            this.mListener.clear();
        }
        if (this.mState == 1) {
            this.mState = 3;
        }
    }

    public boolean isRunning() {
        return this.mState == 1;
    }

    public boolean isFinished() {
        return this.mState == 2;
    }

    public void finish() {
        // The callback may already be collected or cleared; then only the state is updated.
        CountdownCallback countdownCallback = this.mListener.get();
        if (countdownCallback != null) {
            countdownCallback.onCountdownFinish(this.mTag);
        }
        if (this.mState == 1) {
            this.mState = 2;
        }
    }

    public void tick(long millisUntilFinished) {
        CountdownCallback countdownCallback = this.mListener.get();
        if (countdownCallback != null) {
            // Seconds round up: 1500 ms gives 2, 1000 ms gives 1, and 1 ms still gives 1.
            countdownCallback.onCountdownTick(this.mTag, (int) Math.ceil(millisUntilFinished / 1000.0));
            if (countdownCallback instanceof MillisCountdownCallback) {
                ((MillisCountdownCallback) countdownCallback).onMillisTick(millisUntilFinished);
            }
        }
    }

    /** The dialogs' names for start() and cancel(). */
    public void startTimer() {
        start();
    }

    public void cancelTimer() {
        cancel();
    }

    public synchronized void start() {
        this.mTimer.start();
        // Set after every start call, so a finished or cancelled timer reads as running again once
        // restarted.
        this.mState = 1;
    }
}
