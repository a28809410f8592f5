/*
 * Turns flings, slides and releases into mouse clicks and absolute screen moves through a small
 * state machine whose actions are deferred on a handler. Each event stores a mode, coordinates and
 * a pending click code in TouchState, then schedules message 0, which after 100 or 200 ms runs
 * executePending and resets the mode to idle. An event that arrives before that delay first sends
 * the pending action itself, so a queued move, down or up is not lost when the next gesture
 * overwrites the state. The callbacks and handleMessage are synchronized on this object, so the
 * caller's thread and the looper thread never interleave on TouchState. An optional scroll tracker
 * is kept in step with the key mapper's scroll setting.
 */
package app.eltania.mousemode;

import app.gamekey.GameKeyInternalService;
import app.keyconfig.util.GamePadUtils;
import app.layout.Bounds;
import app.util2.ThreadUtil;

import log.Logger;

import android.os.Handler;
import android.os.Message;

import command.CmdSender;

public class TouchModeListener implements TouchListener, Handler.Callback {

    public TouchState touchState = new TouchState();
    public CmdSender target;
    public ScrollTracker slideCallback;

    public Handler handler;

    public TouchModeListener(CmdSender target) {
        // Messages are handled on the looper returned by ThreadUtil.getLooper(1), with this object
        // as the callback.
        handler = new Handler(ThreadUtil.getLooper(1), this);
        this.target = target;
    }

