/*
 * Queues community enter requests on a looper-backed handler, one at a time. For each request it
 * builds an EnterContext and runs a chain of an enter step followed by a quit step. pendingSteps
 * maps a community id to the head of its chain, and the context's terminate callback resets that
 * entry to null. enterCommunity first drops invalid or duplicate requests. It then terminates any
 * pending chain for the target before linkSteps stores and starts the new one.
 */
package app.chat.enter

import log.Logger
import android.os.Handler
import androidx.collection.ArrayMap
import app.chat.step.CommunityBaseStep
import app.chat.step.CommunityEnterStep
import app.chat.step.CommunityQuitStep
import app.community2.ImCommunityGroupEnterParam
import app.im.group.CommunityGroupModel
import app.util2.ThreadUtil
import chatroom.step.EnterContext
import chatroom.step.TerminateListener
import listener.StepListener

// ======================== 频道组进入管理器 ========================
/**
 * 频道组会话进入管理器
 *
 * 职责：将参数打包进 EnterContext + 触发 Step 链
 */
class CommunityEnterManager(
    private val communityGroupModel: CommunityGroupModel,
) {
    /**
     * Holds the head step for each community id. The value becomes null once that chain
     * terminates, so a key can exist with no chain running behind it.
     */
    private val pendingSteps = ArrayMap<Int, CommunityBaseStep?>()

    /**
     * Every request is posted to this handler, so enter requests run in the order they were made.
     */
    private val handler = Handler(ThreadUtil.getLooper(2))

    fun enterCommunity(param: ImCommunityGroupEnterParam, callback: StepListener?) {
        postToHandler {
            val targetCommunityId = param.communityId

            val address = communityGroupModel.getLastGroup()
            val oldCommunityId = address?.communityId ?: 0
            val communityUnchanged = oldCommunityId == targetCommunityId
            val communityBaseStep = pendingSteps[targetCommunityId]
            val isOldTerminate = communityBaseStep == null

            Logger.d(
                "ChatCommunityEnterMgr",
                "enter param:$param same:$communityUnchanged oldTerminate:$isOldTerminate"
            )

            if (targetCommunityId <= 0) {
                Logger.d("ChatCommunityEnterMgr", "enter invalid, return")
                return@postToHandler
            }
            // Entering the current community again while its chain is still pending is ignored.
            // For example, last group 12, target 12 and a stored head all lead to an early return.
            if (communityUnchanged && communityBaseStep != null) {
                Logger.d("ChatCommunityEnterMgr", "enter invalid, return")
                return@postToHandler
            }

            // The head is non-null here only when the target differs from the last group. The old
            // chain is terminated before it is replaced.
            communityBaseStep?.let {
                Logger.d("ChatCommunityEnterMgr", "enter, terminate old")
                it.terminate()
            }

            val enterContext = EnterContext().apply {
                enterInnerCallback = object : TerminateListener {
                    override fun onTerminate() {
                        Logger.d("ChatCommunityEnterMgr", "on all steps terminate(enter step)")
                        // Clears only this community's entry, marking its chain as finished.
                        pendingSteps.put(param.communityId, null)
                    }
                }
                communityCallback = callback
                handler = this@CommunityEnterManager.handler
                this.enterParam = param
                // mode carries the previous community id, or 0 when there is no last group.
                mode = oldCommunityId
                communityGroupModel = this@CommunityEnterManager.communityGroupModel
            }

            linkSteps(targetCommunityId, listOf(CommunityEnterStep(enterContext), CommunityQuitStep(enterContext)))
        }
    }

    /**
     * This method is public, so other work can be queued on the same looper behind pending
     * requests.
     */
    fun postToHandler(block: () -> Unit) {
        handler.post { block() }
    }

    private fun linkSteps(key: Int, steps: List<CommunityBaseStep>) {
        if (steps.isEmpty()) return
        var previous: CommunityBaseStep? = null
        steps.forEach { step ->
            if (previous == null) {
                pendingSteps.put(key, step)
            } else {
                // Only the head step is stored and entered. Later steps are reached through
                // nextStep.
                previous!!.setNextStep(step)
            }
            previous = step
        }
        pendingSteps[key]?.apply {
            onStepEnter()
        }
    }
}
