/*
 * Decides whether to show the AI chat recommendation popup as one step of a dialog-state chain.
 * handle() checks login, a three-day cooldown and a non-null activity, then asks the server inside
 * the activity's lifecycle scope. It shows the popup only when the reply succeeds and marks it
 * open. Each path that shows nothing calls cancel(), and the shown popup calls cancel() from its
 * close callback, so the handler learns when this step is done.
 */
package app.home.upgrade

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import storage.KeyValueStore
import app.dialog.DismissibleDialogState
import log.Logger
import app.rpc.ChatAgentCall
import app.user.ctrl.UserService2
import com.talmero.pcgo.home.dialog.AIGCRecommendDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import dialog.state.DialogStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelbevio.nano.ChatAgentExt

class AigcChatDialogState(dialogContext: DialogStateHandler, private val activity: Activity?) : DismissibleDialogState(dialogContext) {
    override fun handle() {
        // 是否登录
        if (!ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn() || !shouldShow() || activity == null) {
            cancel()
            return
        }
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            // lifecycleScope ties the request to the activity, so the coroutine stops if the
            // activity is destroyed before the reply arrives.
            activity.lifecycleScope.launch {
                val req = ChatAgentExt.ChatAgentRecommendedPopReq()
                val result = ChatAgentCall.RecommendedPopCall(req).awaitResponse()
                Logger.info(TAG, "load ChatAgentRecommendedPop:${result}")
                val data = if (result.isSuccess) result.data else null
                if (data != null && data.isOpen) {
                    withContext(Dispatchers.Main){
                        // 显示推荐弹窗
                        AIGCRecommendDialogFragment.ScaleAnimationEffect.show(result.data){
                            cancel()
                        }
                    }
                } else {
                    Logger.error(TAG, "load ChatAgentRecommendedPop error: ${result.error}")
                    cancel()
                }
            }
        } else {
            cancel()
        }
    }

    private fun shouldShow(): Boolean {
        val lastShownDate = KeyValueStore.getInstance(BaseApp.gContext).getLong("aigc_dialog_last_shown_date", 0)
        // A stored value of zero or less means the popup was never shown. The limit is 3 days =
        // 259,200,000 ms, which fits in Int. For example, a popup shown at 1,000,000,000 ms
        // becomes eligible again from 1,259,200,000 ms.
        return lastShownDate <= 0 || System.currentTimeMillis() - lastShownDate >= 3 * 24 * 60 * 60 * 1000
    }

    companion object {
        private const val TAG = "AIGCChatDialogState"
    }
}
