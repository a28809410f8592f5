/*
 * Fails room entry when no network is available, showing the common network-error text as a toast
 * and passing the same text to fail(). Otherwise it continues at once.
 */
package app.room.enter

import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import log.Logger
import app.util.NetworkUtils
import room.enter.RoomEnterManager

/**
 * 网络check
 */
class RoomEnterStepCheckNetwork(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {
        Logger.info("RoomEnterStepCheckNetwork", "===== onStepEnter RoomEnterStepCheckNetwork", 17,"_RoomEnterStepCheckNetwork.kt")

        if (!NetworkUtils.isNetworkAvailable(BaseApp.getContext())) {

            val errorMsg = BaseApp.gContext.getString(R.string.common_network_error)

            // Shown here as well as passed to fail(), so the user sees the message whatever the
            // manager does with it.
            ToastUtils.show(errorMsg)

            fail(errorMsg)

        } else {

            next()

        }

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepCheckNetwork", "===== onStepExit RoomEnterStepCheckNetwork", 28,"_RoomEnterStepCheckNetwork.kt")

    }

}
