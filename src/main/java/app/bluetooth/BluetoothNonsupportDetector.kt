/*
 * Checks whether any device is connected through the Bluetooth profile proxy numbered 4, shows a
 * toast when one is, and later closes that proxy. Both detect() and release() return at once
 * unless SupportUtils.isSupported() is true. detect() sets the detecting flag, so a second call
 * before release() only logs a warning, and asks the lazily obtained adapter for the proxy. The
 * listener stores the proxy through setProfile, and release() passes it to closeProfileProxy and
 * clears the flag, so release() belongs after detect().
 */
package app.bluetooth

import log.Logger
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context.BLUETOOTH_SERVICE
import app.util2.SupportUtils
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import ui.helper.ToastUtils

object BluetoothNonsupportDetector {

    private const val TAG = "BluetoothNonsupportDetector"

    private var connectedProfile: BluetoothProfile? = null

    private var detecting = false

    /**
     * The adapter is looked up once, on first access; it is null when the system service is not a
     * BluetoothManager or the device has no adapter.
     */
    private val adapterDelegate: BluetoothAdapter? by lazy {
        (BaseApp.getContext().getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    }

    fun setProfile(profile: BluetoothProfile?) {
        connectedProfile = profile
    }

    fun release(){
        if(!SupportUtils.isSupported()){
            return
        }

        Logger.i(
            TAG, "onDestroy"
        )

        // This closes whatever proxy onServiceConnected stored. connectedProfile is not cleared,
        // so a later release() passes the same value again.
        getAdapter()?.closeProfileProxy(4, connectedProfile)
        detecting = false
    }

    fun detect() {
        if(!SupportUtils.isSupported()){
            return
        }

        if (detecting) {
            Logger.w(
                TAG,
                "has register listener, return"
            )
            return
        }
        Logger.i(
            TAG, "detect"
        )
        detecting = true
        getAdapter()?.getProfileProxy(BaseApp.getContext(), object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(
                profile: Int,
                proxy: BluetoothProfile?
            ) {
                try {
                    // Reading connectedDevices can throw SecurityException when the app lacks
                    // Bluetooth permission, and the catch below handles it. A null proxy counts as
                    // zero devices.
                    val deviceList = proxy?.connectedDevices
                    val deviceSize = deviceList?.size ?: 0
                    Logger.d(
                        TAG,
                        "onServiceConnected profile=$profile, deviceSize=$deviceSize"
                    )
                    // The proxy is stored before the device check, so release() can close it even
                    // when no device is connected.
                    setProfile(proxy)
                    if (deviceSize > 0) {
                        ToastUtils.showResId(R.string.M)
                    }
                } catch (e: SecurityException) {
                    Logger.e(TAG, e)
                }
            }

            override fun onServiceDisconnected(profile: Int) {
                Logger.d(
                    TAG,
                    "onServiceDisconnected profile=$profile"
                )
            }
        }, 4)
    }

    fun getAdapter(): BluetoothAdapter? {
        return adapterDelegate
    }
}
