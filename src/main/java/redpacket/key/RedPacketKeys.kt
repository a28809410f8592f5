/*
 * Builds red-packet storage keys per signed-in user and group, reading the user id from
 * UserService2's session.
 */
package redpacket.key

import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2

// 红包场景相关key
object RedPacketKeys {
    // 上次红包数据统计的红包id.
    fun lastRedPacketKey(groupId: Long): String {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        return "key_last_redpacket_seq$userId$groupId"
    }

}
