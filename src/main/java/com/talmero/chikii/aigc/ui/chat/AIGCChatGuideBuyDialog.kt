/*
 * Shows a fixed-width purchase prompt, built in Compose, when a chat message or an image unlock
 * needs payment, and sends the user's choice back through one ResultCallback. The companion entry
 * points report an analytics event and attach the dialog. The JSON, mode and character id travel
 * in the fragment arguments, while the callback is set directly on the instance. On confirm, the
 * dialog compares the price with the coin balance (message mode) or with one bag item's count
 * (image mode), then either succeeds at once or opens recharge, whose payment outcome
 * GooglePayCallback forwards. Any dismissal without a button press is reported as a cancel from
 * onDismiss.
 */
package com.talmero.chikii.aigc.ui.chat

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.gift.BagService2
import callback.ResultCallback
import com.talmero.chikii.aigc.ui.chat.bean.ImageParams
import com.talmero.chikii.aigc.ui.chat.bean.MsgParams
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import aigc.chat.AIGCUIHelper
import log.Logger
import ui.clicklimit.clickLimit
import pay.PayListener
import app.report.ReportHub
import theme.ThemeColors
import display.DensityUtil
import json.FriendBeanJsonCodec
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.StringUtil

/**
 * @description: 购买提示弹窗
 */
class AIGCChatGuideBuyDialog : DialogFragment() {

