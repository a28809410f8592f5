/*
 * Checks that the user has enough gold to queue for the target game. If a check result is already
 * stored on the GameEntry, it is reused without a request. Otherwise the step requests
 * ClickToQueueCheckInfo, stores the response on the GameEntry and evaluates it the same way, so a
 * repeated pass makes no second request.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import app.rpc.WebExtCall
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import ui.helper.ToastUtils
import pelbevio.nano.WebExt

/**
 * @description 检查金币够不够
 */
class JoinGameStepCheckGoldEnough(joinGameMgr: JoinGameMgr) : JoinGameStep(joinGameMgr) {

    override fun onStepEnter() {
        if (getTargetGame().clickToQueueCheckInfoRes != null) {
            handleResult()
            return
        }

        val request = with(WebExt.ClickToQueueCheckInfoReq()) {
            gameId = getTargetGame().gameId
            this
        }
        Logger.i(
            "JoinGameStepCheckGoldEnough",
            "ClickToQueueCheckInfoReq=$request",
            33,
            "_JoinGameStepCheckGoldEnough.kt"
        )
        GoldEnoughCallback(request, this).execute()
    }

    /**
     * Requires clickToQueueCheckInfoRes to be set. A userGoldIsEnough of 1 advances the step. Any
     * other value fails the step first and then hands the response to the queue controller's
     * onGoldNotEnough.
     */
    private fun handleResult() {
        val response: WebExt.ClickToQueueCheckInfoRes = getTargetGame().clickToQueueCheckInfoRes!!
        Logger.i(
            "JoinGameStepCheckGoldEnough",
            "handleResult goldEnough:${response.userGoldIsEnough}",
            61,
            "_JoinGameStepCheckGoldEnough.kt"
        )

        if (response.userGoldIsEnough == 1) {
            next()
        } else {
            fail()
            with(ServiceManager.getService(GameService::class.java).getGameMgr().getQueueCtrl()) {
                onGoldNotEnough(response)
            }
        }
    }

    private class GoldEnoughCallback(
        req: WebExt.ClickToQueueCheckInfoReq,
        private val step: JoinGameStepCheckGoldEnough
    ) : WebExtCall.ClickToQueueCheckInfoCall(req) {

        override fun onResponse(response: WebExt.ClickToQueueCheckInfoRes?, fromCache: Boolean) {
            Logger.i(
                "JoinGameStepCheckGoldEnough",
                "ClickToQueueCheckInfo response=$response",
                39,
                "_JoinGameStepCheckGoldEnough.kt"
            )
            // A null response counts as a pass: the step advances and nothing is stored.
            if (response != null) {
                step.getTargetGame().clickToQueueCheckInfoRes = response
                handleResult(step)
            } else {
                Logger.w(
                    "JoinGameStepCheckGoldEnough",
                    "onStepEnter response==null",
                    45,
                    "_JoinGameStepCheckGoldEnough.kt"
                )
                step.next()
            }
        }

        /**
         * Toasts the error message, or an empty string when there is none, and fails the step.
         */
        override fun onError(dataException: DataException, fromCache: Boolean) {
            super.onError(dataException, fromCache)
            Logger.e(
                "JoinGameStepCheckGoldEnough",
                "onStepEnter error=$dataException",
                52,
                "_JoinGameStepCheckGoldEnough.kt"
            )
            ToastUtils.showText(dataException.message ?: "")
            step.fail()
        }

    }

    private val gameMgr: JoinGameMgr = joinGameMgr

    companion object {
        /**
         * Lets the nested request class call the step's private handleResult.
         */
        private fun handleResult(step: JoinGameStepCheckGoldEnough) = step.handleResult()
    }
}
