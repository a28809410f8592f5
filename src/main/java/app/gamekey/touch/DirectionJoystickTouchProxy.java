/*
 * Turns a touch joystick's angle into one or two directional key presses taken from the first four
 * entries of the key model's cmd array. angleMap maps an angle in degrees to a bit mask,
 * buildCmdPair turns each set bit into a key code, and sendDirectionKeys presses or releases the
 * codes held in currentCmd. A down replaces currentCmd, and a move releases the old keys and
 * switches when the direction changes. An up releases whatever currentCmd holds. A handler message
 * queued for each pressed key code suppresses repeated presses of that key for 50 ms.
 */
package app.gamekey.touch;

import android.os.Handler;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import app.gamekey.GameKeyInternalService;
import app.keyconfig.util.GamePadUtils;
import app.util2.ThreadUtil;

import game.keysubline.SublineManager;

import java.util.ArrayList;
import java.util.List;

import command.CmdSender;

import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import log.Logger;

import pelbevio.nano.Gameconfig.KeyModel;
import pelbevio.nano.Gameconfig;

public class DirectionJoystickTouchProxy extends BaseJoystickTouchProxy {
    /**
     * Holds the keys currently pressed; it is replaced on down and on a direction change, and it
     * is left in place after up.
     */
    public DirectionCmdPair currentCmd;
    public RangeMap<Double, Integer> angleMap = TreeRangeMap.create();
    /**
     * Serves only as a timer: each message's what value is a key code, so hasMessages(keyCode)
     * tells whether that key was pressed in the last 50 ms.
     */
    public final Handler handler = new Handler(ThreadUtil.getLooper(2));

    public DirectionJoystickTouchProxy(int keyIndex, CmdSender sender, SublineManager manager) {
        super(keyIndex, sender, manager);
        initAngleMap();
    }

    @Override
    public void onJoystickDown(View view, float x, float y, double angle) {
        // Angles below 0, or at 360 and above, fall in no range, so the touch is ignored.
        Integer direction = angleMap.get(angle);  // angle to direction
        if (direction == null) {
            return;
        }
        if (currentCmd != null) currentCmd.clear();
        // buildCmdPair can return null; sendDirectionKeys then does nothing, and moves are ignored
        // until a later down succeeds.
        currentCmd = buildCmdPair(angleMap.get(angle));  // KeyModel to CmdPair
        sendDirectionKeys(true);
    }

    @Override
    public void onJoystickMove(View view, float x, float y, double angle) {
        if (angleMap.get(angle) == null || currentCmd == null) {
            return;
        }
        DirectionCmdPair newCmdPair = buildCmdPair(angleMap.get(angle));
        if (newCmdPair == null){
            Logger.info("DirectionJoystickTouchProxy", "cmdPair is null", 85, "_DirectionJoystickTouchProxy.java");
            return;
        }
        // changed holds sameCommand's result, which is true when both pairs list the same codes in
        // the same order; only a false result releases the old keys and switches to the new pair.
        boolean changed = currentCmd.sameCommand(newCmdPair);
        if (currentCmd != null && !changed) {
            sendDirectionKeys(false);
            currentCmd = newCmdPair;
        }
        // Sends a press for currentCmd again; keys still inside their 50 ms window are skipped by
        // sendDirectionKeys.
        if (newCmdPair.getCodes() != null && newCmdPair.getCodes().size() > 0) {
            sendDirectionKeys(true);
        }
    }

    @Override
    public void onJoystickUp(View view, float x, float y, double angle) {
        sendDirectionKeys(false);
    }

    /**
     * The parameter is a direction mask from angleMap, not degrees: bit 1 selects cmd[0], 2
     * selects cmd[1], 4 selects cmd[2] and 8 selects cmd[3]. For example, a 30-degree angle gives
     * 0x6, which yields codes cmd[1] then cmd[2].
     */
    public final DirectionCmdPair buildCmdPair(int angle) {
        Gameconfig.KeyModel keyModel = GameKeyInternalService.INSTANCE.getKeyModelProvider().getKeyModel(index);
        if (keyModel == null) {
            Logger.error("DirectionJoystickTouchProxy", " onDirectionDown, keyModel is null", 139, "_DirectionJoystickTouchProxy.java");
            return null;
        }
        DirectionCmdPair pair = new DirectionCmdPair();
        int[] cmdKeys = keyModel.keyData.cmd;
        // With fewer than four entries, the array cannot cover all four bits, so the pair is
        // rejected instead of being indexed past its end.
        if (cmdKeys.length < 4) {
            Logger.error("DirectionJoystickTouchProxy", " onDirectionDown, cmd length < 4", 145, "_DirectionJoystickTouchProxy.java");
            return null;
        }

        // build CmdPair
        if ((angle & 1) == 1) {
            int upKey = cmdKeys[0];
            pair.addCode(upKey, new CmdKeyPair(upKey, 1));
        }
        if ((angle & 2) == 2) {
            int downKey = cmdKeys[1];
            pair.addCode(downKey, new CmdKeyPair(downKey, 2));
        }
        if ((angle & 4) == 4) {
            int leftKey = cmdKeys[2];
            pair.addCode(leftKey, new CmdKeyPair(leftKey, 4));
        }
        if ((angle & 8) == 8) {
            int rightKey = cmdKeys[3];
            pair.addCode(rightKey, new CmdKeyPair(rightKey, 8));
        }

        Logger.debugFormat("DirectionJoystickTouchProxy", "getDirection: %d ", new Object[]{angle}, 172, "_DirectionJoystickTouchProxy.java");
        return pair;
    }

