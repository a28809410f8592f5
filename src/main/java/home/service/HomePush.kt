/*
 * Listens for two typed push messages and re-posts each one through AppLogger.postCallback.
 * startListening registers this object and attaches it as interceptor for ids 700006
 * (ResidentInfo) and 700009 (DiscoveryListTag). onTypedPush then forwards each message, cast to
 * its registered class.
 */
package home.service

import app.config3.AppLogger
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.TypedPushListener as MessageListener
import com.dalvenix.core.connect.TransmitService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.WebExt.DiscoveryListTag
import pelbevio.nano.WebExt.ResidentInfo

class HomePush : MessageListener {

    fun startListening() {
        Logger.i(TAG, "startListenPush", 24, "_HomePush.kt")
        AppLogger.registerSafely(this)
        TransmitService.getInstance().addProtoInterceptor(this, 700006, ResidentInfo::class.java)
        TransmitService.getInstance().addProtoInterceptor(this, 700009, DiscoveryListTag::class.java)
    }

    override fun onTypedPush(msg: Int, clazz: Class<*>, message: MessageNano, context: Map<String, String>?) {
        // Launched in GlobalScope, so posting runs off the calling thread and is not tied to any
        // lifecycle.
        GlobalScope.launch {
            AppLogger.postCallback(clazz.cast(message))
        }
    }

    companion object {
        private const val TAG = "HomePush"
    }
}
