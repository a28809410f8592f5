/*
 * Tests the Bluetooth keyboard-mouse path with a recording command sender in place of the game.
 * The first test feeds raw 14-byte reports to the parser and checks the mouse commands that come
 * out. The second feeds a scan record to the detector's scan callback and checks the
 * discoverable-flag test. The third fakes an adapter with a bonded pad whose input profile lists
 * only another device, and expects the profile closed and a single LE scan started. Each test
 * first sets the app context, registers services and, where needed, grants Bluetooth permissions.
 */
package app.bluetooth2

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.gamekey.GameKeyInit
import command.CmdSender
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import java.lang.reflect.Proxy

/**
 * A report from the Flydigi keyboard-mouse is turned into cloud-game commands: the left
 * button press and release, and the packed 12-bit motion scaled by the session's mouse
 * sensitivity. A scanned advertisement is checked for the pad's discoverable flag. When the
 * connected input devices hold no pad, the profile is let go and a scan looks for one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothKeyParserTest {

    /** Records what would go to the running game. */
    private class Recorder : CmdSender {
        /**
         * Only keyboard, wheel, mouse-move and mouse-button calls are recorded, as strings. Stick,
         * trigger, gamepad and screen-percent calls leave no trace, so the assertions see only
         * mouse and key traffic.
         */
        val sent = ArrayList<String>()
        override fun sendKeyboardCmd(cmd: Int, isPress: Boolean, data: String?) { sent += "key $cmd $isPress" }
        override fun sendLeftStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendRightStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendLeftTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendRightTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadButton(padIndex: Int, key: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadDirection(padIndex: Int, direction: Short, pressed: Boolean, data: String?) {}
        override fun sendMouseScreenPercent(xPercent: Float, yPercent: Float) {}
        override fun sendMouseMove(dx: Int, dy: Int) { sent += "move $dx $dy" }
        override fun sendMouseWheel(isUp: Int, data: String?) { sent += "wheel $isUp" }
        override fun sendMouseLeft(pressed: Boolean, x: Float, y: Float, data: String?) { sent += "left $pressed" }
        override fun sendMouseRight(pressed: Boolean, x: Float, y: Float, data: String?) { sent += "right $pressed" }
        override fun sendMouseMiddle(pressed: Boolean, x: Float, y: Float, data: String?) { sent += "middle $pressed" }
    }

    @Test
    fun mouseReportBecomesButtonAndScaledMove() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        ScreenUtils.setContextProvider { app }
        GameKeyInit().registerServices()
        val keys = ServiceManager.getService(GameKeyService::class.java)
        // A session has to be switched in before its key mapper can be reached to set the
        // sensitivity.
        keys.switchGameKeySession(1)
        // With a sensitivity of 2, a raw motion of 5 is expected to come out as a move of 10.
        keys.gameKeySession.keyMapper.mouseSensitivity = 2f

        val recorder = Recorder()
        val parser = BluetoothKeyParser(recorder)
        // Byte 9 with its low bit set on top of 0x80 gives the press. Byte 11 holds an x motion of
        // 5, and y is zero, so the expected output is "left true" and then "move 10 0" (5 × 2).
        val press = ByteArray(14).also { it[9] = 0x81.toByte(); it[11] = 5 }
        parser.handleReport(press)
        // Byte 9 with only 0x80 and no motion bytes is expected to give just "left false", with no
        // move.
        val release = ByteArray(14).also { it[9] = 0x80.toByte() }
        parser.handleReport(release)
        // Reports that are not 14 bytes with the mouse flag are dropped.
        parser.handleReport(ByteArray(10))

        // Three commands in order show that the short report added nothing.
        assertEquals(listOf("left true", "move 10 0", "left false"), recorder.sent)
    }

    @Test
    fun scanRecordEndingInAOneIsNotDiscoverable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        ScreenUtils.setContextProvider { app }
        GameKeyInit().registerServices()
        ServiceManager.getService(GameKeyService::class.java).switchGameKeySession(1)
        // Both scan and connect permissions are granted, so the detector's checks pass under
        // Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

        val detector = BluetoothFeizhiDetector(app, Recorder())
        // Only a TX power level of 1 dBm (02 0A 01): no flags entry, and its last byte is 1.
        val record = byteArrayOf(2, 0x0A, 1)
        // The record goes through the scan callback first, then the same record is checked
        // directly.
        detector.scanCallback.onLeScan(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"), -60, record)
        assertFalse(detector.hasDiscoverableFlag(record))
    }

    @Test
    fun connectedDeviceOfAnotherNameClosesTheProxyAndScans() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val pad = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(pad).setName("Flydigi Q1")
        shadowOf(adapter).setBondedDevices(setOf(pad))
        // The pad is bonded, but the input profile holds only a mouse.
        val mouse = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66")
        shadowOf(mouse).setName("Mouse")
        // A dynamic proxy stands in for the profile object. Its connected list holds only the
        // mouse, and equals is identity, so the shadow adapter can match this exact object when it
        // is closed. Other calls return null.
        val inputProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { p, m, a ->
            when (m.name) {
                "getConnectedDevices" -> listOf(mouse)
                "equals" -> p === a[0]
                "hashCode" -> 4
                else -> null
            }
        } as BluetoothProfile
        // The proxy is registered under profile id 4, the same id whose closing is checked below.
        shadowOf(adapter).setProfileProxy(4, inputProfile)

        // discover() is called on the detector after init().
        BluetoothFeizhiDetector(app, Recorder()).apply { init() }.discover()
        // Idles the main looper and sleeps for at most 20 rounds of 50 ms, until a scan callback
        // is registered.
        repeat(20) { if (shadowOf(adapter).leScanCallbacks.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertFalse(shadowOf(adapter).hasActiveProfileProxy(4))
        // Exactly one LE scan is expected, with the profile proxy already released.
        assertEquals(1, shadowOf(adapter).leScanCallbacks.size)
    }
}
