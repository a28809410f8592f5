package account

import androidx.fragment.app.FragmentActivity
import app.util2.ResourceUtil
import com.talmero.pcgo.user.R
import log.Logger
import ui.helper.ToastUtils

/**
 * The typed account is not the signed-in one: tells the user so, and nothing is sent.
 */
object AccountMismatchHandler {
    private const val TAG = "AccountMismatchHandler"

    @JvmStatic
    fun handle(activity: FragmentActivity?) {
        Logger.info(TAG, "handle activity=${activity?.javaClass?.simpleName}")
        if (activity == null || activity.isFinishing) {
            return
        }
        ToastUtils.showText(ResourceUtil.getString(R.string.user_delete_account_mismatch_tips))
    }
}
