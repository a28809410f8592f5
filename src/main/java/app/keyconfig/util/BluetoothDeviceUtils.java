/*
 * Translates Android gamepad, joystick, D-pad and mouse input events into controller, keyboard and
 * mouse commands, handing each one to GamePadUtils with the caller's CmdSender and KeyCmdWrapper.
 * Source checks such as isGamepad, isJoystick and isMouse let a caller pick a path. dispatchKey,
 * sendSticks, handleTriggers, handleDpadMotion and handleMouseEvent then read axes, hat values or
 * button bits and scale them to command ranges. Two static fields carry state from one event to
 * the next across all devices: the last mouse button mask and whether the previous trigger sample
 * was non-zero. handleTriggers records devices with analog triggers in the current session's key
 * mapper, and dispatchKey checks that record before sending L2/R2 as digital triggers.
 */
package app.keyconfig.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.gamekey.GameKeyInternalService;
import app.gamekey.touch.KeyCodeMap;
import command.CmdSender;
import log.Logger;
import pointer.PointerCaptureProvider;

import com.talmero.pcgo.eltania.key.KeyCmdWrapper;
import com.dalvenix.core.app.BaseApp;

import java.util.HashMap;

public class BluetoothDeviceUtils {


    private static final String TAG = "BluetoothDeviceUtils";

    /**
     * Mouse button bitmask from the previous MotionEvent handled by handleMouseEvent; XOR with the
     * current mask gives the buttons that changed. It is static, so events from different mice
     * update one shared mask.
     */
    public static int lastButtonState;

    /**
     * True when the last sample handled by handleTriggers had either trigger above zero; it lets
     * one all-zero sample through after a press so the release still reaches the target.
     */
    public static boolean hatPressed;

