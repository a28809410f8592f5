/*
 * Holds a community's base info, group info, resident flag, unread count and latest message time.
 */
package app.home.model

import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.CommunitySuperGroupInfp

data class HomeCommunityGroupBean(
    val baseInfo: CommunityBase,
    val imGroupIdInfo: CommunitySuperGroupInfp,
    val isResident: Boolean = false,
    var unReadCount: Int = 0,
    var msgTime: Long = 0L,
) {
    fun updateMsgTime(newMsgTime: Long) {
        // The time only moves forward: 50 followed by 30 keeps 50.
        msgTime = Math.max(newMsgTime, msgTime)
    }
}
