/*
 * Turns 14-byte reports from a Bluetooth keyboard-and-mouse device into key, button, wheel and
 * pointer-move commands sent through a CmdSender. handleReport filters the reports. parseKeyReport
 * collects every code held in a report and compares it with pressedKeys from the previous report,
 * producing release events and then press events. dispatchEvents converts each event's code with
 * toVirtualKey and calls the matching GamePadUtils sender. handleMotion sends the pointer deltas
 * from the last three bytes after the buttons, and because pressedKeys carries state between
 * reports, reports must arrive in order.
 */
package app.bluetooth2;

import app.gamekey.GameKeyInternalService;
import app.keyconfig.util.GamePadUtils;

import android.util.Log;

import androidx.annotation.Nullable;

import com.talmero.pcgo.eltania.key.KeyCmdWrapper;

import java.util.ArrayList;
import java.util.List;

import command.CmdSender;
import obbenia.StateListener;

public class BluetoothKeyParser {

    /**
     * Codes held as of the last parsed report, numbered as parseKeyReport builds them: raw slot
     * bytes, 100-106 for mouse bits and 108-115 for modifier bits. After each dispatch the whole
     * list is replaced by the current report's codes.
     */
    public List<Integer> pressedKeys = new ArrayList<>();
    public CmdSender target;
    /**
     * Optional. When set, it gets onStateChanged(true, false) after a batch that sent at least one
     * command, and after each nonzero pointer move.
     */
    public StateListener listener;

    /**
     * Created only when the user session enables the wrapper. Otherwise it stays null and is
     * passed as null to every GamePadUtils call.
     */
    @Nullable
    public KeyCmdWrapper keyCmd;

    public BluetoothKeyParser(CmdSender target) {
        this.target = target;
        if (GameKeyInternalService.INSTANCE.getUserSession().isKeyCmdWrapperEnabled()) {
            keyCmd = new KeyCmdWrapper();
            keyCmd.setFromDevice(true);
        }
    }

    /**
     * Only reports of exactly 14 bytes whose byte 9 has its top bit set are parsed; everything
     * else is dropped. Through this entry point, the mouse-bit branch of parseKeyReport therefore
     * always runs.
     */
    public void handleReport(byte[] args) {
        if (args.length > 3 && args.length == 14 && (args[9] & (byte) 0x80) == (byte) 0x80) {
            parseKeyReport(args);
        }
    }

