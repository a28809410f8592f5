/*
 * Base for a singly linked chain of community-entry steps: each step does its work in onStepEnter
 * and ends it with next, fail or terminate. Control moves forward through nextStep, and
 * termination walks forward along the chain until the last step reports onTerminate to the enter
 * context.
 */
package app.chat.step

import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import chatroom.step.EnterContext
import imservice.ImServiceProvider
import log.Logger
import im.chatroom.report.ChatRoomReporter

abstract class CommunityBaseStep(val enterContext: EnterContext) {

    private var nextStep: CommunityBaseStep? = null
    /**
     * Once set it never clears; next checks it, so a terminated chain enters no further step.
     */
    private var terminate = false

    val isTerminated get() = terminate

    abstract val stepName: String
    abstract fun onStepEnter()
    abstract fun onStepExit()

    /**
     * Terminates the chain before running this step's onStepExit; with async true it only queues
     * that call on the handler.
     */
    fun fail(async:Boolean=false) {
        if (!async) {
            Logger.info(stepName, "fail", 67, "_ChatCommunityBaseStep.kt")
            terminate()
            onStepExit()
        } else {
            runOnMain { fail() }
        }
    }

    /**
     * The let block always yields Unit, so the elvis terminate only runs when there is no next
     * step: the tail's next ends the flow through onTerminate.
     */
    fun next(async:Boolean=false) {
        if (!async) {
            Logger.info(stepName, "next", 49, "_ChatCommunityBaseStep.kt")
            onStepExit()
            nextStep?.let {
                if (!terminate) {
                    it.onStepEnter()
                }
            } ?: terminate()
        } else {
            runOnMain { next() }
        }
    }

    /**
     * Starts the IM quit without driving the chain, so callers move on at once. Unknown groups and
     * resident communities are left alone, and null community info counts as not resident.
     */
    fun quitChatRoom(groupId:String){
        val video = enterContext.communityGroupModel.findByGroupId(groupId) ?: return
        val groupInfo = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getCommunityInfo(video.communityId)
        val isResident = groupInfo?.isResident
        Logger.info(stepName, "onlyQuitChatRoom try, groupId=$groupId isResident:${isResident}", 83, "_ChatCommunityBaseStep.kt")
        if (isResident == true) {
            return
        }
        ChatRoomReporter.reportQuitGroup(video.groupId, "", video.communityId,0,"start")
        ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl().quitGroup2(groupId,object : V2TIMCallback {
            override fun onError(code: Int, msg: String?) {
                Logger.info(stepName, "onlyQuitChatRoom onError, code:$code msg:$msg", 109, "_ChatCommunityBaseStep.kt")
                ChatRoomReporter.reportQuitGroup(0 , "",0,0,"fail")
            }

            override fun onSuccess() {
                Logger.info(stepName, "onlyQuitChatRoom onSuccess, groupId:$groupId", 92, "_ChatCommunityBaseStep.kt")
                val videoInfo = enterContext.communityGroupModel.findByCommunityId(video.communityId) ?: return
                videoInfo.onLeaveCommunityGroup()
                val groupInfo = ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.getCommunityInfo(videoInfo.communityId)
                val name = groupInfo?.baseInfo?.name ?: ""
                ChatRoomReporter.reportQuitGroup(videoInfo.groupId,name, videoInfo.communityId,0,"success")
            }
        })
    }

    /**
     * Posts the block to the enter context's handler.
     */
    fun runOnMain(block:Function0<Unit>) {
        // post always queues, so the block runs later even when called on the handler's own
        // thread.
        enterContext.handler.post(object:Runnable{
            override fun run() {
                block()
            }

        })
    }

    fun setNextStep(nextStep: CommunityBaseStep?) {
        this.nextStep = nextStep
    }

    /**
     * Flags this step and, recursively, every later one; only the tail calls onTerminate, so each
     * call fires it once. Earlier steps stay unflagged.
     */
    fun terminate(async:Boolean=false) {
        if (!async) {
            Logger.info(stepName, "terminate", 22, "_ChatCommunityBaseStep.kt")
            terminate = true
            nextStep ?.let {
                it.terminate()
            } ?: let {
                enterContext.enterInnerCallback.onTerminate()
            }
        } else {
            runOnMain { terminate() }
        }
    }
}
