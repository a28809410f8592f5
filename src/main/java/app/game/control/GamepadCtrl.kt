package app.game.control

import android.view.InputDevice
import app.bluetooth.BluetoothNonsupportDetector

/**
 * The play screen's on-screen gamepad against a physical one: the on-screen keys are enabled while
 * no gamepad device is connected; the Bluetooth gamepad detection runs while the play screen
 * listens for one.
 */
object GamepadCtrl {
    fun isEnabled(): Boolean = InputDevice.getDeviceIds().none { id ->
        val sources = InputDevice.getDevice(id)?.sources ?: 0
        sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD
    }

    fun startListening() {
        BluetoothNonsupportDetector.detect()
    }

    fun stopListening() {
        BluetoothNonsupportDetector.release()
    }
}
