/*
 * Gates the join on a Steam login check when the join params request one. The step advances
 * without prompting if no check is needed, if a stored key marks the user as verified, or if the
 * configured verify URL is empty. Otherwise it shows a confirm dialog. Cancelling fails the step.
 * Confirming subscribes this step to result events and routes to the verify screen. The resulting
 * SuccessEvent then advances or fails the step, and exiting the step unsubscribes it.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import storage.KeyValueStore
import app.config.AppComponent
import app.config3.AppLogger
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R as GameR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.event.model.SuccessEvent
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 验证Steam登录信息步骤
 * SteamLoginVerifyActivity
 */
class SteamLoginVerifyStep(joinGameMgr: JoinGameMgr) : JoinGameStep(joinGameMgr) {

    companion object {
        private const val TAG = "JoinGameStepSteamLoginVerify"

        /**
         * Subscribing before navigating ensures the SuccessEvent produced by the verify screen
         * reaches onSteamLoginVerifyResult.
         */
        private fun goToSteamLogin(step: SteamLoginVerifyStep) {
            Logger.info(TAG, "SteamLoginVerify go", 41, "_JoinGameStepSteamLoginVerify.kt")
            AppLogger.registerSafely(step)
            ARouter.getInstance().build("/user/user/SteamLoginVerifyActivity").navigation()
        }

        private fun cancelSteamLogin(step: SteamLoginVerifyStep) {
            Logger.info(TAG, "SteamLoginVerify cancel", 47, "_JoinGameStepSteamLoginVerify.kt")
            step.stepFail()
        }
    }

    override fun onStepEnter() {
        val needCheckSteam = joinParams().isNeedCheckSteam()
        if (!needCheckSteam) {
            // 不需要进行Steam校验
            stepNext()
            return
        }

        // Both checks must pass to prompt: the verified flag defaults to false when unset, and a
        // null or empty URL counts as unavailable.
        val isVerify = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean("key_steam_login_verify", false)
        val verifyUrl = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getValue("user_steam_login_url")

        if (isVerify || verifyUrl.isNullOrEmpty()) {
            //已验证 或verifyUrl无效
            Logger.info(TAG, "onStepEnter next, isVerify:$isVerify verifyUrl:$verifyUrl", 55, "_JoinGameStepSteamLoginVerify.kt")
            stepNext()
            return
        }
        Logger.info(TAG, "onStepEnter SteamLoginVerify dialog", 35, "_JoinGameStepSteamLoginVerify.kt")
        // The dialog holds the step pending. Neither button advances the flow directly: confirm
        // leads to the event result, and cancel fails the step.
        val alertUI = NormalAlertDialogFragment.Builder()
            .setContent(ResourceUtil.getString(R.string.m))
            .setCancelText(ResourceUtil.getString(R.string.u))
            .setConfirmText(ResourceUtil.getString(GameR.string.R0))
        alertUI.setConfirmClickListener { goToSteamLogin(this) }
        alertUI.setCancelClickListener { cancelSteamLogin(this) }
        alertUI.show(BaseApp.gStack.topActivity(), "SteamLoginVerify")
    }

    /**
     * Handles any SuccessEvent delivered while subscribed, and maps isSuccess directly onto next
     * or fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSteamLoginVerifyResult(successEvent: SuccessEvent) {
        if (successEvent.isSuccess) {
            Logger.info(TAG, "onSteamLoginVerifyResult success", 71, "_JoinGameStepSteamLoginVerify.kt")
            stepNext()
        } else {
            Logger.info(TAG, "onSteamLoginVerifyResult fail", 74, "_JoinGameStepSteamLoginVerify.kt")
            stepFail()
        }
    }

    /**
     * Unsubscribes on every exit, including paths that never subscribed.
     */
    override fun onStepExit() {
        super.onStepExit()
        AppLogger.unregisterSafely(this)
    }
}