    // joystick angle ranges to direction bit masks
    public final void initAngleMap() {
        // Later puts override overlapping ranges, so 22.5 itself maps to 0x6 and not 0x2, and 360
        // maps to nothing. Each 45-degree sector yields one or two bits, which fits the two-code
        // limit in addCode.
        angleMap.put(Range.closed(0.0, 22.5), 0x2);
        angleMap.put(Range.closedOpen(337.5, 360.0), 0x2);
        angleMap.put(Range.closedOpen(22.5, 67.5), 0x6);
        angleMap.put(Range.closedOpen(67.5, 112.5), 0x4);
        angleMap.put(Range.closedOpen(112.5, 157.5), 0xC);
        angleMap.put(Range.closedOpen(157.5, 202.5), 0x8);
        angleMap.put(Range.closedOpen(202.5, 247.5), 0x9);
        angleMap.put(Range.closedOpen(247.5, 292.5), 0x1);
        angleMap.put(Range.closedOpen(292.5, 337.5), 0x3);
    }

    /**
     * operType 6 makes sendKey send controller direction commands; any other type, or a missing
     * model, sends keyboard commands.
     */
    public final boolean isDirectionMode() {
        Gameconfig.KeyModel model = GameKeyInternalService.INSTANCE.getKeyModelProvider().getKeyModel(index);
        return model != null && model.keyData.operType == 6;
    }

    public final void sendDirectionKeys(boolean down) {
        if (currentCmd == null || currentCmd.getCodes().size() <= 0) return;
        for (Integer keyCode : currentCmd.getCodes()) {
            // A -1000 code ends the loop, so any codes after it in the list are neither pressed
            // nor released.
            if (keyCode == -1000) {
                return;
            }
            if (down) {
                // A pending message means this key was pressed within the last 50 ms, so the
                // repeated press is skipped.
                if (handler.hasMessages(keyCode)) {
                    continue;
                }

                sendKey(keyCode, true);
                handler.sendEmptyMessageDelayed(keyCode, 50);
            } else {
                // Removing the pending message lets the next press of this key go through at once.
                if (handler.hasMessages(keyCode)) {
                    handler.removeMessages(keyCode);
                }
                sendKey(keyCode, false);
            }
        }
    }

    public final void sendKey(int keyCode, boolean down) {
        if (isDirectionMode()) {
            GamePadUtils.sendGameControllerDirectionCmd((short) keyCode, down, cmdSender, keyCmd);
        } else {
            GamePadUtils.sendKeyboardCmdWithData(keyCode, down, cmdSender, keyCmd);
        }
    }

    public class CmdKeyPair extends Pair<Integer, Integer> {
        public CmdKeyPair(Integer keycode, Integer bit) {
            super(keycode, bit);
        }
    }

    public class DirectionCmdPair {
        public final List<Integer> cmdCodes = new ArrayList<>();
        public final ArrayMap<Integer, CmdKeyPair> cmdMap = new ArrayMap<>();

        /**
         * Order matters, and only sizes 1 and 2 are compared; two empty pairs return false.
         */
        public boolean sameCommand(DirectionCmdPair otherPair) {
            boolean same = false;

            int pairSize = cmdCodes.size();
            int otherPairSize = otherPair.getCodes().size();
            if (pairSize != otherPairSize) {
                return false;
            } else {
                if (cmdCodes.size() == 1) {
                    same = cmdCodes.get(0).equals(otherPair.getCodes().get(0));
                } else if (cmdCodes.size() == 2) {
                    same = cmdCodes.get(0).equals(otherPair.getCodes().get(0)) && cmdCodes.get(1).equals(otherPair.getCodes().get(1));
                }
            }
            return same;
        }

        public List<Integer> getCodes() {
            return cmdCodes;
        }

        /**
         * A key that is already present moves to the end; once two codes are stored, further new
         * codes are dropped.
         */
        public void addCode(int key, CmdKeyPair data) {
            int index = cmdCodes.indexOf(key);
            if (index != -1) {
                cmdCodes.remove(index);
            }

            if (cmdCodes.size() >= 2) {
                return;
            }

            cmdCodes.add(key);
            cmdMap.put(key, data);
        }

        public void clear() {
            cmdCodes.clear();
            cmdMap.clear();
        }
    }

}
