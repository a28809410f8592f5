/*
 * Routes input events from external mice, keyboards, touchpads and gamepads to command-sending
 * helpers, and reports whether each event was consumed. onGenericMotion and onKeyEvent first log
 * the event under a rate limit. They then run every matching device branch in turn, and finally
 * notify the state listener and the connection reporter with the same handled flag. The
 * KeyCmdWrapper built in the constructor is passed to every helper call, so helpers receive null
 * when game-key settings were disabled at construction time.
 */
package app.gamekey.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppInfo;
import app.gamekey.GameKeyInternalService;
import app.keyconfig.util.BluetoothDeviceUtils;
import app.keyconfig.util.ExternalDevicesReportUtils;

import com.talmero.pcgo.eltania.key.KeyCmdWrapper;

import obbenia.StateListener;

import command.CmdSender;

import log.Logger;

import throttle.ThrottleLimiter;

import pointer.PointerCaptureProvider;

public class BluetoothProxy {
    private static final String TAG = "BluetoothProxy";
    public ThrottleLimiter eventLimiter = new ThrottleLimiter();
    public StateListener listener;
    @Nullable
    public KeyCmdWrapper keyCmdWrapper;

    public BluetoothProxy(@NonNull StateListener listener) {
        this.listener = listener;
        // The settings are read once here, so enabling them later does not create a wrapper for
        // this instance.
        if (GameKeyInternalService.INSTANCE.getSettings().isEnabled()) {
            keyCmdWrapper = new KeyCmdWrapper();
            keyCmdWrapper.setFromDevice(true);
        }
    }

    public boolean onGenericMotion(final MotionEvent event, final PointerCaptureProvider pointerProvider, final CmdSender cmdSender) {
        processGeneric(event);
        boolean handled = false;
        // Pointer movement reported by the capture provider counts as mouse input even when the
        // event source is not classified as a mouse.
        if (BluetoothDeviceUtils.isMouse(event) || pointerProvider.hasMovement(event)) {
            handled = true;
            BluetoothDeviceUtils.handleMouseEvent(event, pointerProvider, cmdSender, keyCmdWrapper);
        }
        // This block and the mouse block above can both run for one event; handled becomes true if
        // either matches.
        if (BluetoothDeviceUtils.isTouchpad(event) && BluetoothDeviceUtils.isActionMove(event)) {
            handled = true;
            BluetoothDeviceUtils.handleDpadMotion(event, cmdSender, keyCmdWrapper);
            int historySize = event.getHistorySize();
            // Batched historical samples are replayed oldest first, so stick and trigger state
            // follows every intermediate position; index -1 then sends the current sample.
            for (int historyIndex = 0; historyIndex < historySize; historyIndex++) {
                BluetoothDeviceUtils.sendSticks(event, historyIndex, cmdSender, keyCmdWrapper);
                BluetoothDeviceUtils.handleTriggers(event, historyIndex, cmdSender, keyCmdWrapper);
            }
            BluetoothDeviceUtils.sendSticks(event, -1, cmdSender, keyCmdWrapper);
            BluetoothDeviceUtils.handleTriggers(event, -1, cmdSender, keyCmdWrapper);
        }
        // The second argument says whether the event came from a touchpad or a gamepad, regardless
        // of whether it was handled.
        if (listener != null) listener.onStateChanged(handled, BluetoothDeviceUtils.isTouchpad(event) || BluetoothDeviceUtils.isGamepad(event));
        ExternalDevicesReportUtils.reportDeviceConnection(handled, event);
        return handled;
    }

    public boolean onKeyEvent(final int keyCode, final KeyEvent event, final boolean down, final PointerCaptureProvider pointerProvider, final CmdSender cmdSender) {
        processKeyAction(keyCode, event, down);
        boolean handled = false;
        if (BluetoothDeviceUtils.isMouse(event)) {
            handled = true;
            BluetoothDeviceUtils.handleMouseEvent(event, pointerProvider, cmdSender, keyCmdWrapper);
        }
        // Gamepad keys and navigation keys are excluded here, so a gamepad button goes out once,
        // through dispatchKey below, and not also as a keyboard key.
        if (BluetoothDeviceUtils.isKeyboard(event) && !BluetoothDeviceUtils.isGamepad(event) && !BluetoothDeviceUtils.isNavigationKey(event)) {
            handled = true;
            BluetoothDeviceUtils.sendButtonKey(keyCode, event, down, cmdSender, keyCmdWrapper);
        }
        if (BluetoothDeviceUtils.isGamepad(event)) {
            handled = true;
            BluetoothDeviceUtils.dispatchKey(keyCode, event, down, cmdSender, keyCmdWrapper);
        }
        if (listener != null) listener.onStateChanged(handled, BluetoothDeviceUtils.isTouchpad(event) || BluetoothDeviceUtils.isGamepad(event));
        ExternalDevicesReportUtils.reportDeviceConnection(handled, event);
        return handled;
    }

    public final void processKeyAction(int keyCode, KeyEvent event, boolean down) {
        // Logs unless the limiter reports this key as limited, and always logs in debug builds; it
        // runs before any handling, so every event passes through it.
        if (!eventLimiter.isLimited("event_key", 5000) || AppInfo.isDebug()) {
            Logger.infoFormat(TAG, "processKeyAction >>> isMouse(%b), isKeyborad(%b), isGamepad(%b), isInterceptKey(%b) keyCode=%d, isDown(%b), event=%s, source=%d", new Object[]{BluetoothDeviceUtils.isMouse(event), BluetoothDeviceUtils.isKeyboard(event), BluetoothDeviceUtils.isGamepad(event),  BluetoothDeviceUtils.isNavigationKey(event), keyCode, down, event.toString(), event.getSource()}, 148, "_BluetoothProxy.java");
        }
    }

    public final void processGeneric(MotionEvent event) {
        if (!eventLimiter.isLimited("event_motion", 5000) || AppInfo.isDebug()) {
            Logger.infoFormat(TAG, "processGeneric >>> isMouse(%b), isJoystick(%b), isMoveEvent(%b), event=%s", new Object[]{BluetoothDeviceUtils.isMouse(event), BluetoothDeviceUtils.isTouchpad(event), BluetoothDeviceUtils.isActionMove(event), event.toString()}, 101, "_BluetoothProxy.java");
        }
    }
}
