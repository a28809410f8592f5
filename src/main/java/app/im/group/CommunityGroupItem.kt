/*
 * Holds one community group's IDs, copied from the enter parameter at construction, plus a joined
 * flag that the enter and leave callbacks set and clear; isInCommunity in the controller reads
 * that flag through the model.
 */
package app.im.group

import log.Logger
import app.community2.ImCommunityGroupEnterParam

class CommunityGroupItem(param: ImCommunityGroupEnterParam) {
    companion object {
        private const val TAG = "ImCommunityGroupItem"
    }
    val communityId = param.communityId
    val groupId = param.communityGroupId
    var imGroupId: String = param.imGroupId
    var joined = false

    fun onEnterCommunityGroup() {
        Logger.info(TAG, "onEnterCommunityGroup mCommunityGroupId=$groupId", 45, "_ImCommunityGroupItem.kt")
        joined = true
    }

    fun onLeaveCommunityGroup() {
        Logger.info(TAG, "onLeaveCommunityGroup mCommunityGroupId=$groupId", 50, "_ImCommunityGroupItem.kt")
        joined = false
    }

}
