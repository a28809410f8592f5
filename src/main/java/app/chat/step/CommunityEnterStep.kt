/*
 * First step of the chain: it registers the IM state listener, makes sure the group entry exists
 * in the model, then joins the IM group and reports start, success or failure. Join results come
 * back on the SDK callback and are moved onto the handler. There the terminated flag is checked
 * before the chain is advanced with next or stopped with fail.
 */
package app.chat.step

import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import chatroom.step.EnterContext
import app.im4.GroupService
import imservice.ImServiceProvider
import log.Logger
import im.chatroom.report.ChatRoomReporter

class CommunityEnterStep(enterContext: EnterContext) : CommunityBaseStep(enterContext) {
    override val stepName = "ChatCommunityEnterStep"
    override fun onStepEnter() {
        val groupId = enterContext.enterParam.imGroupId
        val communityGroupId = enterContext.enterParam.communityGroupId
        Logger.info(stepName, "onStepEnter, groupId=$groupId communityGroupId:$communityGroupId", 30, "_ChatCommunityEnterStep.kt")
        ServiceManager.getService(GroupService::class.java).imStateCtrl.addStateListener(enterContext.enterParam)
        // Creates the entry that onJoinGroupSuccess later finds by group id; without it, a
        // successful join would terminate the chain.
        enterContext.communityGroupModel.getOrCreateGroup(enterContext.enterParam)

        ChatRoomReporter.reportJoinCommunity("start", enterContext.enterParam.communityId, groupId)
        ChatRoomReporter.reportJoinGroup(communityGroupId,"", enterContext.enterParam.communityId,0, "start")
        ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl().joinGroup2(enterContext.enterParam.imGroupId,"",object : V2TIMCallback {
            override fun onSuccess() {
                onJoinGroupSuccess(groupId)
            }

            // The community callback hears every error, even after termination; fail runs only
            // while the chain is still live, so a terminated chain is not terminated twice.
            override fun onError(code: Int, msg: String?) {
                Logger.error(stepName, "joinGroup error:%d msg:%s", arrayOf<Any?>(code, msg), 42, "_ChatCommunityEnterStep.kt")
                // 10013是已经加群
                if (10013 == code) {
                    // Treated as a normal join, so this path also goes through the handler and the
                    // success reports.
                    onJoinGroupSuccess(groupId)
                    return
                }
                runOnMain {
                    ChatRoomReporter.reportJoinCommunity("fail", enterContext.enterParam.communityId, groupId, code ,msg)
                    ChatRoomReporter.reportJoinGroup(0,"",0,0, "fail")
                    enterContext.communityCallback?.onError(code, msg)
                    if (isTerminated) {
                        Logger.warn(stepName, "joinGroup error, step is terminated, skip", 54, "_ChatCommunityEnterStep.kt")
                        return@runOnMain
                    }
                    fail()
                }
            }
        })

    }

    /**
     * Only logs; both fail and next call it.
     */
    override fun onStepExit() {
        Logger.info(stepName, "onStepExit", 100, "_ChatCommunityEnterStep.kt")
    }

    /**
     * All of this runs on the handler; a terminated chain drops the result without calling the
     * community callback.
     */
    private fun onJoinGroupSuccess(groupId:String)= runOnMain {
        Logger.info(stepName, "onJoinGroupSuccess, groupId:$groupId", 65, "_ChatCommunityEnterStep.kt")
        if (isTerminated) {
            Logger.warn(stepName, "onJoinGroupSuccess step is terminated, skip", 67, "_ChatCommunityEnterStep.kt")
            return@runOnMain
        }
        // A missing entry stops the whole chain rather than failing this step, so onStepExit is
        // not run here.
        val video = enterContext.communityGroupModel.findByGroupId(groupId) ?: let {
            Logger.info(stepName, "onJoinGroupSuccess, groupItem is null, skip", 74, "_ChatCommunityEnterStep.kt")
            terminate()
            return@runOnMain
        }
        video.onEnterCommunityGroup()
        enterContext.communityCallback?.onSuccess(video.groupId,video.imGroupId)
        val groupInfo = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getCommunityInfo(video.communityId)
        val name = groupInfo?.baseInfo?.name ?: ""
        ChatRoomReporter.reportJoinCommunity("success", video.communityId, groupId)
        ChatRoomReporter.reportJoinGroup(video.groupId,name, video.communityId,0, "success")
        // Hands over to the next step, or terminates the chain if this is the tail.
        next()
    }
}
