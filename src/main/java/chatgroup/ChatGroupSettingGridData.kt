/*
 * Pairs an integer type with a nullable CommunityJoinedMember.
 */
package chatgroup

import pelbevio.nano.Common.CommunityJoinedMember

data class ChatGroupSettingGridData(
    val type: Int,
    val data: CommunityJoinedMember?,
)
