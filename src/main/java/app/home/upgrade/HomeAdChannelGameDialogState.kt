/*
 * Shows a one-time channel gift popup to new users, keyed by the channel string passed in.
 * handle() reads a persisted display flag, the network state and the new-user flag. For eligible
 * users it calls queryGameInfo(), which requests the channel's gift info in the background and
 * then switches to the main thread to show the dialog fragment. The flag is cleared once the
 * server answers successfully or the user is found not to be new, so later runs skip the popup.
 * release() stops a pending request, and each path that ends this step calls cancel() so the
 * dialog handler can move on.
 */
package app.home.upgrade

import android.os.Bundle
import storage.KeyValueStore
import app.util.NetworkUtils
import app.dialog.DismissibleDialogState
import log.Logger
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import com.talmero.pcgo.home.dialog.HomeAdChannelGameDialogFragment
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rpc.StoreExtCall
import pelbevio.nano.StoreExt

class HomeAdChannelGameDialogState(dialogContext: DialogStateHandler, private val channel: String) : DismissibleDialogState(dialogContext) {

    /**
     * Holds the background request so release() can stop it. It stays null until queryGameInfo()
     * runs.
     */
    private var queryJob: Job? = null

    override fun handle() {
        val isDisplay = KeyValueStore.getInstance(BaseApp.gContext).getBoolean("key_display_ad_game_dialog", true)
        val isAvailable = NetworkUtils.isNetworkAvailable(BaseApp.gContext)
        // A null new-user flag counts as not new.
        val isNewUser = ServiceManager.getService(UserService2::class.java).userSession.loginInfo.isNewUser ?: false
        Logger.info(TAG, "handle displayAdGameDialog:$isDisplay, isNetworkAvailable:$isAvailable, isNewUser:$isNewUser")

        // A returning user can never qualify, so the flag is switched off for good before
        // skipping.
        if(!isNewUser) {
            KeyValueStore.getInstance(BaseApp.gContext).putBoolean("key_display_ad_game_dialog", false)
            cancel()
            return
        }

        if(isDisplay && isAvailable) {
            queryGameInfo()
        } else {
            cancel()
        }
    }

    override fun release() {
        super.release()
        // Stops a request still in flight so it cannot show the dialog after the state is
        // released.
        queryJob?.cancel()
    }

    private fun displayChannelGameDialog(result: StoreExt.GetChannelGiftInfoRes) {
        val activity = ActivityUtil2.getForegroundActivity()
        // Skips showing a second copy when a fragment with the same tag is already in the
        // foreground activity.
        val isShowing = DialogFragmentUtils.isShowingInActivity("HomeAdChannelGameDialogFragment", activity)
        if(isShowing) {
            Logger.warn(TAG, "displayAdChannelGameDialogFragment return, cause isShowing")
            cancel()
            return
        }

        val dialogFragment = HomeAdChannelGameDialogFragment()
        dialogFragment.setOnDismissListener {
            Logger.info(TAG, "displayAdChannelGameDialogFragment dismiss")
            cancel()
        }
        val bundle = Bundle()
        // The whole response is serialized into the bundle for the fragment to read back.
        bundle.putByteArray("key_ad_channel_info", MessageNano.toByteArray(result))
        Logger.info(TAG, "displayAdChannelGameDialogFragment show")
        DialogFragmentUtils.showFragmentChecked("HomeAdChannelGameDialogFragment", activity, dialogFragment, bundle, false)
    }

    private fun queryGameInfo() {
        queryJob = GlobalScope.launch {
            val request = StoreExt.GetChannelGiftInfoReq().apply {
                this.channel = this@HomeAdChannelGameDialogState.channel
            }
            val result = StoreExtCall.ChannelGiftInfoCall(request).awaitResponse()
            if(!result.isSuccess) {
                Logger.warn(TAG, "GetChannelGiftInfo error, cause result is failed")
                cancel()
                return@launch
            }
            // The flag is cleared only after a successful reply. A failed request leaves the flag
            // set, so the popup is tried again on a later handle(), while a success with null data
            // still turns it off.
            KeyValueStore.getInstance(BaseApp.gContext).putBoolean("key_display_ad_game_dialog", false)

            val response = result.data
            if(response == null) {
                Logger.warn(TAG, "GetChannelGiftInfo error, cause result.data == null")
                this@HomeAdChannelGameDialogState.cancel()
                return@launch
            }

            Logger.info(TAG, "GetChannelGiftInfo response:$response")

            withContext(Dispatchers.Main) {
                displayChannelGameDialog(response)
            }
        }
    }

    companion object {
        private const val TAG = "HomeAdChannelGameDialogState"
    }
}
