/*
 * Shows the three dialogs of the room translation feature and reads two persisted flags that they
 * share. showBuyGuideDialog offers buying a translate card, and users without a VIP level are also
 * offered a VIP subscription; each click and the show are reported. showConsumeTipsDialog asks
 * before manual translation starts: confirming stores the manual flag and runs the callback, and
 * once the flag is set, later calls return false without a dialog. openTranslateSwitchDialog turns
 * on auto translation for the current room and can record when the user ticked its checkbox.
 */
package app.room.ui

import pay.IPayModuleService
import app.report.ReportHub
import room.RoomService2
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import app.util2.formatString
import app.vip.VipHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.dialog.DyCommonDialog
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import coroutines.CoroutineScopes
import kotlinx.coroutines.launch
import log.Logger
import storage.KeyValueStore

object RoomTranslateDialogHelper {
    /**
     * Time in milliseconds when the switch dialog checkbox was last ticked, or 0 if it never was;
     * only openTranslateSwitchDialog writes it.
     */
    val autoTranslateTipsTime: Long
        get() = KeyValueStore.getInstance(BaseApp.getContext()).getLong("key_auto_translate_tips_time", 0L)

    /**
     * Becomes true once the consume tips dialog is confirmed; showConsumeTipsDialog reads and
     * writes the same key.
     */
    val isManualTranslateOn: Boolean
        get() = KeyValueStore.getInstance(BaseApp.gContext)
            .getBoolean("key_manual_translate_status", false)

    fun showBuyGuideDialog() {
        Logger.d("RoomTranslateDialogHelper", "openBuyGuideDialog", 36, "_RoomTranslateDialogHelper.kt")
        val builder = DyCommonDialog.Builder()
            .icon(R.drawable.room_translate_dialog_icon)
            .title(
                formatString(R.string.room_translate_buy_guide_title)
            ).tag("openTranslateBuyGuideDialog")
        // Both branches share this action, so the card purchase uses the same goods id and order
        // source whichever button leads to it.
        val buyClick = {
            val param = BuyGoodsParam(
                41004,
                0,
                1,
                8,
                1,
                2,
                orderSource = "translate"
            )
            ServiceManager.getService(IPayModuleService::class.java)
                .payGoods(41004, 0, "Room", 0, param)
        }

        // VIP users get only the card button; others get subscribe as confirm and the card
        // purchase on the cancel-side button.
        if (VipHelper.hasVipLevel(
                ServiceManager.getService(UserService2::class.java)
                    .userSession
                    .userInfo
                    .vipInfo
            )
        ) {
            builder.content(formatString(R.string.room_translate_buy_guide_vip_content))
            builder.confirmText(formatString(R.string.room_translate_buy_card))
            builder.clickConfirmClose(false)
            builder.confirmClick {
                Logger.d("RoomTranslateDialogHelper", "ConfirmClick", 68, "_RoomTranslateDialogHelper.kt")
                val vipReportMap =
                    mapOf("isVip" to true, "isLandscape" to ScreenUtils.isLandscape())
                // The isVip field tells the two buy paths apart within the same card click event.
                ServiceManager.getService(ReportHub::class.java)
                    .report("room_translate_dialog_card_buy_click", vipReportMap)
                buyClick.invoke()
            }
        } else {
            builder.content(formatString(R.string.room_translate_buy_guide_content))
            builder.confirmText(formatString(R.string.room_translate_subscribe_vip))
            builder.cancelText(formatString(R.string.room_translate_buy_card))
            // Both buttons keep the dialog open, so closing is left to the close icon turned on
            // below.
            builder.clickCancelClose(false)
            builder.clickConfirmClose(false)
            builder.cancelClick {
                Logger.d("RoomTranslateDialogHelper", "CancelClick", 85, "_RoomTranslateDialogHelper.kt")
                val vipReportMap =
                    mapOf("isVip" to false, "isLandscape" to ScreenUtils.isLandscape())
                ServiceManager.getService(ReportHub::class.java)
                    .report("room_translate_dialog_card_buy_click", vipReportMap)
                buyClick.invoke()
            }
            builder.confirmClick {
                Logger.d("RoomTranslateDialogHelper", "ConfirmClick", 96, "_RoomTranslateDialogHelper.kt")
                val subscribeReportMap = mapOf("isLandscape" to ScreenUtils.isLandscape())
                ServiceManager.getService(ReportHub::class.java)
                    .report("room_translate_dialog_subscribe_click", subscribeReportMap)
                // Opens the VIP page on tab 1 with the same order source as the card purchase.
                ARouter.getInstance().build("/pay/vip/VipPageActivity")
                    .withString("from", "Room")
                    .withInt("pay_vip_tab_select", 1)
                    .withString("order_source", "translate")
                    .navigation()
            }
        }
        builder.btnHorizontal(false).showCloseIcon(true).show()

        // The show event is reported once per call after show(), whichever branch built the
        // dialog.
        val showReportMap = mapOf("isLandscape" to ScreenUtils.isLandscape())
        ServiceManager.getService(ReportHub::class.java)
            .report("room_translate_dialog_buy_show", showReportMap)
    }

