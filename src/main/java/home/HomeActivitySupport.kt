/*
 * Provides home-screen helpers for routing a link found in the clipboard and for registering the
 * push token. checkClipboard reads the first clipboard item as a Uri, hands it to RouterManager
 * only if UriParamReader finds an action, and clears the clipboard once navigation arrives.
 * fetchFcmToken asks Firebase Messaging for the token asynchronously and passes the finished task
 * to onFcmTokenFetched, which stores the token on the user info controller.
 */
package home

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.talmero.pcgo.home.HomeActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import deeplink.RouterCallback
import deeplink.RouterManager
import uriutil.UriParamReader
import app.user.ctrl.UserService2

fun resetClipboard(clipboard: ClipboardManager) {
    clearClipboard(clipboard)
}

fun checkClipboard(activity: HomeActivity) {
    Logger.info("HomeActivitySupport", "checkClipboard")
    GlobalScope.launch(Dispatchers.Main) {
        // The coroutine runs in GlobalScope on the main dispatcher, so it is not cancelled when
        // the activity finishes. The clipboard is read 500 ms later.
        delay(500L)
        try {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!clipboard.hasPrimaryClip()) {
                return@launch
            }
            val clipData = clipboard.primaryClip ?: return@launch
            val clipSize = clipData.itemCount
            // Only the first item is used. The item count is only logged.
            val item = clipboard.primaryClip?.getItemAt(0) ?: return@launch
            val clipText = item.text ?: return@launch
            val uri = Uri.parse(clipText.toString())
            Logger.info("HomeActivitySupport", "checkClipboard size $clipSize clipText: $clipText uri: $uri")
            val action = UriParamReader.parseAction(uri)
            Logger.info("HomeActivitySupport", "checkClipboard action $action")
            // Clipboard text without a recognised action is left in the clipboard untouched.
            if (action == null) {
                return@launch
            }
            RouterManager.dispatch(
                RouterCallback(
                    activity,
                    uri,
                    object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {
                        }

                        override fun onArrival(postcard: Postcard?) {
                            Logger.info("HomeActivitySupport", "checkClipboard onArrival")
                            // The clipboard is cleared only on arrival. Lost or interrupted
                            // navigation leaves the link in place, so a later check can route it
                            // again.
                            resetClipboard(clipboard)
                        }

                        override fun onLost(postcard: Postcard?) {
                        }

                        override fun onInterrupt(postcard: Postcard?) {
                        }
                    },
                )
            )
        } catch (e: Exception) {
            // Any failure while reading the clipboard or dispatching is logged by message only and
            // not rethrown.
            Logger.errorFormat("HomeActivitySupport", "checkClipboard %s", e.message)
        }
    }
}

fun clearClipboard(clipboard: ClipboardManager) {
    Logger.info("HomeActivitySupport", "checkClipboard clearClip")
    // When there is no primary clip, nothing is changed.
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

    // A failed task returns above without storing anything, and a successful null result is stored
    // as an empty string.
    val token = task.result ?: ""
    Logger.debug("HomeActivitySupport", "getInstanceId token received, empty: ${token.isEmpty()}")
    ServiceManager.getService(UserService2::class.java).userInfoCtrl.setPushToken(token)
}
