/*
 * Supplies the current group's id from the group service, giving 0 when no group is current.
 */
package app.im.chatinput

import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService

object GroupIdProvider : () -> Long {
    override fun invoke(): Long {
        val service = ServiceManager.getService(GroupService::class.java)
        return service.groupModule.getCurrentGroup()?.getGroupId() ?: 0L
    }
}
