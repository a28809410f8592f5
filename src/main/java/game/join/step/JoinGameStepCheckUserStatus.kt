/*
 * Checks the user's queue eligibility before joining a game and may offer a newbie speed card
 * first. A request carrying the game id goes to the server, and the success callback stores the
 * response on the join manager. If the user has not yet received the speed card, showGetSpeedCard
 * tries to claim it and shows the result before the eligibility action runs. An ineligible user
 * gets a status dialog whose callbacks either continue or stop the join. A null response or a
 * failed request ends the join.
 */
package game.join.step

import app.device.SimCountryHelper
import app.report.ReportHub
import app.rpc.WebExtCall
import app.rpc.WebExtService
import app.util2.formatString
import com.talmero.pcgo.common.dialog.DyCommonDialog
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.dialog.GameStepUserStatusDialog
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import log.Logger
import coroutines.CoroutineScopes
import game.join.JoinGameMgr
import kotlinx.coroutines.launch
import ui.helper.ToastUtils
import valuebox.AssetsService
import pelbevio.nano.WebExt

/**
 * @Description <p>用户状态检测<p>
 * <p>
 * - 新手加速卡<p>
 * <p>
 */
class JoinGameStepCheckUserStatus(
        joinGameMgr: JoinGameMgr
) : JoinGameStep(joinGameMgr) {
    companion object {
        private const val TAG = "JoinGameStepCheckUserStatus"
    }

    override fun onStepEnter() {
        val gameId = joinGameMgr.getGameId()
        // Game ids of zero or below skip the check and continue straight to the next step.
        if (gameId <= 0) {
            Logger.i(TAG, "======JoinGameStepCheckUserStatus onStepEnter, target's gameId <= 0, next")
            nextStep()
            return
        }

        val clickToQueueCheckInfoReq = WebExt.ClickToQueueCheckInfoReq()
        clickToQueueCheckInfoReq.gameId = gameId
        Logger.i(TAG, "ClickToQueueCheckInfoReq=$clickToQueueCheckInfoReq")
        // The call is asynchronous; the step only advances or stops from the callback below.
        ClickToQueueCheckCallback(clickToQueueCheckInfoReq).execute()
    }

    inner class ClickToQueueCheckCallback(clickToQueueCheckInfoReq: WebExt.ClickToQueueCheckInfoReq) : WebExtCall.ClickToQueueCheckInfoCall(clickToQueueCheckInfoReq) {
        override fun onSuccess(response: WebExt.ClickToQueueCheckInfoRes?, fromCache: Boolean) {
            Logger.i(TAG, "ClickToQueueCheckInfoReq response=$response")
            response?.let {
                // Stored before any branching, so the manager holds the check info even if the
                // join is later stopped.
                joinGameMgr.saveClickToQueueCheckInfo(response)
                // Kept as a lambda so it can run either right away or after the speed card dialog
                // is confirmed.
                val action: () -> Unit = {
                    if (response?.userTypeIsOk == 1) {
                        nextStep()
                    } else {
                        val statusListener = object : GameStepUserStatusDialog.StatusListener {
                            // A finished ad and an ad error both let the join continue.
                            override fun onWatchAdFinished() {
                                Logger.i(TAG, "onFinishWatchAD")
                                nextStep()
                            }

                            override fun onError() {
                                Logger.i(TAG, "onAdFailed")
                                nextStep()
                            }

                            // Recharging and closing both end the join instead of advancing.
                            override fun onRecharge() {
                                Logger.i(TAG, "onRechargeSuccess")
                                stopJoinGame()
                            }

                            override fun onClose() {
                                Logger.i(TAG, "onClickClose")
                                stopJoinGame()
                            }

                        }
                        GameStepUserStatusDialog.show(statusListener, it)
                    }
                }

                // A user who has not received the newbie speed card sees the claim attempt first;
                // the eligibility action runs after it in every case.
                if (!response.isRecvNewbieSpeedCard) {
                    showGetSpeedCard(action)
                } else {
                    action()
                }
            } ?: run {
                // A success with no body is treated as a failure and stops the join.
                Logger.w(TAG, "onStepEnter response==null")
                stopJoinGame()
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "ClickToQueueCheckInfo error=$dataException")
            stopJoinGame()
            // Falls back to an empty toast text when the exception has no message.
            ToastUtils.showText(dataException.message ?: "")
        }
    }

    fun showGetSpeedCard(onDone: () -> Unit) {
        Logger.i(TAG, "showGetSpeedCard")
        // Launched on the default coroutine scope so that awaiting the claim response does not
        // block the caller.
        CoroutineScopes.getDefaultScope().launch {
            val re = WebExtService.instance.tryTakeNewbieSpeedCard(WebExt.TryTakeNewbieSpeedCardReq())
                    .awaitResponse()
            Logger.i(TAG, "showGetSpeedCard $re")

            var reportHub: ReportHub = ServiceManager.getService(ReportHub::class.java)
            // The report is sent whether or not the claim succeeded, with the outcome in
            // "success".
            reportHub.report("game_speedcard_newuser_get", mapOf("game_id" to joinGameMgr.getGameId(), "success" to re.isSuccess, "country" to SimCountryHelper.getCountry(), "gold" to ServiceManager.getService(AssetsService::class.java).getAssetsMoney()?.gold.toString()))
            // A missing data payload counts as zero cards granted.
            val get = re.data?.speedCardNum ?: 0
            // A success with 2 cards shows the dialog with "2" filled in; a success with 0 cards,
            // or a failure, skips straight to onDone.
            if (re.isSuccess && get > 0) {
                DyCommonDialog.Builder()
                        .setTitle("")
                        .setContent(formatString(R.string.F2, get.toString()))
                        .setCancelable(false)
                        .setConfirmText(formatString(R.string.G2))
                        .setConfirmListener {
                            // onDone only runs from the confirm button, because the dialog cannot
                            // be cancelled.
                            joinGameMgr.setSpeedCardClosed(true)
                            onDone()
                        }
                        .show()
            } else {
                onDone()
            }
        }
    }

}
