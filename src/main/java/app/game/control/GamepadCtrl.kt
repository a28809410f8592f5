package app.game.control

import android.view.InputDevice
import app.bluetooth.BluetoothNonsupportDetector
import app.bluetooth2.BluetoothFeizhiDetector
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

/**
 * The play screen's on-screen gamepad against a physical one: the on-screen keys are enabled while
 * no gamepad device is connected; the Bluetooth gamepad detection runs while the play screen
 * listens for one: the unsupported-device warning, and the Flydigi BLE gamepad, whose reports go to
 * the game's command sender as keys and mouse moves.
 */
object GamepadCtrl {
    private var feizhiDetector: BluetoothFeizhiDetector? = null

    fun isEnabled(): Boolean = InputDevice.getDeviceIds().none { id ->
        val sources = InputDevice.getDevice(id)?.sources ?: 0
        sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD
    }

    fun startListening() {
        BluetoothNonsupportDetector.detect()
        val detector = feizhiDetector ?: BluetoothFeizhiDetector(
            BaseApp.getContext(),
            ServiceManager.getService(GameService::class.java).gameSession.cmdSender()
        ).also {
            it.init()
            feizhiDetector = it
        }
        detector.discover()
    }

    fun stopListening() {
        BluetoothNonsupportDetector.release()
        feizhiDetector?.reset()
        feizhiDetector?.destroy()
        feizhiDetector = null
    }
}
