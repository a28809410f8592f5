/*
 * Sends chat-room shield and unshield requests for a target user and keeps the session's shield
 * cache in step with the server. addShield and removeShield build the same ShieldUserReq from the
 * bean, differing only in the cancel flag, and hand it to a callback subclass that runs it. On
 * success that callback adds or removes the targetId in the cache; on failure it shows the error
 * text as a toast. isShielded answers from that cache alone, without sending a request.
 */
package app.user2

import app.config.AppComponent
import app.config3.AppLogger
import app.event.model.ShieldOptEvent
import app.event.model.ShieldOptResult
import app.rpc.ChatRoomRpcRequest.ShieldUserRequest
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import com.talmero.pcgo.user.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import com.talmero.pcgo.user.ui.fragment.UserShieldConfirmDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import log.Logger
import ui.helper.ToastUtils
import pelbevio.nano.ChatRoomExt

class UserShieldCtrl : app.user.ctrl.UserShieldCtrl {

    init {
        // Registers this controller with AppLogger, the same object that later carries the
        // ShieldOptResult and ShieldOptEvent posts.
        AppLogger.registerSafely(this)
    }

    override fun addShield(optBean: UserShieldOptBean) {
        Logger.debug(TAG, "doShieldUser, optBean=${optBean}")
        val req = ChatRoomExt.ShieldUserReq().apply {
            // false asks the server to add the shield; removeShield sends the same fields with
            // true.
            cancel = false
            roomId = optBean.roomId
            targetId = optBean.targetId
            typeId = optBean.shieldType
        }
        ShieldUserCallback(req, optBean).execute()
    }

    override fun removeShield(optBean: UserShieldOptBean) {
        Logger.debug(TAG, "unShieldUser, optBean=${optBean}")
        val req = ChatRoomExt.ShieldUserReq().apply {
            cancel = true
            roomId = optBean.roomId
            targetId = optBean.targetId
            typeId = optBean.shieldType
        }
        UnShieldUserCallback(req, optBean).execute()
    }

    override fun showShieldConfirmDialog(optBean: UserShieldOptBean) {
        Logger.debug(TAG, "shieldUser, optBean=${optBean}")
        // Only shows the confirmation dialog and sends nothing itself.
        UserShieldConfirmDialogFragment.show(optBean)
    }

    override fun isShielded(userId: Long): Boolean {
        // Reads the session cache only, so a shield change shows up here once its callback's
        // onResponse has run.
        return ServiceManager.getService(AppComponent::class.java).getAppSession().getShieldUserCache().isShielded(userId)
    }

    class UnShieldUserCallback(
        req: ChatRoomExt.ShieldUserReq,
        private val optBean: UserShieldOptBean
    ) : ShieldUserRequest(req) {
        override fun onResponse(response: ChatRoomExt.ShieldUserRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug(TAG, "unShieldUser, onResponse=${response}")
            // The target is removed from the cache before ShieldOptResult is posted, so a listener
            // that calls isShielded on that result already gets false.
            ServiceManager.getService(AppComponent::class.java).getAppSession().getShieldUserCache().removeShieldUser(optBean.targetId)
            AppLogger.postCallback(ShieldOptResult(optBean))
        }
        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.debug(TAG, "unShieldUser, onError=${error}")
            ToastUtils.showText(error.message.toString())
        }
    }

    class ShieldUserCallback(
        req: ChatRoomExt.ShieldUserReq,
        private val optBean: UserShieldOptBean
    ) : ShieldUserRequest(req) {
        override fun onResponse(response: ChatRoomExt.ShieldUserRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug(TAG, "doShieldUser, onResponse=${response}")
            // The cache is updated first, then the result dialog is queued on the UI thread
            // because dialogs must be shown there; ShieldOptEvent is not posted until the user
            // presses OK.
            ServiceManager.getService(AppComponent::class.java).getAppSession().getShieldUserCache().addShieldUser(optBean.targetId)
            ThreadUtil.runOnUiThread {
                showShieldResultDialog(optBean)
            }
        }
        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.debug(TAG, "doShieldUser, onError=${error}")
            ToastUtils.showText(error.message.toString())
        }
        companion object {
            private fun showShieldResultDialog(optBean: UserShieldOptBean) {
                NormalAlertDialogFragment.Builder()
                    .setContent(ResourceUtil.getString(R.string.user_user_shielded_tips))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_ok))
                    .setPositiveClickListener {
                        onShieldResultConfirmed(optBean)
                    }
                    .show(BaseApp.gStack.getTopActivity(), "DoShieldUserResultDialog")
            }
            private fun onShieldResultConfirmed(optBean: UserShieldOptBean) {
                AppLogger.postCallback(ShieldOptEvent(optBean))
            }
        }
    }

    companion object {
        private const val TAG = "UserShieldCtrl"
    }
}