    /**
     * Sends L2 or R2 as a fully pressed or fully released trigger: down gives 1 * 255 = 255 and up
     * gives 0. Any other key code sends nothing.
     */
    public static void sendTriggerKey(int keyCode, boolean isDown, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        int value = isDown ? 1 : 0;
        int data_w = (int) (value * 255F);
        if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
            GamePadUtils.sendLeftTriggerCmd(data_w, isDown, cmdSender, deviceKeyCmd);
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
            GamePadUtils.sendRightTriggerCmd(data_w, isDown, cmdSender, deviceKeyCmd);
        }
    }

    /**
     * Takes the axis value from the current sample when historyPos is negative, otherwise from
     * that historical sample, and returns 0 when the value lies inside the dead zone. The dead
     * zone is the device's reported flat for this axis and source; if the device reports no range
     * for the axis, a fixed flat is used instead. A null device yields 0 without the event being
     * read.
     */
    public static float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos) {
        if (device == null) {
            Logger.warn(TAG, "getCenteredAxis device == null", 352, "_BluetoothDeviceUtils.java");
            return 0F;
        }
        final InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
        // A joystick at rest does not always report an absolute position of
        // (0,0). Use the getFlat() method to determine the range of values
        // bounding the joystick axis center.
        if (range != null) {
            final float flat = range.getFlat();
            final float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
            // Ignore axis values that are within the 'flat' region of the joystick axis center.
            if (Math.abs(value) > flat) {
                return value;
            }
        } else {
            // Fixed dead zone used when the device reports no motion range for this axis.
            final float flat = 0.117647F;
            final float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
            // Ignore axis values that are within the 'flat' region of the joystick axis center.
            if (Math.abs(value) > flat) {
                return value;
            }
        }
        return 0F;
    }


    /**
     * Gets the adapter through the app context; a device without Bluetooth has no adapter and gets
     * false. Both the input-device and GATT profile states are read and logged.
     */
    public static boolean isBluetoothConnected() {
        BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) BaseApp.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        // profile 4: input device (HID host)
        boolean isDeviceConnected = mBluetoothAdapter.getProfileConnectionState(4) == BluetoothProfile.STATE_CONNECTED;
        boolean isGattConnected = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;

        boolean isBluetoothConnect = isDeviceConnected || isGattConnected;
        Logger.infoFormat("BluetoothDeviceUtils", "isBluetoothConnect=%b,isDeviceConnected=%b,isGattConnected=%b",
                new Object[]{isBluetoothConnect, isDeviceConnected, isGattConnected}, 460, "_BluetoothDeviceUtils.java");
        return isDeviceConnected;
    }


    /**
     * Any attached USB device counts, whatever its class; with no UsbManager the result stays
     * false.
     */
    public static boolean isUsbDeviceConnected() {
        boolean isUsbDeviceConnected = false;
        UsbManager mUsbManager = (UsbManager) BaseApp.getContext().getSystemService(Context.USB_SERVICE);

        if (mUsbManager != null) {
            HashMap<String, UsbDevice> devices = mUsbManager.getDeviceList();
            Logger.infoFormat("BluetoothDeviceUtils", "usb deviceList=%s", new Object[]{devices}, 444,
                    "_BluetoothDeviceUtils.java");
            // 检查设备列表中是否包含连接的设备
            isUsbDeviceConnected = !devices.isEmpty();
        }
        return isUsbDeviceConnected;
    }


    // true when the event source is not a D-pad
    public static boolean isDpad(InputEvent event) {
        return (event.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD;
    }

    public static boolean isGamepad(InputEvent event) {
        return (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }

    public static boolean isNavigationKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }
        return false;
    }

    public static boolean isJoystick(InputEvent event) {
        return (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /** Joystick-axis source (sticks, hat); BluetoothProxy asks under this name. */
    public static boolean isTouchpad(InputEvent event) {
        return isJoystick(event);
    }

    public static boolean isKeyboard(InputEvent event) {
        // Events whose device id is -1 count as keyboard input regardless of their source bits.
        return (event.getSource() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD || event.getDeviceId() == -1;
    }

    public static boolean isMouse(InputEvent event) {
        // Matches both absolute pointer mice and relative (captured) mice.
        return (event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE ||
                (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE;
    }

    public static boolean isActionMove(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * 手柄按键，L2/R2 作为触发键处理
     */
    public static void dispatchKey(int keyCode, KeyEvent event, boolean isDown, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        // L2/R2 become digital triggers only for devices whose name handleTriggers has not
        // recorded as having analog triggers, so a pad that reports trigger axes is not driven
        // twice. A device with no name sends nothing for these keys.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_L2 || keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
            InputDevice deviceId = event.getDevice();
            if (deviceId != null && !TextUtils.isEmpty(deviceId.getName())) {
                String productName = deviceId.getName();
                boolean hasTriggerState = GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().hasAnalogTriggerDevice(productName);
                if (!hasTriggerState) {
                    //如果不存在该名称则认为没有A触发
                    sendTriggerKey(keyCode, isDown, cmdSender, deviceKeyCmd);
                }
            }

        } else {
            // Other keys must be in keyMap and are sent once per press: auto-repeat events (repeat
            // count above 0) are dropped, while the up event, with repeat count 0, still goes
            // through.
            boolean isValid = KeyCodeMap.keyMap.get(keyCode, null) != null;
            if (event.getRepeatCount() == 0 && isValid) {
                int keyboardKeyCode = KeyCodeMap.keyMap.get(keyCode);
                GamePadUtils.sendGameControllerCmd(keyboardKeyCode, isDown, cmdSender, deviceKeyCmd);
            }
        }
    }

    public static void handleDpadMotion(InputEvent event, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        if (!isDpad(event)) {
            Logger.warnFormat(TAG, "generic direction > isDpad=%b", new Object[]{isDpad(event)}, 64,
                    "_BluetoothDeviceUtils.java");
            return;
        }
        MotionEvent motionEvent = (MotionEvent) event;

        final float x = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_X);
        final float y = motionEvent.getAxisValue(MotionEvent.AXIS_HAT_Y);


        // Direction bits are left 4, right 8, up 1 and down 2, combined by OR. For example x = -1
        // and y = 1 (down-left) gives 4 | 2 = 6, and a centred hat gives 0. Only exact ±1 values
        // set a bit.
        short keyCode = 0;
        if (Float.compare(x, -1.0F) == 0) {
            //左
            keyCode = 4;
        } else if (Float.compare(x, 1.0F) == 0) {
            //右
            keyCode = 8;
        }
        if (Float.compare(y, -1.0F) == 0) {
            //上
            keyCode |= 1;

        } else if (Float.compare(y, 1.0F) == 0) {
            //下
            keyCode |= 2;

        }
        // Always sent with the pressed flag; a released hat is sent as direction 0.
        GamePadUtils.sendGameControllerDirectionCmd(keyCode, true, cmdSender, deviceKeyCmd);
    }

    /**
     * Reads both sticks from one sample (the current sample when historyPos is negative) and
     * scales each axis from -1..1 to ±32767.
     */
    public static void sendSticks(MotionEvent event, int historyPos, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        InputDevice inputDevice = event.getDevice();

        // 左摇杆
        float x = getCenteredAxis(event, inputDevice,
                MotionEvent.AXIS_X, historyPos);
        float y = getCenteredAxis(event, inputDevice,
                MotionEvent.AXIS_Y, historyPos);

        // 右摇杆
        float r_x = getCenteredAxis(event, inputDevice,
                MotionEvent.AXIS_Z, historyPos);
        float r_y = getCenteredAxis(event, inputDevice,
                MotionEvent.AXIS_RZ, historyPos);
        // Example: x = 0.5 gives (int) 16383.5 = 16383.
        int data_x = (int) (x * 32767);
        int data_y = (int) (y * 32767);
        int data_rx = (int) (r_x * 32767);
        int data_ry = (int) (r_y * 32767);
        // Y is negated because Android reports stick-up as negative, so y = -0.5 becomes -16383
        // and is sent as 16383.
        GamePadUtils.sendLeftStickCmd((short) data_x, (short) (-data_y), cmdSender, deviceKeyCmd);
        GamePadUtils.sendRightStickCmd((short) data_rx, (short) (-data_ry), cmdSender, deviceKeyCmd);

    }

    /**
     * Sends a key found in obbeNiaMap as a keyboard command, once per press; repeats and unmapped
     * codes are dropped.
     */
    public static void sendButtonKey(int keyCode, KeyEvent event, boolean isDown, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        boolean isValid = KeyCodeMap.obbeNiaMap.get(keyCode, null) != null;
        // Only keys with repeat count 0 that are present in obbeNiaMap are sent.
        if (event.getRepeatCount() == 0 && isValid) {
            int keyboardKeyCode = KeyCodeMap.obbeNiaMap.get(keyCode);
            GamePadUtils.sendKeyboardCmdWithData((short) keyboardKeyCode, isDown, cmdSender, deviceKeyCmd);
        }
    }

    //左键
    public static void handlePrimaryButton(MotionEvent event, int changedButtons, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        // left down
        if ((changedButtons & MotionEvent.BUTTON_PRIMARY) != 0) {
            // The button shows up in changedButtons on both press and release, and the current
            // state decides which: set means pressed.
            boolean isValid = (event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0;
            GamePadUtils.sendLeftMouseButton(isValid, cmdSender, deviceKeyCmd);
        }
    }

    //中键
    public static void sendMenuKey(int keyCode, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        // 82: KEYCODE_MENU 按下, 83: KEYCODE_MENU 抬起
        if (keyCode == 82) {
            GamePadUtils.sendMiddleMouseButton(true, cmdSender, deviceKeyCmd);

        } else if (keyCode == 83) {
            GamePadUtils.sendMiddleMouseButton(false, cmdSender, deviceKeyCmd);

        }
    }

    //右键
    public static void handleSecondaryButton(MotionEvent event, int changedButtons, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        // right down
        if (((changedButtons & MotionEvent.BUTTON_SECONDARY) != 0)
                || ((changedButtons & MotionEvent.BUTTON_BACK) != 0)
        ) {
            // Back is treated as a right click too. Either button held reports the right button
            // down, and both released reports it up.
            boolean isValid = (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0 ||
                    (event.getButtonState() & MotionEvent.BUTTON_BACK) != 0;
            GamePadUtils.sendRightMouseButton(isValid, cmdSender, deviceKeyCmd);
        }
    }

    /**
     * Pointer deltas come from the capture provider and are scaled by the session's mouse
     * sensitivity, then truncated. For example, delta 3.6 at rate 1.5 gives 5.4, which is sent as
     * 5.
     */
    public static void sendPointerPosition(MotionEvent event, PointerCaptureProvider pointerCaptureProvider, CmdSender cmdSender) {
        float rate = GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().getMouseSensitivity();
        float deltaX = pointerCaptureProvider.getDeltaX(event);
        float deltaY = pointerCaptureProvider.getDeltaY(event);
        GamePadUtils.sendMouseMove((int) (deltaX * rate), (int) (deltaY * rate), cmdSender);
    }


    /**
     * A MotionEvent goes through scroll, left button, right button and move handling in that
     * order. A KeyEvent is folded into an action-plus-key code and, if that code is in
     * mouseButtonMap, passed to sendMenuKey.
     */
    public static void handleMouseEvent(InputEvent event, PointerCaptureProvider pointerCaptureProvider, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        if (event instanceof MotionEvent) {
            MotionEvent motionEvent = (MotionEvent) event;
            // Drops events whose source is neither exactly relative-mouse nor in the pointer
            // class.
            if (motionEvent.getSource() != InputDevice.SOURCE_MOUSE_RELATIVE &&
                    (motionEvent.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0) {
                return;
            }
            // Any source other than plain SOURCE_MOUSE must have a mouse tool on its first
            // pointer.
            if (motionEvent.getSource() != InputDevice.SOURCE_MOUSE) {
                if (motionEvent.getPointerCount() < 1 || motionEvent.getToolType(0) != MotionEvent.TOOL_TYPE_MOUSE) {
                    return;
                }
            }

            // Example: last mask 0 and now BUTTON_PRIMARY | BUTTON_SECONDARY gives both bits
            // changed, so both button handlers send a press.
            final int changedButtons = motionEvent.getButtonState() ^ lastButtonState;

            handleScroll(motionEvent, cmdSender, deviceKeyCmd);
            // left down
            handlePrimaryButton(motionEvent, changedButtons, cmdSender, deviceKeyCmd);
            // right down
            handleSecondaryButton(motionEvent, changedButtons, cmdSender, deviceKeyCmd);

            sendPointerPosition(motionEvent, pointerCaptureProvider, cmdSender);

            // Updated only after the handlers run, because they need the old mask through
            // changedButtons; the early returns above leave it unchanged.
            lastButtonState = motionEvent.getButtonState();

        } else if (event instanceof KeyEvent) {
            KeyEvent keyNavEvent = (KeyEvent) event;
            // Back key events produce no mouse command.
            if (keyNavEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return;
            }
            // ACTION_DOWN is 0 and ACTION_UP is 1, so OR with KEYCODE_MENU (82) gives 82 for a
            // press and 83 for a release, the two values sendMenuKey acts on.
            int eventype = keyNavEvent.getAction() | keyNavEvent.getKeyCode();
            boolean isValid = KeyCodeMap.mouseButtonMap.get(eventype, null) != null;
            if (!isValid) {
                Logger.warnFormat(TAG, "mouse > errror isValid=%b", new Object[]{isValid}, 261,
                        "_BluetoothDeviceUtils.java");
                return;
            }
            sendMenuKey(eventype, cmdSender, deviceKeyCmd);
        }

    }

    /**
     * 鼠标滚动
     */
    public static void handleScroll(MotionEvent event, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        //得到滑轮的位置
        if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            // Only the sign of the vertical wheel is kept. Each scroll event sends a fixed step of
            // +120 or -120 whatever its size, and horizontal scrolling is ignored.
            if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) != 0) {
                int delta_y = event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0. ? 120 : -120;
                GamePadUtils.sendMouseWheel(delta_y, cmdSender, deviceKeyCmd);
            }
        }
    }

    public static void handleTriggers(MotionEvent event, int historyPos, CmdSender cmdSender, KeyCmdWrapper deviceKeyCmd) {
        // The left trigger is read from AXIS_BRAKE and the right from AXIS_GAS, using the current
        // sample when historyPos is negative.
        final float leftTrigger = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_BRAKE) : event.getHistoricalAxisValue(MotionEvent.AXIS_BRAKE, historyPos);
        final float rightTrigger = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_GAS) : event.getHistoricalAxisValue(MotionEvent.AXIS_GAS, historyPos);

        final boolean l_trigger = leftTrigger == 0 && rightTrigger == 0;
        // Samples with both triggers at 0 are skipped unless the previous sample was non-zero, so
        // a release is sent once and idle motion sends nothing. Example: L = 0.5 sends 127
        // pressed, the next 0/0 sample sends 0 released, and further 0/0 samples are dropped.
        if (!l_trigger || hatPressed) {
            GamePadUtils.sendLeftTriggerCmd((int) (leftTrigger * 255F), leftTrigger > 0, cmdSender, deviceKeyCmd);
            GamePadUtils.sendRightTriggerCmd((int) (rightTrigger * 255F), rightTrigger > 0, cmdSender, deviceKeyCmd);
        }
        hatPressed = !l_trigger;
        InputDevice device = event.getDevice();
        // A device that reports a non-zero trigger axis is recorded by name, and from then on
        // dispatchKey stops sending its L2/R2 key events as triggers.
        if (hatPressed && device != null && !TextUtils.isEmpty(device.getName())) {
            String productName = device.getName();
            GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().addAnalogTriggerDevice(productName);
        }
    }
}
