/*
 * Drives the app from a logged-in home screen into the play screen with Bluetooth faked: the
 * adapter is on, a bonded pad named "Flydigi Q1", and a profile proxy listing it as connected. A
 * game session and its background stream are set up before the play screen is started by its
 * route, because the screen runs against them. The test waits for the screen to open a GATT client
 * to the pad and show its warning toast. It then serves the pad's service and characteristics,
 * reports a connection, and expects the notification descriptor written. Last, it pushes two key
 * reports through the GATT callback and checks the keyboard inputs recorded on the media session.
 */
package app.bluetooth2

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.game.entry.GameEntry
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.dy.fenriria.api.FenriRiaAPI
import com.dy.fenriria.api.FenriRiaEvent
import com.talmero.AppStart
import com.talmero.pcgo.game.PlayGameActivity
import game.session.GameService
import media.GameMediaApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.NodeExt
import standin.server.StandInServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The play screen warns (a toast) that a device on the Bluetooth input profile is connected, and looks for a Flydigi BLE gamepad; a connected one is joined over GATT, its
 * notifications are switched on, and its key reports go down the game stream as keys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class FlydigiGamepadFromPlayTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun padReportsReachTheGame() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dir = tmp.newFolder("data")
        // The login answer has to exist before start, so the home screen comes up as account 42.
        File(dir, "userstatus.UserStatusExtObj").mkdirs()
        File(dir, "userstatus.UserStatusExtObj/Login.json").writeText("""{"accountId": 42}""")
        val home = AppStart.toHome(dir)
        // A player-status request reaching the server shows that the home screen finished its
        // start requests.
        waitFor { StandInServer.get().last("node.NodeExtObj", "GetPlayerStatus") != null }
        idle()

        // The device outside: Bluetooth on, a Flydigi pad connected through the input profile.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        // The package manager is also told that Bluetooth is present, in addition to the adapter
        // being enabled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        val pad = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(pad).setName("Flydigi Q1")
        shadowOf(adapter).setBondedDevices(setOf(pad))
        // A dynamic proxy whose connected list is the pad. Equals is identity and hashCode is
        // fixed, so the shadow adapter can hold and compare it. Other calls return null.
        val inputProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { p, m, a ->
            when (m.name) {
                "getConnectedDevices" -> listOf(pad)
                "equals" -> p === a[0]
                "hashCode" -> 4
                else -> null
            }
        } as BluetoothProfile
        shadowOf(adapter).setProfileProxy(4, inputProfile)

        // What entering a game leaves: the stream of the player's own session; then the play screen by its route.
        ServiceManager.getService(GameService::class.java).gameSession.setGameInfo(GameEntry().apply { gameId = 12 })
        // The node id passed here is the same id, 4, used later to look up the session whose
        // inputs are read.
        ServiceManager.getService(GameMediaApi::class.java).initMediaApi(1, object : FenriRiaEvent {})
            .startGameBackground(NodeExt.NodeInfo().apply { id = 4 }, "node-token")
        ARouter.getInstance().build("/game/PlayGameActivity").withBoolean("KeyIsEnterGame", true).withLong("key_game_id", 12)
            .navigation(home)
        var started: Intent? = null
        waitFor {
            // Only an intent for PlayGameActivity is kept, and one found earlier survives later
            // null polls.
            started = shadowOf(app).nextStartedActivity.takeIf { it?.component?.className == PlayGameActivity::class.java.name } ?: started
            started != null
        }
        Robolectric.buildActivity(PlayGameActivity::class.java, started).setup()
        // The screen has reached the pad once a GATT client exists on it.
        waitFor { shadowOf(pad).bluetoothGatts.isNotEmpty() }
        assertTrue(ShadowToast.showedToast(app.getString(com.talmero.pcgo.eltania.R.string.M)))

        val gatt = shadowOf(pad).bluetoothGatts.single()
        // The service carries a notify characteristic with the client-config descriptor, plus a
        // write characteristic, all under the detector's own UUIDs.
        val service = BluetoothGattService(BluetoothFeizhiDetector.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val reports = BluetoothGattCharacteristic(BluetoothFeizhiDetector.NOTIFY_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        val config = BluetoothGattDescriptor(BluetoothFeizhiDetector.CLIENT_CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE)
        reports.addDescriptor(config)
        service.addCharacteristic(reports)
        service.addCharacteristic(BluetoothGattCharacteristic(BluetoothFeizhiDetector.WRITE_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        // Makes service discovery return this service, and lets the notification on the report
        // characteristic be enabled.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(reports)
        // Status 0 with the connected state starts the app's handling of the connection.
        shadowOf(pad).simulateGattConnectionChange(0, BluetoothProfile.STATE_CONNECTED)
        // The app is expected to write the enable-notification value into the descriptor once it
        // has found the service.
        waitFor { config.value != null }
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, config.value)

        // Key slot 1 holds HID key 4 (A) in one report, nothing in the next: A goes down, then up.
        val sent = FenriRiaAPI.instance().createSession(4)
        // The count before the reports lets the comparison take only the inputs these two reports
        // caused.
        val before = sent.sentInputs().size
        for (key in listOf(4, 0)) {
            // Byte 1 carries the key and byte 9 the 0x80 flag. Each report is then delivered
            // through the GATT callback the app registered.
            reports.value = ByteArray(14).also { it[1] = key.toByte(); it[9] = 0x80.toByte() }
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, reports)
        }
        waitFor { sent.sentInputs().size >= before + 2 }
        // HID key 4 arrives as keyboard code 65: 0 with the first report and 1 with the empty one.
        assertEquals(listOf("keyboard 65 0", "keyboard 65 1"), sent.sentInputs().drop(before))
    }

    /**
     * Runs 500 ms of main-looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls for up to 20 s of real time. Each round advances the main looper by 50 ms and sleeps
     * 20 ms, then a final check fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
