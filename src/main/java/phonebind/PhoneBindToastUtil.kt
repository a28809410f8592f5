package phonebind

import androidx.fragment.app.FragmentActivity
import app.util2.ResourceUtil
import com.talmero.pcgo.user.R
import log.Logger
import ui.helper.ToastUtils

/**
 * The phone typed is not the phone bound to the account: tells the user so.
 */
object PhoneBindToastUtil {
    private const val TAG = "PhoneBindToastUtil"

    @JvmStatic
    fun show(activity: FragmentActivity?) {
        Logger.info(TAG, "show activity=${activity?.javaClass?.simpleName}")
        if (activity == null || activity.isFinishing) {
            return
        }
        ToastUtils.showText(ResourceUtil.getString(R.string.user_delete_account_phone_mismatch_tips))
    }
}
