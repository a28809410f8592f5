/*
 * Sends a touch joystick's offset as an analog stick command, to the left stick when the key
 * model's operType is 4 and to the right stick otherwise. Offsets are fractions scaled to the
 * signed 16-bit stick range, and releasing the joystick sends a centered 0, 0 to the same stick.
 */
package app.gamekey.touch;

import android.view.View;

import app.gamekey.GameKeyInternalService;
import app.keyconfig.util.GamePadUtils;

import game.keysubline.SublineManager;

import command.CmdSender;

import pelbevio.nano.Gameconfig.KeyModel;
import pelbevio.nano.Gameconfig;

public class LeftStickTouchProxy extends BaseJoystickTouchProxy {
    public LeftStickTouchProxy(int keyIndex, CmdSender sender, SublineManager manager) {
        super(keyIndex, sender, manager);
    }

    @Override
    public void onJoystickUp(View view, float x, float y, double angle) {
        super.onJoystickUp(view, x, y, angle);
        if (isStickMode()) {
            GamePadUtils.sendLeftStickCmd((short) 0, (short) 0, cmdSender, keyCmd);
        } else {
            GamePadUtils.sendRightStickCmd((short) 0, (short) 0, cmdSender, keyCmd);
        }
    }

    @Override
    public void onJoystickOffset(float deltaPercentX, float deltaPercentY) {
        super.onJoystickOffset(deltaPercentX, deltaPercentY);
        if (isStickMode()) {
            // Expects fractions from -1 to 1: 1.0 gives 32767, and 0.5 gives 16383 after
            // truncation; larger magnitudes wrap when narrowed to short.
            GamePadUtils.sendLeftStickCmd((short) (deltaPercentX * 32767f), (short) (deltaPercentY * 32767f), cmdSender, keyCmd);
        } else {
            GamePadUtils.sendRightStickCmd((short) (deltaPercentX * 32767f), (short) (deltaPercentY * 32767f), cmdSender, keyCmd);
        }
    }

    /**
     * The mode is read from the key model on every call, and a missing model selects the right
     * stick.
     */
    public final boolean isStickMode() {
        Gameconfig.KeyModel model = GameKeyInternalService.INSTANCE.getKeyModelProvider().getKeyModel(index);
        if (model == null) return false;
        return model.keyData.operType == 4;
    }
}
