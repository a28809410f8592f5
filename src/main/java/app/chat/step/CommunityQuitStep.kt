/*
 * Quits the group of the community held in enterContext.mode, then passes straight to the next
 * step.
 */
package app.chat.step

import chatroom.step.EnterContext
import log.Logger

class CommunityQuitStep(enterContext: EnterContext) : CommunityBaseStep(enterContext) {
    override val stepName = "ChatCommunityQuitStep"

    override fun onStepEnter() {
        val communityId = enterContext.mode
        val currentCommunityId = enterContext.enterParam.communityId
        // Zero or the community being entered means there is nothing to leave, e.g. mode 7 with
        // communityId 7 just moves on.
        if (communityId == 0 || communityId == currentCommunityId) {
            Logger.warn(stepName, "quitGroup invalid(communityId:$communityId), skip", 24, "_ChatCommunityQuitStep.kt")
            next() //直接下一步
            return
        }
        val groupItem = enterContext.communityGroupModel.findByCommunityId(communityId)
        Logger.info(stepName, "quitGroup, communityId=$communityId groupId:${groupItem?.groupId}", 30, "_ChatCommunityQuitStep.kt")
        if (groupItem == null || groupItem.imGroupId.isNullOrEmpty()) {
            Logger.warn(stepName, "quitGroup, no group, skip", 32, "_ChatCommunityQuitStep.kt")
            // Unlike the skip above, a missing group stops the whole chain.
            terminate()
            return
        }
        quitChatRoom(groupItem.imGroupId)
        // Does not wait for the quit callback; the quit result arrives later.
        next() //直接下一步
    }

    override fun onStepExit() {
        Logger.info(stepName, "onStepExit", 42, "_ChatCommunityQuitStep.kt")
    }

}
