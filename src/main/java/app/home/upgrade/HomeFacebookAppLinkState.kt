/*
 * Consumes a one-shot target URI stored in the home session and routes to it from the foreground
 * activity, as one step of the home dialog state sequence. The URI is cleared before routing. The
 * state then finishes at once when there is nothing to route, or later from the router callback.
 */
package app.home.upgrade

import app.dialog.DismissibleDialogState
import app.home.ActivityService
import app.navigation.RouterHelper
import app.util2.ActivityUtil2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import log.Logger

/**
 * Facebook App Link 跳转处理，跳转至首页会话中保存的目标页面
 */
class HomeFacebookAppLinkState(dialogContext: DialogStateHandler) : DismissibleDialogState(dialogContext) {

    override fun handle() {
        val targetUri = ServiceManager.getService(ActivityService::class.java).homeSession.targetUri
        // Cleared right after reading so the link is routed at most once, even if the routing
        // below fails.
        ServiceManager.getService(ActivityService::class.java).homeSession.targetUri = null
        Logger.info(TAG, "handle targetUri:$targetUri")
        // A URI whose string form is empty counts as missing.
        if (targetUri == null || targetUri.toString().isEmpty()) {
            Logger.warn(TAG, "handle error, cause targetUri:$targetUri")
            finish()
            return
        }
        // finish is called only from onFound and onLost; onInterrupt and onArrival only log.
        RouterHelper.routeUri(targetUri, ActivityUtil2.getForegroundActivity(), object : NavCallback() {
            override fun onFound(postcard: Postcard?) {
                super.onFound(postcard)
                Logger.info(TAG, "handle dealWithRouter onFound")
                finish()
            }

            override fun onLost(postcard: Postcard?) {
                super.onLost(postcard)
                Logger.warn(TAG, "handle dealWithRouter error, cause onLost")
                finish()
            }

            override fun onInterrupt(postcard: Postcard?) {
                super.onInterrupt(postcard)
                Logger.warn(TAG, "handle dealWithRouter error, cause onInterrupt")
            }

            override fun onArrival(postcard: Postcard?) {
                Logger.info(TAG, "handle dealWithRouter onArrival")
            }
        })
    }

    /**
     * Not persistent, so this state is not kept as a lasting entry in the dialog sequence.
     */
    override fun isPersistent() = false

    companion object {
        private const val TAG = "HomeFacebookAppLinkState"
    }
}
