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

    interface ImCallbackListener {
        fun onJoinSuccess(groupId: Long, convId: String)

        fun onJoinFail(code: Int, msg: String?)
    }
}
