package interceptor

import com.dalvenix.core.connect.PushListener
import com.google.protobuf.nano.MessageNano
import log.Logger

/**
 * Sees every decoded push before its watchers (TransmitService.setInterceptor) and logs its type;
 * a push that could not be decoded is logged as an error.
 */
class MessageInterceptor : PushListener {
    override fun onPush(msgType: Int, message: MessageNano?, headers: Map<String, String>?) {
        if (message == null) {
            Logger.error(TAG, "push $msgType could not be decoded")
        } else {
            Logger.debug(TAG, "push $msgType ${message.javaClass.simpleName}")
        }
    }

    companion object {
        private const val TAG = "MessageInterceptor"
    }
}
