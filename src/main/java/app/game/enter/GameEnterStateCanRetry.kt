/*
 * Handles a missed queue slot. On entry the state takes the content text from the player status
 * and schedules the miss-queue dialog under PauseWorkerHandler's "ReadyToGame" tag. When that task
 * runs, it closes the enter dialog and, unless PlayGameActivity is on top, shows the miss-queue
 * dialog. The dialog's confirm button requests play again with the session's stored play info.
 * Nothing in this state calls setState.
 */
package app.game.enter

import com.talmero.pcgo.game.ui.tips.EnterGameDialogFragment
import game.enter2.GameEnterErrorHandler
import game.enter2.GameEnterHelper
import game.enter2.GameEnterRequestHelper
import log.Logger
import game.enter.GameEnterManager
import gameevent.GameEnterState
import app.util2.PauseWorkerHandler
import app.util2.PlayGameActivityChecker

class GameEnterStateCanRetry(mgr: GameEnterManager, type: GameEnterState) :
    GameEnterBaseState(mgr, type) {
    override fun onEnter() {
        val content = getPlayerStatus().content
        // Passes the fixed code 42005 with the status content as the message. Both end up in the
        // dialog text through getMissQueueMessage.
        onMissQueue(42005, content)
    }

    override fun isAwaiting(): Boolean {
        return false
    }

    fun onMissQueue(errorCode: Int, errorMsg: String) {
        Logger.infoFormat("GameRouter", "missQueue %d:%s", arrayOf(errorCode, errorMsg), 27, "_GameEnterStateCanRetry.kt")
        // The explicit reference lets the static retryEnterGame build the inner MissQueueCallback
        // for this state.
        val state: GameEnterStateCanRetry = this
        PauseWorkerHandler.getInstance().runOrDeferTagged("ReadyToGame", Runnable {
            Companion.retryEnterGame(
                state,
                errorMsg, errorCode
            )
        })
    }

    inner class MissQueueCallback : GameEnterHelper.Callback {
        override fun onConfirmClick() {
            Logger.info(TAG, "MissQueueCallback.onConfirmClick", 49, "_GameEnterStateCanRetry.kt")
            GameEnterRequestHelper
                .requestPlayGame(gameSession.playInfo!!, this@GameEnterStateCanRetry)
        }

        override fun onCancelClick() {
            Logger.info(TAG, "MissQueueCallback.onCancelClick", 54, "_GameEnterStateCanRetry.kt")
        }
    }

    companion object {
        private const val TAG = "GameEnterStateCanRetry"

        private fun retryEnterGame(
            state: GameEnterStateCanRetry,
            errorMsg: String,
            errorCode: Int
        ) {
            // 关闭进入游戏弹窗，重新弹一次
            EnterGameDialogFragment.dismissDialog()
            // When PlayGameActivity is on top, no miss-queue dialog is shown, but the enter dialog
            // has already been dismissed above.
            var hasPlayActivity = PlayGameActivityChecker.isPlayGameActivityOnTop()
            if (hasPlayActivity) {
                Logger.info(
                    "GameRouter",
                    "missQueue activity is null or activity is PlayGameActivity return",
                    31,
                    "_GameEnterStateCanRetry.kt"
                )
                return
            }

            val playerStatus = state.getPlayerStatus()
            Logger.infoFormat(
                "GameRouter",
                "missQueue isPriorityEnterGame=%b, content=%s",
                arrayOf(playerStatus.hasPriorityToEnterGame, playerStatus.content),
                36,
                "_GameEnterStateCanRetry.kt"
            )
            // The message combines the original text and code with the status's missTime.
            // errorCode is also passed to the dialog on its own.
            GameEnterHelper.showMissQueueDialog(
                errorCode,
                GameEnterErrorHandler.getMissQueueMessage(
                    errorMsg,
                    errorCode,
                    state.getPlayerStatus().missTime
                ), state.MissQueueCallback()
            )
        }
    }
}
