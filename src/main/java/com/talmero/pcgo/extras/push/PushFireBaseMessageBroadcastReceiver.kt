/*
 * Handles a tap on a push notification: it logs the deep link carried by the broadcast intent,
 * then passes that same intent to the app's push handler.
 */
package com.talmero.pcgo.extras.push

import log.Logger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config.AppComponent
import com.dalvenix.core.service.ServiceManager

/**
 * Describe: 接收广播で通知を開く
 */
class PushFireBaseMessageBroadcastReceiver : BroadcastReceiver() {
    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log(
            "PushFireBaseMessageBroadcastReceiver",
            "deepLink=" + intent?.getStringExtra("deep_link"),
            23,
            "_PushFireBaseMessageBroadcastReceiver.kt"
        )
        // Status is reported before launch; each call fetches the handler from the service
        // registry, and a null intent is passed on unchanged.
        ServiceManager.getService(AppComponent::class.java).fireBasePushHandle.reportOfflineStatus("online", intent)
        ServiceManager.getService(AppComponent::class.java).fireBasePushHandle.launch(intent, null)
    }
}
