package proxy

import app.config3.AppLogger
import com.dalvenix.core.connect.RawPushListener
import com.dalvenix.core.connect.TransmitService
import events.PushEvent
import log.Logger

/**
 * Forwards server pushes to the peers that asked for them: after send(peer, cmdId), each push
 * with that command id is posted on the app's event bus as a PushEvent (cmdId and the message's
 * bytes), where the open web pages of that peer pass it on to JS (XWebViewConfig.onPush).
 * A command id is watched once, however many times it is asked for.
 */
class PushService {
    private val watched = HashMap<Int, MutableSet<String>>()

    private val listener = RawPushListener { cmd, body, _, _, _ ->
        Logger.info(TAG, "push cmdId=$cmd to ${synchronized(watched) { watched[cmd] }}", 24, "_PushService.kt")
        AppLogger.postCallback(PushEvent(cmd, body))
    }

    fun send(peer: String, cmdId: Int) {
        val first = synchronized(watched) {
            val peers = watched.getOrPut(cmdId) { HashSet() }
            val isNew = peers.isEmpty()
            peers.add(peer)
            isNew
        }
        Logger.info(TAG, "send peer=$peer cmdId=$cmdId first=$first", 33, "_PushService.kt")
        if (first) {
            TransmitService.getInstance().rawWatchers.add(listener, cmdId, null)
        }
    }

    companion object {
        private const val TAG = "PushService"
    }
}