    /**
     * Reads indexes up to 13, so shorter input throws ArrayIndexOutOfBoundsException. Bytes 1-5
     * are key slots, byte 8 holds modifier bits, byte 9 holds mouse bits and bytes 11-13 hold the
     * packed deltas. Bytes 0, 6, 7 and 10 are not read.
     */
    public final void parseKeyReport(byte[] args) {
        List<Integer> currentKeys = new ArrayList<>();
        BluetoothButtonEvent event;

        // The mask and cast leave the signed byte unchanged, so a slot value above 127 becomes a
        // negative int. toVirtualKey maps such a value to 0, and dispatchEvents skips it.
        byte key1 = (byte) (args[1] & 0xFF);
        byte key2 = (byte) (args[2] & 0xFF);
        byte key3 = (byte) (args[3] & 0xFF);
        byte key4 = (byte) (args[4] & 0xFF);
        byte key5 = (byte) (args[5] & 0xFF);

        byte modifierByte = args[8];
        byte mouseByte = args[9];

        byte motion0 = (byte) (args[11] & 0xFF);
        byte motion1 = (byte) (args[12] & 0xFF);
        byte motion2 = (byte) (args[13] & 0xFF);

        // Slots are collected from 5 down to 1, and a zero slot counts as empty. If the same code
        // sits in two slots and was not held before, two press events are sent for it.
        if (key5 != 0) {
            currentKeys.add((int) key5);
        }
        if (key4 != 0) {
            currentKeys.add((int) key4);
        }
        if (key3 != 0) {
            currentKeys.add((int) key3);
        }
        if (key2 != 0) {
            currentKeys.add((int) key2);
        }
        if (key1 != 0) {
            currentKeys.add((int) key1);
        }
        // modifier bits of byte 8
        if ((args[8] & 0x01) != 0) {
            // Each modifier bit gets its own code in 108-115. For example, byte 8 = 0x03 adds 109
            // and 108, which toVirtualKey maps to 162 and 160.
            currentKeys.add(109);
        }
        if ((args[8] & 0x02) != 0) {
            currentKeys.add(108);
        }
        if ((args[8] & 0x04) != 0) {
            currentKeys.add(111);
        }
        if ((args[8] & 0x08) != 0) {
            currentKeys.add(110);
        }
        if ((args[8] & 0x10) != 0) {
            currentKeys.add(113);
        }
        if ((args[8] & 0x20) != 0) {
            currentKeys.add(112);
        }
        if ((args[8] & 0x40) != 0) {
            currentKeys.add(115);
        }
        if ((args[8] & 0x80) != 0) {
            currentKeys.add(114);
        }

        // button bits of byte 9 are read only when its top bit is set
        boolean mouseReport = mouseByte < 0;
        if (mouseReport) {
            // Byte 9 = 0x81 adds 100, which becomes 1 and is sent as the left button. Bit 0x02
            // gives 101 and then 3 (right button), and bit 0x04 gives 102 and then 2 (middle
            // button).
            if ((args[9] & 0x01) != 0) {
                currentKeys.add(100);
            }

            if ((args[9] & 0x04) != 0) {
                currentKeys.add(102);
            }

            if ((args[9] & 0x02) != 0) {
                currentKeys.add(101);
            }

            // Bits 0x10 and 0x08 give 103 and 104, which toVirtualKey maps to 0, so they are
            // dropped. Bits 0x20 and 0x40 give 105 and 106, which become wheel steps.
            if ((args[9] & 0x10) != 0) {
                currentKeys.add(103);
            }
            if ((args[9] & 0x08) != 0) {
                currentKeys.add(104);
            }
            // Because of the comparison below, a wheel bit held over several reports yields one
            // step; the bit must clear and then set again to send another.
            if ((args[9] & 0x20) != 0) {
                currentKeys.add(105);
            }

            if ((args[9] & 0x40) != 0) {
                currentKeys.add(106);
            }
        }


        // Releases for codes that disappeared are built before presses for new codes. When one key
        // is swapped for another within a single report, the old key is therefore released first.
        List<BluetoothButtonEvent> events = new ArrayList<>();
        for (int i = 0; i < pressedKeys.size(); i++) {
            if (!currentKeys.contains(pressedKeys.get(i))) {
                event = new BluetoothButtonEvent();
                event.setKeyCode(toVirtualKey(pressedKeys.get(i)));
                event.setPressed(false);
                event.setSysKey(isSupportedKey(pressedKeys.get(i)));
                events.add(event);
            }
        }
        for (int i = 0; i < currentKeys.size(); i++) {
            if (!pressedKeys.contains(currentKeys.get(i))) {
                event = new BluetoothButtonEvent();
                event.setKeyCode(toVirtualKey(currentKeys.get(i)));
                event.setPressed(true);
                event.setSysKey(isSupportedKey(currentKeys.get(i)));
                events.add(event);
            }
        }
        // pressedKeys changes only after dispatch returns. If dispatch throws, the next report is
        // compared against the older state.
        dispatchEvents(events, target);
        pressedKeys.clear();
        pressedKeys.addAll(currentKeys);

        handleMotion(motion0, motion1, motion2);
    }

