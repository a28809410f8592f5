/*
 * The group module's side of a chat-room page (the IM service's group proxy delegate, set when
 * the group service starts): the page's join goes through the group module's enter steps and
 * answers with the room and its IM group; closing the page leaves the room.
 */
package app.im.group

import android.os.Bundle
import app.im4.GroupModule
import imapi.GroupProxy
import listener.StepListener
import log.Logger

class ChatRoomGroupProxy(private val groupModule: GroupModule) : GroupProxy {
    /** A room stays joined after its page closes only while the user still shows it elsewhere: never here. */
    override fun isGroupActive(groupId: Long): Boolean = false

    override fun sendBundle(joinId: Long, bundle: Bundle) {
        Logger.i(TAG, "quit chatRoomId:$joinId")
        groupModule.leaveGroup(joinId)
    }

    override fun sendBundleWithListener(joinId: Long, bundle: Bundle, listener: GroupProxy.ImCallbackListener) {
        Logger.i(TAG, "join chatRoomId:$joinId")
        groupModule.fetchMembers(joinId, bundle.getInt("chat_room_type", 0), object : StepListener {
            override fun onSuccess(result: Long, gis: String) {
                listener.onJoinSuccess(result, groupModule.getGroupInfo(result)?.conversationId ?: gis)
            }

            override fun onError(code: Int, msg: String?) {
                listener.onJoinFail(code, msg)
            }
        })
    }

    override fun reset() {
    }

    companion object {
        private const val TAG = "ChatRoomGroupProxy"
    }
}
