/*
 * Maps a mouse-mode number to a listener: 0 gives the no-op listener, 1 touch mode, 3 the sliding
 * blocker, and any other value, 2 included, gives SlidingMode.
 */
package app.eltania.mousemode;

import command.CmdSender;

public class TouchListenerFactory {
    public static TouchListener create(int mode, CmdSender target) {
        switch (mode) {
            case 0:
                return new NoOpTouchListener();
            case 1:  // 触控模式
                return new TouchModeListener(target);
            case 3:  // 滑动不能点击
                return new SlidingClickBlocker(target);
            default:
                return new SlidingMode(target);
        }
    }
}
