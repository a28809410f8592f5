/*
 * Runs chat-room entry as a chain of steps linked by setNextStep, where each step calls next to
 * hand over or fail to stop. Termination walks the chain to its last step, and only that step
 * calls enterInnerCallback.onTerminate. The async variants repost the same call to the context
 * handler.
 */
package chatroom.step

import log.Logger

abstract class ChatRoomBaseStep(private val stepContext: ChatRoomEnterContext) {

    var isTerminated = false
        private set

    private var nextStep: ChatRoomBaseStep? = null

    abstract fun start()

    abstract fun getTag(): String

    abstract fun release()

    /**
     * Releases this step first, then starts the next unless this step was terminated; when there
     * is no next step, next terminates the chain.
     */
    fun next(async: Boolean = false) {
        if (!async) {
            Logger.i(getTag(), "next", 42, "_ChatRoomBaseStep.kt")
            release()
            if (nextStep == null) {
                terminate()
            } else {
                if (!isTerminated) {
                    nextStep?.start()
                }
            }
        } else {
            postToHandler {
                next()
            }
        }
    }

    protected fun onlyQuitChatRoom(chatRoomId: Long) {
        Logger.i(getTag(), "onlyQuitChatRoom, chatRoomId=$chatRoomId", 71, "_ChatRoomBaseStep.kt")
    }

    /**
     * Terminates before releasing, the reverse of the order used in next.
     */
    protected fun fail(async: Boolean = false) {
        if (!async) {
            Logger.i(getTag(), "fail", 60, "_ChatRoomBaseStep.kt")
            terminate()
            release()
        } else {
            postToHandler {
                fail()
            }
        }
    }

    /**
     * Example: for A→B→C, A.terminate marks A, B and C terminated, and only C calls onTerminate.
     */
    fun terminate(async: Boolean = false) {
        if (!async) {
            Logger.i(getTag(), "terminate", 15, "_ChatRoomBaseStep.kt")
            isTerminated = true
            if (nextStep == null) {
                stepContext.enterInnerCallback.onTerminate()
            } else {
                nextStep?.terminate()
            }
        } else {
            postToHandler {
                terminate()
            }
        }
    }

    /**
     * Ends the chain without failing it, as when there is nothing left for the step to do.
     */
    protected fun skip() {
        terminate()
    }

    fun postToHandler(block: () -> Unit) {
        stepContext.handler.post {
            block()
        }
    }

    fun setNextStep(nextStep: ChatRoomBaseStep?) {
        this.nextStep = nextStep
    }
}