    fun showConsumeTipsDialog(callback: Function0<Unit>): Boolean {
        // Reads the same key as isManualTranslateOn.
        val translateOn =
            KeyValueStore.getInstance(BaseApp.gContext)
                .getBoolean("key_manual_translate_status", false)
        if (translateOn) {
            // False tells the caller no dialog was shown; the callback is not invoked on this
            // path.
            return false
        }
        Logger.d("RoomTranslateDialogHelper", "openConsumeTipsDialog", 129, "_RoomTranslateDialogHelper.kt")
        // The cost shown comes from the current room's basic info at the moment the dialog opens.
        val gemCost = ServiceManager.getService(RoomService2::class.java)
            .roomBasicMgr.getRoomBasicInfo().translateCost
        DyCommonDialog.Builder().tag("openConsumeTipsDialog").icon(R.drawable.room_translate_dialog_icon).title(
            formatString(
                com.talmero.pcgo.modules_api.R.string.room_tip_dialog_title_tips
            )
        ).content(
                formatString(R.string.room_translate_consume_tips_content, "1"),
                "1"
            ).secondaryContent(formatString(R.string.room_translate_gem_cost, gemCost.toString()), gemCost.toString())
            .cancelClick {
                Logger.d("RoomTranslateDialogHelper", "CancelClick", 138, "_RoomTranslateDialogHelper.kt")
            }.confirmClick {
                Logger.d("RoomTranslateDialogHelper", "ConfirmClick", 141, "_RoomTranslateDialogHelper.kt")
                // Because the flag is stored before the callback, any later call returns false at
                // once, so the tips only appear until the first confirmation.
                KeyValueStore.getInstance(BaseApp.gContext)
                    .putBoolean("key_manual_translate_status", true)
                callback.invoke()
            }
            .show()
        // True means the dialog is up and the callback runs only if the user confirms; cancelling
        // leaves the flag unset, so the dialog shows again next time.
        return true
    }

    fun openTranslateSwitchDialog() {
        Logger.d("RoomTranslateDialogHelper", "openTranslateSwitchDialog", 154, "_RoomTranslateDialogHelper.kt")
        val gemCost =
            ServiceManager.getService(RoomService2::class.java).roomBasicMgr.getRoomBasicInfo().translateCost
        DyCommonDialog.Builder()
            .icon(R.drawable.room_translate_dialog_icon)
            .title(formatString(R.string.room_translate_switch_title))
            .content(formatString(R.string.room_translate_switch_content, "1"), "1")
            .secondaryContent(formatString(R.string.room_translate_gem_cost, gemCost.toString()), gemCost.toString())
            .checkBoxText(formatString(R.string.room_translate_switch_checkbox))
            .checkBoxClick { checked ->
                Logger.d("RoomTranslateDialogHelper", "checkedClick checked:$checked", 163, "_RoomTranslateDialogHelper.kt")
                // Unticking does not clear the stored time; only a tick writes the current time.
                if (checked) {
                    KeyValueStore.getInstance(BaseApp.getContext()).putLong(
                        "key_auto_translate_tips_time",
                        System.currentTimeMillis()
                    )
                }
            }
            .cancelClick {
                Logger.d("RoomTranslateDialogHelper", "CancelClick", 169, "_RoomTranslateDialogHelper.kt")
            }
            .confirmClick {
                // Auto translate is switched on in a coroutine on the default scope, so the click
                // returns without waiting; the checkbox time is stored independently of confirm or
                // cancel.
                CoroutineScopes.getDefaultScope().launch {
                    Logger.d("RoomTranslateDialogHelper", "ConfirmClick", 173, "_RoomTranslateDialogHelper.kt")
                    ServiceManager.getService(RoomService2::class.java)
                        .roomBasicMgr.getRoomBasicInfo().setAutoTranslate(true)
                }
            }
            .show()
    }

}
