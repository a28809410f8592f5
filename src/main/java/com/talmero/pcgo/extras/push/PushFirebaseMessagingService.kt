/*
 * Receives Firebase messages and turns those that have a notification part into a local
 * notification. Each such message is checked against the filter on an IO thread. Only unmatched
 * messages are built on the main thread: their data fields are copied into a broadcast
 * PendingIntent, which the notification fires when tapped and which reaches
 * PushFireBaseMessageBroadcastReceiver. New tokens go to the user service.
 */
package com.talmero.pcgo.extras.push

import log.Logger
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.util2.NotificationUtil
import com.talmero.pcgo.common.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.push.PushMsgFilter as PushMessageFilter

/**
 * firebase 通知の処理
 */
class PushFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Created once per service instance and reused for each incoming message.
     */
    private val messageFilter = PushMessageFilter()

    companion object {}

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.log(
            "PushFirebaseMessagingService",
            "onMessageReceived From: " + message.from,
            34,
            "_PushFirebaseMessagingService.kt"
        )
        // Data-only messages are logged above and then dropped; handleNow depends on this check
        // for its non-null notification.
        if (message.notification != null) {
            Logger.log(
                "PushFirebaseMessagingService",
                "onMessageReceived data payload: " + message.notification,
                37,
                "_PushFirebaseMessagingService.kt"
            )

            // GlobalScope is not tied to any lifecycle, so onMessageReceived returns before the
            // filter check completes.
            GlobalScope.launch {
                val isFilterMsg = withContext(Dispatchers.IO) {
                    messageFilter.matchesMessage(message)
                }
                Logger.log(
                    "PushFirebaseMessagingService",
                    "onMessageReceived  isFilterMsg " + isFilterMsg + " thread:" + Thread.currentThread().name,
                    42,
                    "_PushFirebaseMessagingService.kt"
                )
                // A true result means the filter matched, so the message is suppressed and no
                // notification is shown.
                if (!isFilterMsg) {
                    withContext(Dispatchers.Main) {
                        handleNow(message)
                    }
                }
            }
        }
    }

    /**
     * Missing data keys become empty strings, so the receiver always gets all three extras.
     */
    private fun handleNow(remoteMessage: RemoteMessage) {
        val deepLink = remoteMessage.data["deep_link"] ?: ""
        val pushTypeMark = remoteMessage.data["push_type_mark"] ?: ""
        val adminMailSendId = remoteMessage.data["admin_mail_send_id"] ?: ""
        val topActivity = BaseApp.gStack.topActivity()
        Logger.log(
            "PushFirebaseMessagingService",
            "handleNow task is done. " + " deeplink=" + deepLink
                    + " topActivityClassName " + topActivity?.localClassName,
            68,
            "_PushFirebaseMessagingService.kt"
        )
        // Android 12 and later require an explicit mutability flag; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching PendingIntent.
        val pIflags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intendBrod = Intent(this, PushFireBaseMessageBroadcastReceiver::class.java)
        intendBrod.putExtra("deep_link", deepLink)
        intendBrod.putExtra("push_type_mark", pushTypeMark)
        intendBrod.putExtra("admin_mail_send_id", adminMailSendId)
        // Every push uses the same target and request code 0, so the latest deep link overwrites
        // the extras of earlier pending notifications.
        val intentPend = PendingIntent.getBroadcast(this, 0, intendBrod, pIflags)
        // The id 1002 is the same for every push.
        NotificationUtil.showNotification(
            this, 1002, R.mipmap.ic_notification,
            remoteMessage.notification!!.title,
            remoteMessage.notification!!.body,
            null, intentPend
        )
    }

    /**
     * トークンが更新されたとき
     */
    override fun onNewToken(token: String) {
        Logger.log(
            "PushFirebaseMessagingService",
            "onNewToken $token",
            53,
            "_PushFirebaseMessagingService.kt"
        )
        // The refreshed token is passed straight to the user info controller without any check.
        ServiceManager.getService(UserService2::class.java).userInfoCtrl.updatePushToken(token)
    }
}
