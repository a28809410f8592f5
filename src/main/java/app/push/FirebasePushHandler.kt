/*
 * Handles intents opened from push notifications. launch reads the deep_link extra and routes to
 * it through RouterHelper. It calls the caller's arrival block in one of two ways: at once when
 * there is nothing to route, or from the router's onArrival callback once the target is reached.
 * reportOfflineStatus reads the same intent extras and sends a click event through
 * reportPushClick, but only when push_type_mark equals "firebase". The two entry points share no
 * state, and each reads the intent on its own.
 */
package app.push

import log.Logger
import android.content.Intent
import app.navigation.RouterHelper
import app.report.ReportHub
import app.report.ReportParams
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.service.ServiceManager
import com.alibaba.android.arouter.facade.callback.NavCallback
import navigation.IntentNavigator

class FirebasePushHandler : IntentNavigator {
    companion object {
        private const val TAG = "FireBasePushHandle"
        private const val PARAMS_DEEP_LINK = "deep_link"
        private const val PARAMS_ADMIN_MAIL_SEND_ID = "admin_mail_send_id"
        private const val PARAMS_PUSH_TYPE = "push_type_mark"
    }

    /**
     * A null intent, missing extras or an empty deep link all invoke arrivalBlock before
     * returning, so these early exits still signal the caller.
     */
    override fun launch(intent: Intent?, arrivalBlock: (() -> Unit)?) {
        if (intent == null || intent.extras == null) {
            arrivalBlock?.invoke()
            return
        }
        val deepLink = intent.getStringExtra(PARAMS_DEEP_LINK)
        Logger.i(TAG, "deepLink=$deepLink", 50, "_FireBasePushHandle.kt")
        if (deepLink.isNullOrEmpty()) {
            arrivalBlock?.invoke()
            return
        }
        RouterHelper.jumpRouter(deepLink, null, ArrivalCallback(arrivalBlock))
    }

    /**
     * Adapts the nullable arrival block to the router's listener. Only onArrival is overridden, so
     * every other callback keeps NavCallback's behaviour.
     */
    private class ArrivalCallback(val arrivalBlock: (() -> Unit)?) : NavCallback() {

        override fun onArrival(postcard: Postcard) {
            Logger.i(TAG, "jumpFireBaseDeepLink  onArrival activity should finish", 54, "_FireBasePushHandle.kt")

            arrivalBlock?.invoke()
        }
    }

    override fun reportOfflineStatus(offlineStatus: String, intent: Intent?) {
        if (intent == null || intent.extras == null) {
            return
        }
        // A missing deep link or push id becomes an empty string in the report. A missing push
        // type stays null and fails the "firebase" check below, so nothing is reported.
        val deepLink = intent.getStringExtra(PARAMS_DEEP_LINK) ?: ""
        val fireBasePush = intent.getStringExtra(PARAMS_PUSH_TYPE)
        val pushId = intent.getStringExtra(PARAMS_ADMIN_MAIL_SEND_ID) ?: ""
        Logger.i(TAG, "deepLink=$deepLink,fireBasePush=$fireBasePush,pushId=$pushId", 30, "_FireBasePushHandle.kt")
        if ("firebase" == fireBasePush) {
            reportPushClick(offlineStatus, deepLink, pushId)
        }
    }

    fun reportPushClick(onlineStatus: String?, deepLink: String?, pushId: String?) {
        val reportParams = ReportParams("fire_base_push_click_event")
        reportParams.putParam("online_status", onlineStatus)
        reportParams.putParam("deep_link", deepLink)
        reportParams.putParam("push_id", pushId)
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
        Logger.i(TAG, "reportPushClick", 43, "_FireBasePushHandle.kt")
    }

}
