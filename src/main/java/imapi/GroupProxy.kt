/*
 * Chat-room side of a group chat: whether a room is active, sending a join bundle (with or without
 * a result listener), and reset.
 */
package imapi

import android.os.Bundle

interface GroupProxy {
    fun isGroupActive(groupId: Long): Boolean

    fun sendBundle(joinId: Long, bundle: Bundle)

    fun sendBundleWithListener(joinId: Long, bundle: Bundle, listener: ImCallbackListener)

    fun reset()

    /** The chat-room template's names for the same steps: join, stay check, quit, page closed. */
    fun joinGroup(joinId: Long, bundle: Bundle, listener: ImCallbackListener) =
        sendBundleWithListener(joinId, bundle, listener)

    fun shouldStayInGroup(groupId: Long): Boolean = isGroupActive(groupId)

    fun quitGroup(joinId: Long, bundle: Bundle) = sendBundle(joinId, bundle)

    fun onPageClose() = reset()

    interface ImCallbackListener {
        fun onJoinSuccess(groupId: Long, convId: String)

        fun onJoinFail(code: Int, msg: String?)
    }
}
