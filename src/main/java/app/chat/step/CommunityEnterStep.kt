package app.chat.step

import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import enter.EnterContext
import app.im4.GroupService
import imservice.ImServiceProvider
import log.Logger
import im.chatroom.report.ChatRoomReporter

class CommunityEnterStep(enterContext: EnterContext) : CommunityBaseStep(enterContext) {
    override val stepName = "ChatCommunityEnterStep"
    override fun onStepEnter() {
        val groupId = enterContext.enterInfo.imGroupId
        val communityGroupId = enterContext.enterInfo.groupId
        Logger.info(stepName, "onStepEnter, groupId=$groupId communityGroupId:$communityGroupId", 30, "_ChatCommunityEnterStep.kt")
        // The item is registered and stored before joining, because the success path finds it in
        // groupStore by imGroupId and terminates if it is absent.
        ServiceManager.getService(GroupService::class.java).imStateCtrl.setEnterGroup(enterContext.enterInfo)
        enterContext.groupStore.add(enterContext.enterInfo)

        ChatRoomReporter.reportEnterChatRoom("start", enterContext.enterInfo.communityId, groupId)
        ChatRoomReporter.reportJoinGroup(communityGroupId,"", enterContext.enterInfo.communityId,0, "start")
        ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl().joinGroup(enterContext.enterInfo.imGroupId,"",object : V2TIMCallback {
            override fun onSuccess() {
                onJoinGroupSuccess(groupId)
            }

            override fun onError(code: Int, msg: String?) {
                Logger.error(stepName, "joinGroup error:%d msg:%s", arrayOf<Any?>(code, msg), 42, "_ChatCommunityEnterStep.kt")
                // 10013是已经加群
                if (10013 == code) {
                    // This code takes the same path as onSuccess.
                    onJoinGroupSuccess(groupId)
                    return
                }
                // Failure reports and the join listener run even when the chain is already
                // terminated. Only fail() is skipped then.
                runOnMain {
                    ChatRoomReporter.reportEnterChatRoom("fail", enterContext.enterInfo.communityId, groupId, code ,msg)
                    ChatRoomReporter.reportJoinGroup(0,"",0,0, "fail")
                    enterContext.joinListener?.onJoinFail(code, msg)
                    if (isTerminated) {
                        Logger.warn(stepName, "joinGroup error, step is terminated, skip", 54, "_ChatCommunityEnterStep.kt")
                        return@runOnMain
                    }
                    fail()
                }
            }
        })

    }

    override fun onStepExit() {
        Logger.info(stepName, "onStepExit", 100, "_ChatCommunityEnterStep.kt")
    }

    /**
     * The body is posted through runOnMain like the error path, so both join outcomes are handled
     * on the handler's thread.
     */
    private fun onJoinGroupSuccess(groupId:String)= runOnMain {
        Logger.info(stepName, "onJoinGroupSuccess, groupId:$groupId", 65, "_ChatCommunityEnterStep.kt")
        // A chain terminated while the join was in flight is not advanced.
        if (isTerminated) {
            Logger.warn(stepName, "onJoinGroupSuccess step is terminated, skip", 67, "_ChatCommunityEnterStep.kt")
            return@runOnMain
        }
        val video = enterContext.groupStore.findByImGroupId(groupId) ?: let {
            Logger.info(stepName, "onJoinGroupSuccess, groupItem is null, skip", 74, "_ChatCommunityEnterStep.kt")
            terminate()
            return@runOnMain
        }
        video.onEnterCommunityGroup()
        enterContext.joinListener?.onJoinSuccess(video.groupId,video.imGroupId)
        val groupInfo = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getCommunityInfo(video.communityId)
        // The name is empty when no community info is available.
        val name = groupInfo?.baseInfo?.name ?: ""
        ChatRoomReporter.reportEnterChatRoom("success", video.communityId, groupId)
        ChatRoomReporter.reportJoinGroup(video.groupId,name, video.communityId,0, "success")
        next()
    }
}