    @Override
    public synchronized void onRelease() {
        // Mouse key type 0 selects up code 514; any other type selects 517.
        boolean isTouchMode = GameKeyInternalService.INSTANCE.getHelper().getKeyMapper().getMouseKeyType() == 0;
        int upValue = isTouchMode ? 514 : 517;
        // A pending slide or click is sent now and its delayed message dropped, so setting the
        // release state below does not overwrite it unsent.
        if (TouchState.getMode(touchState) == TouchState.MODE_SLIDE) {
            executePending();
            handler.removeMessages(0);
        } else if (TouchState.getMode(touchState) == TouchState.MODE_CLICK) {
            executePending();
            handler.removeMessages(0);
        }
        TouchState.setMode(touchState,TouchState.MODE_RELEASE);
        TouchState.setPendingMode(touchState,upValue);
        // The up click goes out 200 ms later through message 0, unless a fling arrives first and
        // sends it immediately.
        handler.sendEmptyMessageDelayed(0,200);
    }
    @Override
    public void onDown() {
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onScrollStart() {
    }

    @Override
    public void onPointerCount(int touchCount) {

    }
    @Override
    public void onStateChanged(boolean isRemapMouseMode, int offsetX, int offsetY) {
    }

    @Override
    public synchronized void onSlide(Bounds scrollData) {
        // While a fling's down click is pending, slides are ignored until message 0 fires and
        // resets the mode to idle.
        if (TouchState.getMode(touchState) == TouchState.MODE_CLICK) return;
        TouchState.setMode(touchState, TouchState.MODE_SLIDE);
        // x comes from startY and y from endX; the Bounds fields are reused as carriers.
        TouchState.setX(touchState,scrollData.getStartY());
        TouchState.setY(touchState,scrollData.getEndX());
        // Scheduling only when none is queued means a continuous slide sends at most one move per
        // 100 ms, using whatever coordinates are stored when the message fires.
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0,100);
        }
        if (slideCallback != null) {
            slideCallback.updateScroll(scrollData.getEndX());
        }

    }

    @Override
    public synchronized void onFling(float x, float y) {
        // A pending release is sent first, so the previous up precedes the new down.
        if (TouchState.getMode(touchState) == TouchState.MODE_RELEASE) {
            executePending();
            handler.removeMessages(0);
        }
        TouchState.setMode(touchState,TouchState.MODE_SLIDE);
        TouchState.setX(touchState,x);
        TouchState.setY(touchState,y);
        // The move to the fling position is sent at once; the down click (513 for key type 0, else
        // 516) is scheduled 100 ms later.
        executePending();
        boolean isTouchMode = GameKeyInternalService.INSTANCE.getHelper().getKeyMapper().getMouseKeyType() == 0;
        int downValue = isTouchMode ? 513 : 516;
        TouchState.setMode(touchState,TouchState.MODE_CLICK);
        TouchState.setPendingMode(touchState,downValue);
        handler.sendEmptyMessageDelayed(0,100);
        syncSlideCallback();
        if (slideCallback != null) {
            // The tracker, if scrolling is enabled, starts from the fling's y value.
            slideCallback.setLastY(TouchState.getY(touchState));
        }
    }

    @Override
    public synchronized boolean handleMessage(Message msg) {
        // After any message, whatever its what value, the mode returns to idle, so the next slide
        // or fling starts fresh.
        if (msg.what == 0) {
            executePending();
        }
        TouchState.setMode(touchState, TouchState.MODE_IDLE);
        return true;
    }

    public final void executePending() {
        // Idle has no case, so nothing is sent; each other mode sends exactly one command.
        switch (TouchState.getMode(touchState)) {
            case TouchState.MODE_CLICK:  // 点击
                GamePadUtils.sendMouseClick(TouchState.getPendingMode(touchState),target);
                Logger.info("TouchMode", "execute down:" + TouchState.getPendingMode(touchState), 58, "_TouchMode.java");
                break;
            case TouchState.MODE_SLIDE:  // 滑动
                float touchX = TouchState.getX(touchState);
                float touchY = TouchState.getY(touchState);
                // The stored x and y are passed unchanged to sendMouseScreenPercent.
                GamePadUtils.sendMouseScreenPercent(touchX, touchY,target);
                Logger.infoFormat("TouchMode", "execute move:[%f, %f]", new Object[]{touchX, touchY}, 65, "_TouchMode.java");
                break;
            case TouchState.MODE_RELEASE:  // 松开
                GamePadUtils.sendMouseClick(TouchState.getPendingMode(touchState),target);
                Logger.info("TouchMode", "execute up:" + TouchState.getPendingMode(touchState), 69, "_TouchMode.java");

        }
    }

    public final void syncSlideCallback() {
        // The scroll tracker only exists while scrolling is enabled and a sender is available.
        if (!GameKeyInternalService.INSTANCE.getHelper().getKeyMapper().isScrollEnabled()) {
            // Disabling scroll drops the tracker, so onSlide and onFling stop feeding it.
            if (slideCallback != null) slideCallback = null;
            return;
        }
        // Created lazily once and then reused; with a null sender no tracker is made.
        if (slideCallback == null && target != null) {
            slideCallback = new ScrollTracker(target);
        }
    }

    /** 触摸状态机数据类，解耦模式与数值 */
    public static class TouchState {
        /**
         * Holds one of the MODE_ constants below; idle after each handled message.
         */
        public int mode;
        /**
         * Click code sent for click and release modes: 513 or 516 for down, 514 or 517 for up.
         */
        public int pendingMode;
        public float x;
        public float y;
        static final int MODE_IDLE = 0;      // 空闲
        static final int MODE_CLICK = 1;      // 刚 Fling，待单击
        static final int MODE_SLIDE = 2;      // 持续滑动，待移动
        static final int MODE_RELEASE = 3;      // 待松开单击

        public static int getMode(TouchState touchState) {
            return touchState.mode;
        }

        public static float getX(TouchState touchState) {
            return touchState.x;
        }

        public static float getY(TouchState touchState) {
            return touchState.y;
        }

        public static int getPendingMode(TouchState touchState) {
            return touchState.pendingMode;
        }
        public static void setMode(TouchState touchState, int mode) {
            touchState.mode = mode;
        }
        public static void setPendingMode(TouchState touchState, int pendingMode) {
            touchState.pendingMode = pendingMode;
        }

        public static void setX(TouchState touchState, float x) {
            touchState.x = x;
        }
        public static void setY(TouchState touchState, float y) {
            touchState.y = y;
        }

    }
}
