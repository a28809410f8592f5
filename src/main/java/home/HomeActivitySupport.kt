package home

import android.content.ClipboardManager
import android.net.Uri
import com.talmero.pcgo.home.HomeActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.router.a_2
import listener2.c_2
import router.RouterCallback
import router.RouterExecutor
import router.UriParamReader
import app.user.ctrl.UserService2

fun resetClipboard(clipboard: ClipboardManager) {
    clearClipboard(clipboard)
}

fun checkClipboard(activity: HomeActivity) {
    Logger.info("HomeActivitySupport", "checkClipboard")
    GlobalScope.launch(Dispatchers.Main) {
        delay(500L)
        try {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            if (!clipboard.hasPrimaryClip()) {
                return@launch
            }
            val clipData = clipboard.primaryClip ?: return@launch
            val clipSize = clipData.itemCount
            val item = clipboard.primaryClip?.getItemAt(0) ?: return@launch
            val clipText = item.text ?: return@launch
            val uri = Uri.parse(clipText.toString())
            Logger.info("HomeActivitySupport", "checkClipboard size $clipSize clipText: $clipText uri: $uri")
            val action = UriParamReader.parseAction(uri)
            Logger.info("HomeActivitySupport", "checkClipboard action $action")
            if (action == null) {
                return@launch
            }
            RouterExecutor.execute(
                RouterCallback(
                    activity,
                    uri,
                    object : c_2 {
                        override fun a(postcard: a_2?) {
                        }

                        override fun b(postcard: a_2?) {
                            Logger.info("HomeActivitySupport", "checkClipboard onArrival")
                            resetClipboard(clipboard)
                        }

                        override fun c(postcard: a_2?) {
                        }

                        override fun d(postcard: a_2?) {
                        }
                    },
                )
            )
        } catch (e: Exception) {
            Logger.errorFormat("HomeActivitySupport", "checkClipboard %s", e.message)
        }
    }
}

fun clearClipboard(clipboard: ClipboardManager) {
    Logger.info("HomeActivitySupport", "checkClipboard clearClip")
    val clip = clipboard.primaryClip
    // clear the clipboard text
    clip?.let {
        clipboard.setPrimaryClip(it)
        clipboard.setText(null)
    }
}

fun fetchFcmToken() {
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task ->
            onFcmTokenFetched(task)
        }
}

fun onFcmTokenFetched(task: Task<String>) {
    if (!task.isSuccessful) {
        Logger.warn("HomeActivitySupport", "Fetching FCM registration token failed", task.exception)
        return
    }

    val token = task.result ?: ""
    Logger.debug("HomeActivitySupport", "getInstanceId token received, empty: ${token.isEmpty()}")
    ((ServiceManager.getService(UserService2::class.java)) as UserService2).getUserInfoCtrl().setPushToken(token)
}
