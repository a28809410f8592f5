/*
 * CountDownTimer that forwards onTick and onFinish to a TimerListener held only through a
 * WeakReference, so a pending timer does not keep its listener reachable; once the listener has
 * been collected, callbacks are dropped. timerId is passed back with every callback so one
 * listener can tell several timers apart, and the three-argument constructor uses 0.
 */
package pause;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * 避免CountDownTimer内存泄漏
 */
public class WeakCountDownTimer<T extends WeakCountDownTimer.TimerListener> extends CountDownTimer {

    public WeakReference<T> listener;
    public int timerId;
    /**
     * Stored for reading only; the countdown itself is run by the superclass.
     */
    public long millisInFuture;

    public WeakCountDownTimer(int timerId, long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
        this.timerId = timerId;
        this.listener = new WeakReference<>(listener);
    }

    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T listener) {
        this(0, millisInFuture, countDownInterval, listener);
    }

    @Override
    public void onFinish() {
        T l = listener.get();
        if (l != null) {
            l.onTimerFinish(timerId);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        T l = listener.get();
        if (l != null) {
            l.onTimerTick(timerId, millisUntilFinished);
        }
    }

    public interface TimerListener {
        void onTimerFinish(int timerId);

        void onTimerTick(int timerId, long millisUntilFinished);
    }
}
