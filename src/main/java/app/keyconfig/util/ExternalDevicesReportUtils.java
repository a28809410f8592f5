/*
 * Reports each distinct external input device name once per session as a
 * "dy_game_external_devices" event through the session helper. reportDeviceConnection filters
 * events with isMappedKeyEvent. reportExternalDevice then checks and updates the key mapper's set
 * of reported names, so later events from the same device are not reported again.
 */
package app.keyconfig.util;

import android.text.TextUtils;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;

import app.gamekey.GameKeyInternalService;
import app.gamekey.touch.KeyCodeMap;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ExternalDevicesReportUtils {

    /**
     * A key event counts only when its key code is in keyMap, obbeNiaMap or mouseButtonMap; any
     * other event type counts as mapped.
     */
    public static boolean isMappedKeyEvent(InputEvent event, InputDevice inputDevice) {
        if (event instanceof KeyEvent) {
            int keyCode = ((KeyEvent) event).getKeyCode();
            if (KeyCodeMap.keyMap.get(keyCode, null) != null || KeyCodeMap.obbeNiaMap.get(keyCode, null) != null
                    || KeyCodeMap.mouseButtonMap.get(keyCode, null) != null) {
                return true;
            } else {
                return false;
            }
        }

        // TODO: 判断其他类型事件

        return true;

    }

    public static void reportDeviceConnection(boolean isNavigationKey, InputEvent event) {

        InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            return;
        }
        if (isMappedKeyEvent(event, inputDevice)) {
            String productName = inputDevice.getName();
            reportExternalDevice(isNavigationKey, productName);
        }
    }

    public static void reportExternalDevice(boolean isNavigationKey, String productName) {

        // All devices with an empty name share one fallback name, so only the first of them is
        // reported.
        if (TextUtils.isEmpty(productName)) {
            productName = "unKnow";
        }

        boolean isExistProduceName = GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().hasReportedDevice(productName);

        // Nothing is reported or recorded unless isNavigationKey is true. The name is recorded
        // after the report, so later calls skip it.
        if (!isExistProduceName && isNavigationKey) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("type", productName);
            GameKeyInternalService.INSTANCE.getSessionHelper().reportEvent("dy_game_external_devices", hashMap);
            GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().addReportedDevice(productName);
            Logger.infoFormat("ExternalDevicesReportUtils", "report connected external devices. productName=%s",
                    new Object[]{productName}, 86, "_ExternalDevicesReportUtils.java");

        }
    }
}
