/*
 * Signs the current user in for the day on login, unless that day is already recorded for this
 * account. onLogin compares today's day key with the one saved under a per-user key. Only when
 * they differ does it send the sign request, and on success markSignedToday stores today's key.
 * showDailySignDialog is a separate path that only logs and shows the fragment.
 */
package home.service

import app.protocol.result.ContinueResult
import app.rpc.WebExtCall
import com.talmero.pcgo.home.ui.dailySign.HomeDailySignDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import timeutil.DateFormatUtil
import storage.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import log.Logger
import app.user.ctrl.UserService2
import pelbevio.nano.WebExt.DoDailySignReq
import pelbevio.nano.WebExt.DoDailySignRes

class DailySignCtrl : app.home.DailySignCtrl {

    override fun showDailySignDialog(from: String) {
        Logger.i(TAG, "showDailySignDialog from:" + from, 62, "_HomeDailySignCtrl.kt")
        HomeDailySignDialogFragment.show(from)
    }

    /**
     * Suspends until the server answers. Callers judge the outcome through
     * ContinueResult.isSuccess.
     */
    suspend fun requestDailySignToday(): ContinueResult<DoDailySignRes> {
        Logger.i(TAG, "doDailySignToday", 50, "_HomeDailySignCtrl.kt")
        val req = DoDailySignReq()
        return WebExtCall.DoDailySignCall(req).awaitResponse()
    }

    /**
     * Appends the account id so each account on the device keeps its own last-signed day. The
     * session is read at call time, so a logged-in account is needed.
     */
    private fun buildSignedDaysKey(): String {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.account.id
        return KEY_DAILY_SIGN_DO_SIGNED_DAYS + userId
    }

    fun onLogin() {
        // A missing entry reads as 0.
        val saveDay = KeyValueStore.getInstance(BaseApp.gContext).getLong(buildSignedDaysKey(), 0)
        val today = DateFormatUtil.getDayKey(System.currentTimeMillis())
        if (today == saveDay) {
            return
        }
        // Each call builds a new scope with a SupervisorJob, and Main.immediate starts at once
        // when already on the main thread. A failed result leaves the stored day unchanged, so the
        // next login tries again.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            val result = requestDailySignToday()
            if (result.isSuccess) {
                markSignedToday()
            }
        }
    }

    /**
     * Writes today's day key under the current user's key, so later onLogin calls on the same day
     * skip the request.
     */
    fun markSignedToday() {
        Logger.i(TAG, "setDailySignToday", 56, "_HomeDailySignCtrl.kt")
        val today = DateFormatUtil.getDayKey(System.currentTimeMillis())
        KeyValueStore.getInstance(BaseApp.gContext).putLong(buildSignedDaysKey(), today)
    }

    companion object {
        private const val TAG = "HomeDailySignCtrl"
        private const val KEY_DAILY_SIGN_DO_SIGNED_DAYS = "key_daily_sign_do_signed_days_"
    }
}
