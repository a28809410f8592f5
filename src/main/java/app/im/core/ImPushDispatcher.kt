/*
 * Relays four protobuf push types from TransmitService onto the app event bus. registerListeners
 * must run first: it creates the handler on a looper from ThreadUtil and registers this object for
 * each push ID with its message class. onTypedPush then posts each message on that handler, cast
 * to its registered class, through AppLogger.postCallback.
 */
package app.im.core

import log.Logger
import android.os.Handler
import app.util2.ThreadUtil
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.TypedPushListener
import com.dalvenix.core.connect.TransmitService
import app.config3.AppLogger
import java.util.Observable
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.WebExt

class ImPushDispatcher : Observable(), TypedPushListener {

    /**
     * This stays null until registerListeners runs. Because handler?.post is skipped while it is
     * null, pushes that arrive earlier are dropped.
     */
    private var handler: Handler? = null

    fun registerListeners() {
        handler = Handler(ThreadUtil.getLooper(0))
        TransmitService.getInstance().addProtoInterceptor(this, 502004, ChatRoomExt.BlockChatRoomNotify::class.java)
        TransmitService.getInstance().addProtoInterceptor(this, 700007, WebExt.CommentOrReplayInfo::class.java)
        TransmitService.getInstance().addProtoInterceptor(this, 502007, ChatRoomExt.NotLoginC2CSendMessageNotify::class.java)
        TransmitService.getInstance().addProtoInterceptor(this, 502008, ChatRoomExt.NotLoginAtMeNotify::class.java)
    }


    override fun onTypedPush(msg: Int, cls: Class<*>?, message: MessageNano?, context: Map<String, String>?) {
        // Re-posts the pushed message on the handler thread as an event
        handler?.post {
            Logger.infoFormat("ImPush", "push msg %d context:%s message : %s ", arrayOf(msg, context, message), 60, "_ImPush.kt")
            AppLogger.postCallback(cls!!.cast(message))
        }
    }

    companion object
}
