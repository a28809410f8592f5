/*
 * Turns slide events into relative mouse moves sent to a command sender, while every other touch
 * callback is left empty so no clicks are produced. Only onSlide does any work, converting the
 * distances packed into a Bounds object into one move command per call.
 */
package app.eltania.mousemode;

import app.keyconfig.util.GamePadUtils;
import app.layout.Bounds;

import log.Logger;

import command.CmdSender;

public class SlidingClickBlocker implements TouchListener {

    public CmdSender target;

    public SlidingClickBlocker(CmdSender target) {
        this.target = target;
    }

    @Override
    public void onFling(float distanceX, float distanceY) {

    }

    @Override
    public void onDown() {

    }

    @Override
    public void onRelease() {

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
    public void onSlide(Bounds scrollData) {
        // The Bounds fields serve as carriers here: isVisible is the remap flag, startX the
        // sensitivity, endY the x distance and scale the y distance.
        final boolean isRemap = scrollData.isVisible();
        float sensitivity = scrollData.getStartX();
        float distanceX = scrollData.getEndY();
        float distanceY = scrollData.getScale();
        // Without remap the distance is scaled and truncated, e.g. distance 3.4 at sensitivity 2
        // gives 6.8 and then 6; with remap the raw distance is truncated to 3.
        int x = (int) (isRemap ? distanceX : distanceX * sensitivity);
        int y = (int) (isRemap ? distanceY : distanceY * sensitivity);
        // Both axes are negated before sending, so a distance of 6 becomes a move of -6.
        GamePadUtils.sendMouseMove(-x, -y, target);
        Logger.debugFormat("SlidingCantClickMode", "distanceX=%f, distanceY=%f, x=%d, y=%d, sensitivity=%f"
                , new Object[]{distanceX, distanceY, x, y, sensitivity}, 56, "_SlidingCantClickMode.java");
    }

    @Override
    public void onStateChanged(boolean isRemapMouseMode, int offsetX, int offsetY) {

    }
}
