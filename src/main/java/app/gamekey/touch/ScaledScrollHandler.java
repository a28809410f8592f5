/*
 * Forwards one touch's joystick offsets to the game pad. The base proxy handles each offset first,
 * then scaled integer values are sent with this proxy's joystickKey.
 */
package app.gamekey.touch;

import app.keyconfig.util.GamePadUtils;
import command.CmdSender;
import game.keysubline.SublineManager;

public class ScaledScrollHandler extends BaseJoystickTouchProxy {
    public ScaledScrollHandler(int touchId, CmdSender cmdSender, SublineManager sublineManager) {
        super(touchId, cmdSender, sublineManager);
    }

    @Override
    public void onJoystickOffset(float x, float y) {
        // Runs before the send. The (int) casts below truncate toward zero, so x = -0.257 is sent
        // as -25.
        super.onJoystickOffset(x, y);
        // offsets are passed on scaled by 100
        GamePadUtils.sendMouseMove((int) (x * 100.0f), (int) (100.0f * y), this.cmdSender);
    }
}
