package text

import app.chat.common.MemberType
import app.util2.ResourceUtil
import com.talmero.pcgo.channel.R

/** The member list's title for each mode (the show-members title for none). */
object MemberTypeText {
    fun toText(memberType: MemberType?): String = ResourceUtil.getString(
        when (memberType) {
            MemberType.KILL_OUT_CHAT_GROUP_MEMBER -> R.string.member_list_title_kick_out
            MemberType.SET_MUTE_FOR_CHAT_GROUP_MEMBER -> R.string.member_list_title_mute
            MemberType.SELECT_CHAT_GROUP_MEMBER -> R.string.member_list_title_select_member
            MemberType.SELECT_CHAT_GROUP_MANAGER, MemberType.SELECT_COMMUNITY_MANAGER -> R.string.member_list_title_select_admin
            MemberType.DELETE_CHAT_GROUP_MANAGER, MemberType.DELETE_COMMUNITY_MANAGER -> R.string.member_list_title_delete_admin
            MemberType.TRANSFER_COMMUNITY_OWNER -> R.string.member_list_title_transfer_owner
            else -> R.string.member_list_title_members
        }
    )
}