    /**
     * Raw JSON from the arguments. It is parsed into MsgParams or ImageParams each time
     * MainContent runs, depending on showType.
     */
    private var json = ""
    /**
     * Every check below compares against 1 only, so any other value takes the image path.
     */
    private var showType = 1 // 1：输入消息显示，2：图片解锁显示
    private var characterId: Long = 0
    /**
     * Assigned by show() on the instance and never put in the arguments, so it is not restored
     * with them.
     */
    private var callback: ResultCallback<String>? = null
    /**
     * Stays null until a button is pressed: false after cancel, true after confirm. onDismiss
     * reads it to tell a button press apart from any other dismissal.
     */
    private var result: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read on every view creation with the same defaults as the fields, so a
        // missing bundle leaves mode 1, empty JSON and character id 0.
        json = arguments?.getString("key_json", "") ?: ""
        showType = arguments?.getInt("key_show_type", 1) ?: 1
        characterId = arguments?.getLong("key_character_id", 0) ?: 0
        // The old copy reported a cancel as it went. A copy the system recreated has no callback,
        // so a tap would reach nobody: it closes.
        if (savedInstanceState != null && callback == null) {
            dismissAllowingStateLoss()
        }
        val context = context!!
        // The whole dialog body is Compose content hosted in a ComposeView, which becomes the
        // fragment's view.
        return ComposeView(context).apply {
            setContent { MainContent() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both buttons set result before dismissing, so only a dismissal not caused by a button
        // reaches this branch. The cancel button sends its own onError, so the caller gets one
        // cancel either way.
        if (result == null) {
            callback?.onError(-1, "cancel")
        }
    }

    @Composable
    private fun MainContent() {
        // 设置金额等正文参数
        val price: Int
        val msgArgs: Array<String>
        if (showType == 1) {
            val msgParams = getMsgParams()
            // The price arrives as a string in the JSON and is converted here for the numeric
            // comparison on confirm.
            price = StringUtil.parseInt(msgParams.price)
            msgArgs = arrayOf(msgParams.free_count, msgParams.price, msgParams.recharge_count)
        } else {
            val imageParams = getImageParams()
            price = StringUtil.parseInt(imageParams.price)
            msgArgs = arrayOf(imageParams.price)
        }
        // The spread passes the arguments positionally, so msgArgs must follow the placeholder
        // order of the chosen string resource.
        val content = if (showType == 1) {
            stringResource(com.talmero.chikii.aigc.R.string.aigc_guide_buy_msg_tips, *msgArgs)
        } else {
            stringResource(com.talmero.chikii.aigc.R.string.aigc_guide_buy_img_tips, *msgArgs)
        }
        // The card starts 41.5dp down and the 83dp header image is drawn over its top, so half the
        // image sits above the card.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // 底层背景层
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 41.5.dp)
                    .background(color = ThemeColors.background(), shape = RoundedCornerShape(size = 8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 41.5dp card offset plus this 53.5dp spacer places the text 95dp from the
                    // top, 12dp below the bottom of the 83dp image.
                    Spacer(modifier = Modifier.height(53.5.dp))
                    Text(
                        text = buildHighlightedText(msgArgs, content),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = ThemeColors.primaryText(),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // In the 280dp window, 16 + 12 + 16dp of spacers leave 236dp, which the two
                    // weight(1f) buttons split into 118dp each.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))
                        Box(
                            modifier = Modifier
                                .width(0.dp)
                                .height(40.dp)
                                .weight(1f)
                                .border(
                                    width = 1.dp,
                                    color = ThemeColors.accent(),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .clickLimit {
                                    // result is set before dismissing so onDismiss does not send a
                                    // second cancel. The caller's onError is then fired directly
                                    // from here.
                                    Logger.info(TAG, "click cancel, dismiss", 213, "_AIGCChatGuideBuyDialog.kt")
                                    result = false
                                    dismissAllowingStateLoss()
                                    callback?.onError(-1, "cancel")
                                    if (showType == 1) {
                                        ServiceManager.getService(ReportHub::class.java)
                                            .report(
                                                "aigc_chat_send_limit_click", mapOf(
                                                    "characterId" to characterId,
                                                    "type" to "cancel"
                                                )
                                            )
                                    } else {
                                        ServiceManager.getService(ReportHub::class.java)
                                            .report(
                                                "aigc_chat_img_unlock_limit_click", mapOf(
                                                    "characterId" to characterId,
                                                    "type" to "cancel"
                                                )
                                            )
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.common_cancel),
                                color = ThemeColors.accent(),
                                fontSize = 16.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Box(
                            modifier = Modifier
                                .width(0.dp)
                                .height(40.dp)
                                .weight(1f)
                                .background(
                                    color = ThemeColors.accent(),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .clickLimit {
                                    Logger.info(TAG, "click confirm", 255, "_AIGCChatGuideBuyDialog.kt")
                                    // Setting true first keeps onDismiss silent. From here the
                                    // outcome comes only from onSuccess below or from the recharge
                                    // flow.
                                    result = true
                                    dismissAllowingStateLoss()
                                    if (showType == 1) {
                                        ServiceManager.getService(ReportHub::class.java)
                                            .report(
                                                "aigc_chat_send_limit_click", mapOf(
                                                    "characterId" to characterId,
                                                    "type" to "confirm"
                                                )
                                            )
                                        // Message mode checks the user's coin balance. For
                                        // example, a price of 10 with 12 coins succeeds at once
                                        // and skips recharge; with 8 coins it falls through to
                                        // recharge.
                                        if (getUserCoins() >= price) {
                                            callback?.onSuccess("")
                                            return@clickLimit
                                        }
                                    } else {
                                        ServiceManager.getService(ReportHub::class.java)
                                            .report(
                                                "aigc_chat_img_unlock_limit_click", mapOf(
                                                    "characterId" to characterId,
                                                    "type" to "confirm"
                                                )
                                            )
                                        // Image mode checks the summed amount of the bag item
                                        // counted by getPropAmount, using the same
                                        // greater-or-equal rule.
                                        if (getPropAmount() >= price) {
                                            callback?.onSuccess("")
                                            return@clickLimit
                                        }
                                    }
                                    // Reached only when the balance is short. The first argument
                                    // is 4 in message mode and 28 otherwise. The caller's callback
                                    // is wrapped so the payment result still reaches it after the
                                    // dialog has closed.
                                    AIGCUIHelper.openRecharge(
                                        if (showType == 1) 4 else 28,
                                        characterId,
                                        GooglePayCallback(callback)
                                    )
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The icon matches what the price is checked against: coins in
                                // message mode, the bag item otherwise.
                                Image(
                                    painter = painterResource(if (showType == 1) R.drawable.common_ic_coin else R.drawable.common_ic_bag_prop),
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = "$price",
                                    color = ThemeColors.accent(),
                                    fontSize = 16.sp
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // Declared after the card so it is drawn on top. FillHeight scales the artwork to the
            // fixed 83dp height, centered at the top of the outer Box.
            Image(
                painter = painterResource(com.talmero.chikii.aigc.R.drawable.aigc_guide_buy_top_bg),
                contentDescription = null,
                modifier = Modifier
                    .height(83.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillHeight
            )
        }
    }

    @Composable
    private fun buildHighlightedText(msgArgs: Array<String>, content: String): AnnotatedString {
        return buildAnnotatedString {

            // Styles are laid over the fully formatted text, so each argument is located in
            // content as a literal substring.
            append(content)

            // 高亮关键词
            var startIndex = 0
            // For args ["3", "10"] and the text "3 free, then 10 each", "3" is styled at 0..1, the
            // search resumes at 1, and "10" is styled at 13..15.
            msgArgs.forEach { arg ->
                val start = content.indexOf(arg, startIndex)

                // Matched arguments are drawn in the accent color at 14sp, larger than the 12sp
                // body text around them.
                addStyle(
                    style = SpanStyle(
                        color = ThemeColors.accent(),
                        fontSize = 14.sp
                    ),
                    start = start,
                    end = start + arg.length
                )
                // Each argument is searched for from just after the previous match, so the
                // arguments are matched in the order they are listed.
                startIndex = start + arg.length
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists: the window is centered, 280dp wide
        // converted to pixels, sized to its content in height, and dims what is behind it by 40%,
        // with a background color taken from resources.
        dialog!!.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DensityUtil.dp2px(it.context, 280f)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.dimAmount = 0.4f
            it.attributes = layoutParams
            it.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_window_background)))
        }
    }

    /** 获取用户金币数量 */
    private fun getUserCoins(): Int = ServiceManager.getService(UserService2::class.java)
        .userSession
        .userInfo
        .coin

    /** 获取背包中 itemId 为 2 的道具数量 */
    private fun getPropAmount(): Int {
        // Only bag items of type 1 are fetched. Those with itemId 2 have their amounts summed, so
        // an empty list gives 0 and several stacks add up.
        return ServiceManager.getService(BagService2::class.java)
            .normalCtrl
            .getItemsByType(1)
            .filter { it.itemId == 2L }
            .fold(0) { acc, bagItem -> acc + bagItem.amount }
    }

    /**
     * Parsed from json on each call. MainContent calls exactly one of these two parsers per
     * composition, chosen by showType.
     */
    private fun getImageParams(): ImageParams {
        return FriendBeanJsonCodec.fromJson(json, ImageParams::class.java)
    }

    private fun getMsgParams(): MsgParams {
        return FriendBeanJsonCodec.fromJson(json, MsgParams::class.java)
    }

    /**
     * Forwards recharge outcomes to the dialog's caller. Only a completed payment counts as
     * success. Cancel and pending both report "cancel", and errors report "PayError", all with
     * code -1; the order id and error details are not passed on.
     */
    private class GooglePayCallback(var callback: ResultCallback<String>?) : PayListener {
        override fun onGooglePaySuccess(orderId: String) {
            callback?.onSuccess("")
        }

        override fun onGooglePayCancel() {
            callback?.onError(-1, "cancel")
        }

        override fun onGooglePayPending() {
            callback?.onError(-1, "cancel")
        }

        override fun onGooglePayError(code: Int, msg: String) {
            callback?.onError(-1, "PayError")
        }
    }

    companion object {
        /**
         * Empty JSON returns before the report and without calling the callback, so the caller
         * receives no result at all in that case.
         */
        fun showMessageUnlock(json: String, characterId: Long, callback: ResultCallback<String>?) {
            Logger.info(TAG, "showMsgUnLock json:$json", 100, "_AIGCChatGuideBuyDialog.kt")
            if (json.isEmpty()) return
            ServiceManager.getService(ReportHub::class.java)
                .report(
                    "aigc_chat_send_limit_dialog", mapOf(
                        "characterId" to characterId
                    )
                )
            show(1, json, characterId, callback)
        }

        /**
         * Same flow as showMessageUnlock, but it reports the image-unlock event and opens the
         * dialog in mode 2.
         */
        fun showImageUnlock(json: String, characterId: Long, callback: ResultCallback<String>?) {
            Logger.info(TAG, "showImageUnLock json:$json", 114, "_AIGCChatGuideBuyDialog.kt")
            if (json.isEmpty()) return
            ServiceManager.getService(ReportHub::class.java)
                .report(
                    "aigc_chat_img_unlock_limit_dialog", mapOf(
                        "characterId" to characterId
                    )
                )
            show(2, json, characterId, callback)
        }

        private fun show(showType: Int, json: String, characterId: Long, callback: ResultCallback<String>?) {
            // The duplicate check and the show both use the current foreground activity and the
            // same fragment name. If one is already showing, this returns without calling the
            // callback.
            val activity = ActivityUtil2.getForegroundActivity()
            if ("AIGCChatGuideBuyDialog".let { fName ->
                    DialogFragmentUtils.isShowingInActivity(
                        fName,
                        activity
                    )
                }) {
                Logger.warn(TAG, "showDialog return, cause isShowing", 85, "_AIGCChatGuideBuyDialog.kt")
                return
            }
            AIGCChatGuideBuyDialog().apply {
                // The callback is assigned on the instance, while the JSON, character id and mode
                // go into the arguments that onCreateView reads back.
                this.callback = callback
                val bundle = Bundle().apply {
                    putString("key_json", json)
                    putLong("key_character_id", characterId)
                    putInt("key_show_type", showType)
                }
                "AIGCChatGuideBuyDialog".let { fName ->
                    DialogFragmentUtils.showFragmentRouted(
                        fName,
                        activity,
                        this,
                        bundle,
                        false
                    )
                }
            }
        }

        private const val TAG = "AIGCChatGuideBuyDialog"
    }
}
