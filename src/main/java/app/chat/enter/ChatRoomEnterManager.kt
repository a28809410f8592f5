/*
 * Runs enter, quit and re-enter requests for chat rooms on a looper-backed handler, each as a step
 * chain keyed by chat room id. Every request builds a fresh ChatRoomEnterContext whose terminate
 * callback clears that id's pendingSteps entry. The step class is chosen by room type: 6 selects
 * the chat room steps and any other value selects the topic room steps. linkSteps terminates any
 * chain still pending for the id before it stores and starts the new head, so a later request for
 * a room replaces an earlier unfinished one.
 */
package app.chat.enter

import log.Logger
import android.os.Handler
import androidx.collection.ArrayMap
import app.chatroom.enter.ChatRoomEnterStep
import app.chatroom.enter.ChatRoomQuitStep
import app.chatroom.enter.ChatRoomReEnterStep
import app.im.group.ImGroupModel
import app.util2.ThreadUtil
import chat.topicroom.ChatTopicRoomEnterStep
import chat.topicroom.ChatTopicRoomQuitStep
import chat.topicroom.ChatTopicRoomReEnterStep
import chatroom.step.ChatRoomBaseStep
import chatroom.step.ChatRoomEnterContext
import chatroom.step.TerminateListener
import listener.StepListener

// ======================== 普通聊天室/语音话题频道进入管理器 ========================
/**
 * 普通聊天室会话进入管理器
 *
 * 职责：处理进入/退出/重进请求 + 将参数打包进 ChatRoomEnterContext + 触发 Step 链
 */
class ChatRoomEnterManager(
    private val groupModel: ImGroupModel,
) {
    /**
     * Holds the head step for each chat room id, or null once that chain reports termination
     * through its context.
     */
    private val pendingSteps = ArrayMap<Long, ChatRoomBaseStep?>()

    private val handler = Handler(ThreadUtil.getLooper(2))

    /**
     * Builds the context shared by all steps of one chain. Its terminate callback clears only this
     * chatRoomId's entry, so chains for other rooms are left as they are.
     */
    private fun createEnterStep(chatRoomId: Long): ChatRoomEnterContext {
        val enterContext = ChatRoomEnterContext().apply {
            enterInnerCallback = object : TerminateListener {
                override fun onTerminate() {
                    Logger.d("ChatRoomEnterMgr", "onTerminate, all steps terminate, chatRoomId=$chatRoomId")
                    pendingSteps.put(chatRoomId, null)
                }
            }
            handler = this@ChatRoomEnterManager.handler
            this.chatRoomId = chatRoomId
            groupModel = this@ChatRoomEnterManager.groupModel
        }
        return enterContext
    }

    /**
     * The room type comes from the caller here. An id of 0 or below is dropped after the request
     * is logged.
     */
    fun enterChatRoom(chatRoomId: Long, chatRoomType: Int, groupCallback: StepListener?) {
        postToHandler {
            Logger.d("ChatRoomEnterMgr", "enter chatRoomId=$chatRoomId")

            if (chatRoomId <= 0) return@postToHandler

            val enterContext = createEnterStep(chatRoomId).apply {
                communityCallback = groupCallback
            }

            // A chatRoomType of 6 picks ChatRoomEnterStep, and any other value picks
            // ChatTopicRoomEnterStep.
            val steps = if (chatRoomType == 6) {
                listOf(
                    ChatRoomEnterStep(enterContext)
                )
            } else {
                listOf(
                    ChatTopicRoomEnterStep(enterContext)
                )
            }
            linkSteps(chatRoomId, steps)
        }
    }

    fun postToHandler(block: () -> Unit) {
        handler.post { block() }
    }

    /**
     * Quit reads the room type from the stored group item's stubCount rather than from a
     * parameter. A room that groupModel does not know is skipped with a warning.
     */
    fun quitChatRoom(chatRoomId: Long) {
        postToHandler {
            Logger.d("ChatRoomEnterMgr", "quit chatRoomId=$chatRoomId")

            if (chatRoomId <= 0) return@postToHandler

            val groupItem = groupModel.findByChatRoomId(chatRoomId)
            if (groupItem == null) {
                Logger.w("ChatRoomEnterMgr", "quit groupItem is null")
                return@postToHandler
            }
            val stubCount = groupItem.stubCount

            // No caller callback is attached here, because only enter requests set
            // communityCallback.
            val enterContext = createEnterStep(chatRoomId)

            val steps = if (stubCount == 6) {
                listOf(
                    ChatRoomQuitStep(enterContext)
                )
            } else {
                listOf(
                    ChatTopicRoomQuitStep(enterContext)
                )
            }

            linkSteps(chatRoomId, steps)
        }
    }

    /**
     * Follows the same lookup as quit, so a re-enter also needs the room to be present in
     * groupModel.
     */
    fun reEnterChatRoom(chatRoomId: Long) {
        postToHandler {
            Logger.d("ChatRoomEnterMgr", "reEnter chatRoomId=$chatRoomId")

            if (chatRoomId <= 0) return@postToHandler

            val groupItem = groupModel.findByChatRoomId(chatRoomId)
            if (groupItem == null) {
                Logger.w("ChatRoomEnterMgr", "reEnter groupItem is null")
                return@postToHandler
            }
            val stubCount = groupItem.stubCount

            val enterContext = createEnterStep(chatRoomId)

            // Uses the same type rule as quit: a stubCount of 6 gives ChatRoomReEnterStep, and any
            // other value gives the topic room variant.
            val steps = if (stubCount == 6) {
                listOf(
                    ChatRoomReEnterStep(enterContext)
                )
            } else {
                listOf(
                    ChatTopicRoomReEnterStep(enterContext)
                )
            }

            linkSteps(chatRoomId, steps)
        }
    }

    private fun linkSteps(key: Long, steps: List<ChatRoomBaseStep>) {
        // The old chain is terminated before the empty-list check, so even an empty list cancels a
        // pending chain.
        val callback = pendingSteps[key]
        if (callback != null) {
            Logger.d("ChatRoomEnterMgr", "start, terminate old")
            callback.terminate()
        }
        if (steps.isEmpty()) return
        var previous: ChatRoomBaseStep? = null
        steps.forEach { step ->
            if (previous == null) {
                // The first step becomes the stored head, and later steps are attached through
                // nextStep.
                pendingSteps.put(key, step)
            } else {
                previous!!.setNextStep(step)
            }
            previous = step
        }
        // Starts the chain from its head. For example, an enter followed by a quit for room 42
        // terminates the enter head before the quit head is stored and started.
        val first = pendingSteps[key]
        first?.apply { start() }
    }
}
