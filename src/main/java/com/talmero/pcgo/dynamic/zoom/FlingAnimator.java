/*
 * fling() starts the scroller and posts this Runnable for the view's next animation frame. run()
 * reports that frame's step and reposts itself until the scroller stops, and stop() ends both.
 * Because all three share the running flag, a run still queued after stop() returns at once.
 */
package com.talmero.pcgo.dynamic.zoom;

import android.view.View;
import android.widget.OverScroller;

/**
 * Runs a fling for the zoomed image: an OverScroller decelerates from the release velocity and,
 * on each animation frame of the view, the listener gets the distance moved since the last frame.
 */
public class FlingAnimator implements Runnable {

    public interface FlingListener {
        void onFlingStart();

        void onFling(int x, int y);
    }

    private final View view;
    private final FlingListener listener;
    private final OverScroller scroller;
    private int lastX;
    private int lastY;
    private boolean running;

    public FlingAnimator(View view, FlingListener listener) {
        this.view = view;
        this.listener = listener;
        this.scroller = new OverScroller(view.getContext());
    }

    public void fling(int velocityX, int velocityY) {
        // Stopping first leaves at most one pending post, so two flings never step the same frames
        // twice.
        stop();
        lastX = 0;
        lastY = 0;
        // The fling starts at 0,0 with unbounded limits, so only distances matter: if x reads 40
        // and then 95, onFling gets 40 and then 55.
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        running = true;
        listener.onFlingStart();
        view.postOnAnimation(this);
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        if (running) {
            running = false;
            scroller.forceFinished(true);
            view.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // False means friction has brought the fling to rest; no final step is sent.
        if (!scroller.computeScrollOffset()) {
            running = false;
            return;
        }
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        listener.onFling(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        view.postOnAnimation(this);
    }
}
