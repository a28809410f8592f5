/*
 * Guides the user to the free translation card when entering a room, choosing one of three dialog
 * types. If the free amount has not been claimed yet, it claims a card on the app coroutine scope.
 * After a successful claim it shows type 1 to owners or type 2 to others, and a failed claim calls
 * next2. If the amount was already claimed, non-owners who have not seen the guide get type 3, and
 * everyone else passes through to next2. The seen flag is kept in KeyValueStore under a key built
 * from the current user id.
 */
package app.room.enter

import app.protocol.result.ContinueResult
import app.rpc.UserExtApi
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ThreadUtil
import com.talmero.room.dialog.translate.RoomTranslateGetDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService
import storage.KeyValueStore
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.UserExt

/**
 *  用于引导获取免费翻译卡
 */
class RoomEnterStepTranslateGuide(manager: RoomEnterManager) : RoomEnterStepBase(manager) {
    override fun onStepEnter() {
        val hasGetFreeAmount = ServiceManager.getService(RoomService::class.java).roomBasicMgr.translateCtrl.hasGetFreeAmount()
        val viewShow = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(getTranslateViewKey(), false)
        val isOwner = ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().isOwner
        Logger.info(TAG, "===== onStepEnter hasGetFreeAmount:$hasGetFreeAmount,viewShow:$viewShow,isOwner:$isOwner", 33, "_RoomEnterStepTranslateGuide.kt")
        // The unclaimed case is checked first and returns, so the seen flag does not suppress
        // dialog types 1 and 2.
        if (!hasGetFreeAmount) {
            if (isOwner) {
                showGuideDialog(1)
            } else {
                showGuideDialog(2)
            }
            return
        }
        if (!viewShow && !isOwner) {
            showGuideDialog(3, true)
        } else {
            next2()
        }
    }

    override fun onStepExit() {
        Logger.info(TAG, "===== onStepExit", 50, "_RoomEnterStepTranslateGuide.kt")
    }

    /**
     * 显示领取翻译卡引导
     *   @param type 弹框显示类型
     *   @param hasGetFreeAmount    是否已领取过翻译卡
     */
    private fun showGuideDialog(
        type: Int,
        hasGetFreeAmount: Boolean = false
    ) {
        // The flag picks the branch. True shows the dialog with the cached free amount. False
        // claims a card first and shows the dialog from the response. Only the type 3 call passes
        // true.
        if (hasGetFreeAmount) {
            val target = ActivityUtil2.getForegroundActivity()
            // With no foreground activity, or with a RoomTranslateGetDialog already showing there,
            // the dialog is skipped and next2 is called so the flow does not stall.
            if (target == null || DialogFragmentUtils.isShowingInActivity(
                    "RoomTranslateGetDialog", target
                )
            ) {
                Logger.warn(TAG, "showGuideDialog return", 62, "_RoomEnterStepTranslateGuide.kt")
                next2()
                return
            }
            // Only type 3 sets the seen flag here; type 2 sets it in showGuideResult, and type 1
            // never sets it.
            if (type == 3) {
                KeyValueStore.getInstance(BaseApp.getContext())
                    .putBoolean(getTranslateViewKey(), true)
            }
            val freeAmount =
                ServiceManager.getService(RoomService::class.java).roomBasicMgr.translateCtrl.freeAmount
            RoomTranslateGetDialog.show(target, type, freeAmount)
        } else {
            CoroutineScopes.appScope.launch {
                Logger.info(TAG, "showGuideDialog get", 76, "_RoomEnterStepTranslateGuide.kt")
                val req = UserExt.ClaimFreeTranslationCardReq()
                val rsp = UserExtApi.claimFreeTranslationCard(req).awaitResponse()
                if (rsp.isSuccess) {
                    Logger.info(TAG, "showGuideDialog get success", 79, "_RoomEnterStepTranslateGuide.kt")
                    // Both the success and the failure result are moved to the UI thread with
                    // ThreadUtil.runOnUiThread before any dialog is shown or next2 is called.
                    ThreadUtil.runOnUiThread {
                        showGuideResult(
                            type,
                            rsp
                        )
                    }
                } else {
                    Logger.warn(TAG, "showGuideDialog error:${rsp.error}", 95, "_RoomEnterStepTranslateGuide.kt")
                    ThreadUtil.runOnUiThread { goNext() }
                }
            }
        }
    }

    private fun goNext() {
        next2()
    }

    private fun showGuideResult(type: Int, rsp: ContinueResult<UserExt.ClaimFreeTranslationCardRes>) {
        val target = ActivityUtil2.getForegroundActivity()
        if (target == null || DialogFragmentUtils.isShowingInActivity(
                "RoomTranslateGetDialog", target
            )
        ) {
            Logger.warn(TAG, "showGuideDialog return", 83, "_RoomEnterStepTranslateGuide.kt")
            goNext()
            return
        }
        if (type == 2) {
            KeyValueStore.getInstance(BaseApp.getContext())
                .putBoolean(getTranslateViewKey(), true)
        }
        val amount = rsp.data
        // A missing response body yields 0, which is stored in translateCtrl and shown; for
        // example, null data opens the dialog with amount 0.
        val freeAmount = amount?.translationCardLeft ?: 0
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.translateCtrl.setFreeAmount(
            freeAmount
        )
        RoomTranslateGetDialog.show(target, type, freeAmount)
    }

    private fun getTranslateViewKey(): String {
        val userid = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        // The user id is appended directly, so user 42 gets "key_translate_viewer_show42" and each
        // account keeps its own seen flag on the device.
        return "key_translate_viewer_show$userid"
    }

    companion object {
        private const val TAG = "RoomEnterStepTranslateGuide"
    }
}
