/*
 * Asks the server whether the target game may be played before joining, and turns the answer into
 * next or fail. onStepEnter skips the request for a non-positive gameId; otherwise it sends
 * CheckCanPlayGameReq through a request subclass that holds the step. The response is checked in a
 * fixed order: VIP weekly free game, purchase needed, trial time used up. Only a response passing
 * all three advances the step, and a null response or a request error fails it. The free-game case
 * leaves the decision to a dialog whose buttons call fail or next.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import app.pay3.GameMallService
import app.report.ReportHub
import app.rpc.NodeRequest
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import app.vip.VipHelper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.dialog.GameTryPlayDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.enter2.GameEnterErrorHandler
import pelbevio.nano.NodeExt

/**
 * @description 检查可否进行游戏
 */
class JoinGameStepCheckCanPlayGame(
    joinGameMgr: JoinGameMgr,
) : JoinGameStep(joinGameMgr) {

    override fun onStepEnter() {
        val checkPlayReq = NodeExt.CheckCanPlayGameReq()
        val gameId = getTargetGame().gameId
        checkPlayReq.gameId = gameId
        // A game id of zero or below goes straight to the next step without asking the server.
        if (gameId <= 0) {
            Logger.i(
                "JoinGameStepCheckCanPlayGame",
                "======JoinGameStepCheckCanPlayGame onStepEnter, target's gameId <= 0, next",
                38,
                "_JoinGameStepCheckCanPlayGame.kt"
            )
            next()
            return
        }
        Logger.i(
            "JoinGameStepCheckCanPlayGame",
            "======JoinGameStepCheckCanPlayGame onStepEnter",
            43,
            "_JoinGameStepCheckCanPlayGame.kt"
        )
        CheckCanPlayCallback(checkPlayReq, this).execute()
    }

    override fun onStepExit() {
        Logger.i(
            "JoinGameStepCheckCanPlayGame",
            "======JoinGameStepCheckCanPlayGame onStepExit",
            146,
            "_JoinGameStepCheckCanPlayGame.kt"
        )
    }

    private class CheckCanPlayCallback(
        req: NodeExt.CheckCanPlayGameReq,
        private val step: JoinGameStepCheckCanPlayGame
    ) : NodeRequest.CheckCanPlayGameRequest(req) {

        /**
         * Checks run in order and the first match decides, so a VIP weekly game whose queueing is
         * not yet enabled never reaches the purchase or trial checks.
         */
        override fun onResponse(response: NodeExt.CheckCanPlayGameRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(
                "JoinGameStepCheckCanPlayGame",
                "CheckCanPlayGame, response=$response",
                47,
                "_JoinGameStepCheckCanPlayGame.kt"
            )
            if (response == null) {
                Logger.e(
                    "JoinGameStepCheckCanPlayGame",
                    "CheckCanPlayGame fail, response null",
                    50,
                    "_JoinGameStepCheckCanPlayGame.kt"
                )
                step.fail()
                return
            }

            // isQueueEnabled is set before prompting, so if this check runs again for the same
            // GameEntry the VIP branch is skipped and the later checks apply. The step neither
            // advances nor fails here; the VIP test or the dialog decides.
            if (response.isVipWeekGame && !step.getTargetGame().isQueueEnabled) {
                step.getTargetGame().isQueueEnabled = true
                val gameName = step.getTargetGame().name
                promptFreeVipGame(step, gameName, response.remainingFreeTime)
                return
            }

            // The mall page opens and the step fails only when goodsId is positive. With isNeedBuy
            // but no positive goodsId, the response falls through to the trial check.
            if (response.isNeedBuy && response.goodsId > 0) {
                ServiceManager.getService(GameMallService::class.java)
                    .jumpGameMallDetailPage(response.goodsId, "RoomStartGame", "join_game_need_buy")
                step.fail()
                return
            }

            // The trial dialog appears only for a positive goods id, but the step fails either
            // way.
            if (response.isTryPlayTimeNotEnough) {
                val goodsId = response.tryPlayGoodId
                if (goodsId > 0) {
                    GameTryPlayDialogFragment.show(goodsId.toInt())
                }
                step.fail()
                return
            }

            // 成功检验，进行下一步
            Logger.i("JoinGameStepCheckCanPlayGame", "CheckCanPlayGame next", 75, "_JoinGameStepCheckCanPlayGame.kt")
            step.next()
        }

        /**
         * Fails the step, then hands the error code and message to GameEnterErrorHandler for the
         * target game.
         */
        override fun onError(dataException: DataException, fromCache: Boolean) {
            super.onError(dataException, fromCache)
            Logger.w(
                "JoinGameStepCheckCanPlayGame",
                "onStepEnter onError=$dataException",
                83,
                "_JoinGameStepCheckCanPlayGame.kt"
            )
            dataException.code
            step.fail()
            GameEnterErrorHandler.handlePlayGameError(step.getTargetGame(), dataException.code, dataException.message)
        }
    }

    companion object {
        private fun promptFreeVipGame(step: JoinGameStepCheckCanPlayGame, gameName: String, remainingFreeTime: Long) {
            step.showFreeVipDialog(gameName, remainingFreeTime)
        }

        /**
         * Users with any VIP level continue at once and see no dialog. Others get a dialog with a
         * colored countdown and game name. Confirming opens the VIP page and fails the step, while
         * cancelling lets the join continue.
         */
        private fun JoinGameStepCheckCanPlayGame.showFreeVipDialog(gameName: String, remainingTime: Long) {
            val userSession = ServiceManager.getService(UserService2::class.java).userSession
            val isVip = VipHelper.hasVipLevel(userSession.userInfo.vipInfo)
            Logger.i(
                "JoinGameStepCheckCanPlayGame",
                "freeVipGameCheck isVip:$isVip",
                96,
                "_JoinGameStepCheckCanPlayGame.kt"
            )
            if (isVip) {
                next()
                return
            }

            // 报 VIP 免费游戏弹窗展示埋点
            ServiceManager.getService(ReportHub::class.java).report("vip_free_game_tips_dialog_show")

            // The remaining free time is formatted as countdown text, and the game name is wrapped
            // in 《》 marks; both pieces are colored below.
            val remainingTimeStr: String = TimeFormatUtils.formatCountdown(remainingTime)
            val gameNameStr = "《$gameName》"
            val contentStr: String = ResourceUtil.getFormattedString(
                R.string.w3,
                remainingTimeStr, gameNameStr
            )
            val spannable = SpannableString(contentStr)
            val subscribeColor: Int = ResourceUtil.getColor2(com.talmero.pcgo.modules_api.R.color.G)
            val gameColor: Int = ResourceUtil.getColor2(com.talmero.pcgo.modules_api.R.color.M)
            // Each span starts where its piece first appears in the formatted string and covers
            // the piece's length. For example, a countdown found at index 10 with length 5 colors
            // characters 10 to 14.
            val subscribeTextLen = contentStr.indexOf(remainingTimeStr)
            val gameNameStrLen = contentStr.indexOf(gameNameStr)
            spannable.setSpan(ForegroundColorSpan(subscribeColor), subscribeTextLen, subscribeTextLen + remainingTimeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(gameColor), gameNameStrLen, gameNameStrLen + gameNameStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString2(R.string.x3))
                .setCancelText(ResourceUtil.getString2(R.string.u3))
                .setConfirmText(ResourceUtil.getString2(R.string.v3))
                .setContent(spannable)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnConfirmListener { onSubscribeClick(this) }
                .setOnCancelListener { onCloseClick(this) }
                .show(BaseApp.gStack.getTopActivity(), "freeVipGameCheck")
        }

        /**
         * Reports the subscribe click, opens the VIP page on its tab 1 and fails the step, so the
         * join stops there.
         */
        private fun onSubscribeClick(step: JoinGameStepCheckCanPlayGame) {
            ServiceManager.getService(ReportHub::class.java).report("vip_free_game_tips_dialog_click", mapOf("click_type" to "subscribe"))
            ARouter.getInstance()
                .build("/pay/vip/VipPageActivity")
                .withString("from", "freeVipGameCheck")
                .withInt("pay_vip_tab_select", 1)
                .withString("order_source", "vip_free_game")
                .navigation()
            step.fail()
        }

        /**
         * Reports the close click and advances, so the join continues with the free game.
         */
        private fun onCloseClick(step: JoinGameStepCheckCanPlayGame) {
            ServiceManager.getService(ReportHub::class.java).report("vip_free_game_tips_dialog_click", mapOf("click_type" to "close"))
            step.next()
        }
    }

}
