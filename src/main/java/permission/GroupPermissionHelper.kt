package permission

import channel.community.CommunityMemberService
import com.dalvenix.core.service.ServiceManager

/**
 * Manager rights of the self user in a community's chat rooms: a community whose session has an
 * admin type above 0 (the enter response's adminType) lets the user top, block and manage.
 */
object GroupPermissionHelper {

    private fun isManager(communityId: Long): Boolean {
        if (communityId <= 0L) {
            return false
        }
        val session = ServiceManager.getService(CommunityMemberService::class.java).channelSession.getSession(communityId)
        return session.adminType > 0
    }

    fun canSetTopping(communityId: Long): Boolean = isManager(communityId)

    fun canBlockUser(communityId: Long): Boolean = isManager(communityId)

    fun canManageMessage(communityId: Long): Boolean = isManager(communityId)
}
