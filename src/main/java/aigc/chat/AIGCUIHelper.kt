/*
 * Groups stateless UI actions for the AI chat screen: opening a character page through a
 * configured deeplink, showing a zoomable image, the per-message action dialog, the message price
 * notice and the recharge dialog. The functions share no in-memory state and need no call order.
 * Only showMsgPriceTips reads and writes a persisted flag, so its first call on a device shows a
 * dialog and every later call shows a toast.
 */
package aigc.chat

import app.config.AppComponent
import app.navigation.RouterHelper
import pay.PayListener
import app.report.ReportHub
import app.util2.ResourceUtil
import util.UrlUtils as UrlUtil
import com.talmero.chikii.aigc.R
import com.talmero.chikii.aigc.ui.chat.AIGCChatViewModel
import com.talmero.chikii.aigc.ui.chat.AIGCMsgActionDialog
import com.talmero.chikii.aigc.ui.chat.bean.MsgParams
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayRechargeDialog
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import json.FriendBeanJsonCodec
import storage.KeyValueStore
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 纯 UI 操作助手
 *
 * 负责：路由跳转、图片预览、支付弹窗、价格提示、操作菜单展示等无状态 UI 操作。
 */
object AIGCUIHelper {

    fun openCharacterPage(characterId: Long) {
        // The page URL comes from dynamic config, and an empty value (the default) makes this
        // function do nothing.
        val chatInfoPage = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("aigc_chat_info_page", "")
        if (chatInfoPage.isNotEmpty()) {
            // Exceptions from building the URL or routing are logged and swallowed, so a malformed
            // configured URL does not reach the caller.
            try {
                val url = UrlUtil.appendParam(chatInfoPage, "character_id", characterId.toString())
                RouterHelper.instance.toDeeplink(url)
            } catch (e: Exception) {
                Logger.error("AIGCUIHelper", "goCharacterPage error", e, 78, "_AIGCUIHelper.kt")
            }
        }
    }

    fun showZoomImage(url: String) {
        // The zoom activity takes a list of URLs, so the single url is wrapped in a one-element
        // ArrayList.
        ARouter.getInstance().build("/dynamic/zoom/ZoomImageActivity")
            .withStringArrayList("zoom_image_url", ArrayList(listOf(url))).navigation()
    }

    fun showMsgActions(chat: AIGCChat, viewModel: AIGCChatViewModel) {
        AIGCMsgActionDialog.showDialog(
            viewModel.chatId,
            chat.sendIDType,
            chat.sendTime,
            chat.content
        ) { op, isResend ->
            if (op == 2 && isResend) {
                // The message is removed from the view model only when the callback reports op 2
                // with isResend true; any other result leaves the list untouched.
                viewModel.removeMessage(chat)
            }
        }
    }

    fun showMsgPriceTips(json: String) {
        Logger.info("AIGCUIHelper", "showMsgPriceTips", 98, "_AIGCUIHelper.kt")
        // The decoded free_count, recharge_count and price fill the format strings of both the
        // toast and the dialog.
        val msgParams = FriendBeanJsonCodec.fromJson(json, MsgParams::class.java)
        val store = KeyValueStore.getInstance(BaseApp.gContext)
        val hasShow = store.getBoolean("key_aigc_show_msg_price_tips", false)
        if (hasShow) {
            ToastUtils.show(
                ResourceUtil.getString(
                    R.string.h,
                    msgParams.recharge_count,
                    msgParams.price
                )
            )
        } else {
            // The flag is written before the dialog is built, so later calls take the toast branch
            // even if this dialog never appears.
            store.putBoolean("key_aigc_show_msg_price_tips", true)
            // The dialog cannot be dismissed by back or outside taps and has only a confirm
            // button; it attaches to whatever activity is currently on top of the stack.
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(CommonR.string.x0))
                .setContent(
                    ResourceUtil.getString(
                        R.string.g,
                        msgParams.free_count,
                        msgParams.recharge_count,
                        msgParams.price
                    )
                )
                .setCancelable(false)
                .setShowCancel(false)
                .setConfirmText(ResourceUtil.getString(CommonR.string.u))
                .show(BaseApp.gStack.getCurrentActivity())
        }
    }

    fun openRecharge(
        storeType: Int,
        characterId: Long,
        listener: PayListener? = null
    ) {
        // The report is sent before the dialog opens, labelled "gem" when storeType is 28 and
        // "gold" for any other value.
        ServiceManager.getService(ReportHub::class.java).report(
            "aigc_chat_recharge_dialog", mapOf(
                "type" to if (storeType == 28) "gem" else "gold"
            )
        )
        // The source tag embeds the character id, for example characterId 42 gives
        // "ai_chat_message_42".
        ThirdPayRechargeDialog.show(
            storeType, 1, 0,
            "ai_chat_message_${characterId}", listener
        )
    }
}