    /**
     * True for the codes that modifier and mouse bits produce (100-106 and 108-115). A raw slot
     * value in these ranges also matches, since it shares the numbering.
     */
    public final boolean isSupportedKey(int keyCode) {
        if (keyCode >= 103 && keyCode <= 106) {
            return true;
        }
        if (keyCode >= 108 && keyCode <= 115) {
            return true;
        }
        if (keyCode >= 100 && keyCode <= 102) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty list does nothing, not even the listener call. Code 0 is skipped. Code -1
     * scrolls by +120 and -2 by -120. Codes 1-3 go to the mouse-button senders with the press
     * state. Other codes up to 3 match no case and send nothing, and anything above 3 goes out as
     * a keyboard command.
     */
    public final void dispatchEvents(List<BluetoothButtonEvent> events, CmdSender target) {

        boolean handled = false;

        if (events != null && events.size() > 0) {
            Log.d("BluetoothFeizhi", "keyBoardMouseEventHandler:" + events);
            for (BluetoothButtonEvent event : events) {
                short keyCode = event.getKeyCode();
                boolean eventType = event.isPressed();

                if (keyCode == 0) {
                    continue;
                }
                // Wheel codes send one step for the press event only. The release event sends
                // nothing.
                if (keyCode == -1) {
                    //mouseWheel
                    if (eventType) {
                        GamePadUtils.sendMouseWheel(120, target, keyCmd);
                        handled = true;
                    }
                } else if (keyCode == -2) {
                    //mouseWheel
                    if (eventType) {
                        GamePadUtils.sendMouseWheel(-120, target, keyCmd);
                        handled = true;
                    }
                } else if (keyCode <= 3) {
                    switch ((int) keyCode) {
                        case 1:
                            GamePadUtils.sendLeftMouseButton(eventType, target, keyCmd);
                            handled = true;
                            break;
                        case 2:
                            GamePadUtils.sendMiddleMouseButton(eventType, target, keyCmd);
                            handled = true;
                            break;
                        case 3:
                            GamePadUtils.sendRightMouseButton(eventType, target, keyCmd);
                            handled = true;
                            break;
                    }
                } else {
                    GamePadUtils.sendKeyboardCmdWithData(keyCode, eventType, this.target, keyCmd);
                    handled = true;
                }
            }
            // Fires once per batch, and only if some event reached a sender. A batch holding only
            // zero codes or wheel releases does not fire it.
            if (listener != null && handled) {
                listener.onStateChanged(true, false);
            }
        }
    }

    public final void handleMotion(int lowByte, int midByte, int highByte) {
        // Sensitivity is read from the current session on every call, so a change applies from the
        // next motion.
        float speed = GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().getMouseSensitivity();

        // two signed 12-bit deltas packed into three bytes
        int x = (midByte << 8 & 0xF00) | (lowByte & 0xFF);
        // x takes all of lowByte plus the low nibble of midByte as bits 8-11, and bit 11 is
        // sign-extended. For example, lowByte 0xFF with midByte 0x0F gives 0xFFF, which becomes
        // -1.
        if ((x & 0x800) != 0) {
            x |= 0xFFFFF000;
        }

        // y takes the high nibble of midByte as its low 4 bits and highByte as bits 4-11. For
        // example, midByte 0x10 with highByte 0 gives 1, and midByte 0xF0 with highByte 0xFF gives
        // 0xFFF, which becomes -1.
        int y = (highByte << 4 & 0xFF0) | (midByte >> 4 & 0xF);
        if ((y & 0x800) != 0) {
            y |= 0xFFFFF000;
        }

        if (x != 0 || y != 0) {
            // The cast truncates toward zero, so at sensitivity 0.5 a delta of 1 becomes 0. That
            // move is still sent and still notifies the listener, because the check above uses the
            // raw deltas.
            int x2 = (int) (speed * (float) x);
            int y2 = (int) (speed * (float) y);
            Log.d("BluetoothFeizhi", "motionEventHandler:[" + lowByte + ", " + midByte + ", " + highByte + "] spped:"+speed+" result:[" + x2 + ", " + y2 + "]");
            GamePadUtils.sendMouseMove(x2, y2, target);
            if (listener != null) {
                listener.onStateChanged(true, false);
            }
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Arithmetic ranges map 30-38 to 49-57, 4-29 to 65-90, 58-69 to 112-123 and 89-97 to 97-105;
     * other codes go through the table. A result of 0 means skip, -1 and -2 are wheel directions,
     * and 1-3 are mouse buttons. Unlisted codes give 0 and log a warning, while 50, 103, 104, 116
     * and 240 give 0 without a warning.
     */
    public final short toVirtualKey(int keyCode) {

        int virtualKey = 0;

        if (keyCode >= 30 && keyCode <= 38) {
            virtualKey = keyCode + 49 - 30;
        } else if (keyCode >= 4 && keyCode <= 29) {
            virtualKey = 65 + (keyCode - 4);
        } else if (keyCode >= 58 && keyCode <= 69) {
            virtualKey = (keyCode + 112 - 58);
        } else if (keyCode >= 89 && keyCode <= 97) {
            // keypad 1-9
            virtualKey = keyCode + 97 - 89;
        } else {
            switch (keyCode) {
                case 39:
                    virtualKey = 48;
                    break;
                case 40:
                    virtualKey = 13;
                    break;
                case 41:
                    virtualKey = 27;
                    break;
                case 42:
                    virtualKey = 8;
                    break;
                case 43:
                    virtualKey = 9;
                    break;
                case 44:
                    virtualKey = 32;
                    break;
                case 45:
                    virtualKey = 189;
                    break;
                case 46:
                    virtualKey = 187;
                    break;
                case 47:
                    virtualKey = 219;
                    break;
                case 48:
                    virtualKey = 221;
                    break;
                case 49:
                    virtualKey = 220;
                    break;
                case 51:
                    virtualKey = 186;
                    break;
                case 52:
                    virtualKey = 222;
                    break;
                case 53:
                    virtualKey = 192;
                    break;
                case 54:
                    virtualKey = 188;
                    break;
                case 55:
                    virtualKey = 190;
                    break;
                case 56:
                    virtualKey = 191;
                    break;
                case 57:
                    virtualKey = 20;
                    break;
                case 70:
                    virtualKey = 154;
                    break;
                case 71:
                    virtualKey = 145;
                    break;
                case 72:
                    virtualKey = 19;
                    break;
                case 73:
                    virtualKey = 155;
                    break;
                case 74:
                    virtualKey = 36;
                    break;
                case 75:
                    virtualKey = 33;
                    break;
                case 76:
                    virtualKey = 46;
                    break;
                case 77:
                    virtualKey = 35;
                    break;
                case 78:
                    virtualKey = 34;
                    break;
                case 79:
                    virtualKey = 39;
                    break;
                case 80:
                    virtualKey = 37;
                    break;
                case 81:
                    virtualKey = 40;
                    break;
                case 82:
                    virtualKey = 38;
                    break;
                case 83:
                    virtualKey = 144;
                    break;
                case 84:
                    virtualKey = 111;
                    break;
                case 85:
                    virtualKey = 106;
                    break;
                case 86:
                    virtualKey = 109;
                    break;
                case 87:
                    virtualKey = 107;
                    break;
                case 88:
                    virtualKey = 108;
                    break;
                case 98:
                    virtualKey = 96;
                    break;
                case 99:
                    virtualKey = 110;
                    break;
                case 100:
                    virtualKey = 1;
                    break;
                case 101:
                    virtualKey = 3;
                    break;
                case 102:
                    virtualKey = 2;
                    break;
                case 105:
                    virtualKey = -1;
                    break;
                case 106:
                    virtualKey = -2;
                    break;
                case 108:
                    virtualKey = 160;
                    break;
                case 109:
                    virtualKey = 162;
                    break;
                case 110:
                    virtualKey = 91;
                    break;
                case 111:
                    virtualKey = 164;
                    break;
                case 112:
                    virtualKey = 161;
                    break;
                case 113:
                    virtualKey = 163;
                    break;
                case 114:
                    virtualKey = 92;
                    break;
                case 115:
                    virtualKey = 165;
                    break;
                case 50:
                case 103:
                case 104:
                case 116:
                case 240:
                    virtualKey = 0;
                    break;
                default:
                    Log.w("BluetoothFeizhi", "BY No key for " + keyCode);
                    break;
            }
        }
        return (short) (virtualKey);
    }
}
