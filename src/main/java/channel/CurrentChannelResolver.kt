/*
 * The chat room shown by a screen: the group of the "chat_room_id" the screen was opened with,
 * else the group the user entered last.
 */
package channel

import android.app.Activity
import app.im4.GroupInfo
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager

object CurrentChannelResolver {
    fun findGroupInfo(activity: Activity?): GroupInfo? {
        val groupModule = ServiceManager.getService(GroupService::class.java).groupModule
        val chatRoomId = activity?.intent?.getLongExtra("chat_room_id", 0L) ?: 0L
        return if (chatRoomId > 0) groupModule.getGroupInfo(chatRoomId) else groupModule.currentGroup
    }
}
