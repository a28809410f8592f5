package app.util

import app.im4.GroupInfo
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager

/**
 * The group a chat view belongs to: the chat room the user is in now (one chat room screen is
 * open at a time). Null when no room is entered.
 */
object GroupInfoProvider {
    @JvmStatic
    fun getGroupInfo(view: Any?): GroupInfo? =
        ServiceManager.getService(GroupService::class.java).getGroupModule().getCurrentGroup()
}
