/*
 * Shows a channel gift offer with one free gift and one paid gift, read from a serialized protobuf
 * passed in the fragment arguments. initData parses the arguments into channelGiftInfo, reports a
 * display event, fills the texts and sets the free button state. Every later decision reads the
 * left counts from that shared object. Closing goes through dismissAllowingStateLoss, which stores
 * a flag and posts a tips event while paid gifts remain, tries to claim the free gift, then calls
 * the dismiss listener. The buy button opens a third-party pay dialog with this fragment as its
 * PayListener, and each successful payment lowers the paid count.
 */
package com.talmero.pcgo.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.product.AppIdUtil
import app.config3.AppLogger
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeDialogAdChannelGameBinding
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.community.ChannelGiftTipsEvent
import kotlinx.coroutines.launch
import log.Logger
import pay.PayListener
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.StoreExtCall
import app.util2.ErrorUtils
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import display.DensityUtil
import storage.KeyValueStore
import pelbevio.nano.StoreExt

/**
 * 渠道弹窗广告
 * */
class HomeAdChannelGameDialogFragment : BaseDialogFragment(), PayListener {
    override fun setupViews() {}

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_ad_channel_game
    }

    override fun setupData() {
    }

    /**
     * Assigned in bindViews; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeDialogAdChannelGameBinding

    /**
     * Called last in each dismissAllowingStateLoss, after the flag and free-gift steps.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun bindViews(view: View?) {
        super.bindViews(view)
        binding = HomeDialogAdChannelGameBinding.bind(view!!)
    }

    private var channelValue = ""
    /**
     * Stays null when the argument bytes are missing or empty; then both left counts read as 0 and
     * the texts fall back to their defaults.
     */
    private var channelGiftInfo: StoreExt.GetChannelGiftInfoRes? = null

    /**
     * A missing or empty byte array only logs and leaves the dialog open, while a parse failure
     * also dismisses it.
     */
    private fun parseChannelArguments() {
        channelValue = arguments?.getString(KEY_AD_CHANNEL_VALUE, "") ?: ""
        val giftByteArray = arguments?.getByteArray(KEY_AD_CHANNEL_INFO)
        if (giftByteArray == null || giftByteArray.isEmpty()) {
            Logger.e(TAG, "setView return, cause channelByteArray == null")
            return
        }
        try {
            // Fills a fresh message from the bytes; malformed bytes throw and land in the catch
            // below.
            val giftInfo = MessageNano.mergeFrom(
                StoreExt.GetChannelGiftInfoRes(), giftByteArray
            )
            if (giftInfo == null) {
                Logger.e(TAG, "setView return, cause giftInfo == null")
                // Dismissing here runs the full dismiss path, in which a null channelGiftInfo
                // makes both counts 0, so no flag is stored and no claim is sent.
                dismissAllowingStateLoss()
                return
            }
            channelGiftInfo = giftInfo
        } catch (e: Exception) {
            Logger.e(TAG, "setView return, cause error:${e.message}")
            dismissAllowingStateLoss()
        }
    }


    /**
     * Called from initData and after a successful claim, so the button turns disabled once the
     * free count reaches 0.
     */
    private fun updateFreeButton() {
        if (hasFreeGiftLeft()) {
            binding.freeBtn.setBackgroundResource(R.drawable.home_btn_free_enable)
            binding.freeBtn.isClickable = true
        } else {
            binding.freeBtn.setBackgroundResource(com.talmero.pcgo.modules_api.R.drawable.home_btn_free_disable)
            binding.freeBtn.isClickable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonR.style.DialogTheme)
    }

    override fun initData() {
        parseChannelArguments()
        ReportParams("home_channel_ad_dialog_display").apply {
            putParam("type", AppIdUtil.getChannel())
        }.run { ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this) }

        val freeGift = channelGiftInfo?.freeGiftGoods
        binding.tvFreeDiscount.text = ResourceUtil.getString(R.string.home_ad_channel_discount,
                PriceFormatter.formatPrice((freeGift?.discount ?: .0).toDouble()))
        binding.tvFreeName.text = freeGift?.name

        val payGift = channelGiftInfo?.payGiftGoods
        binding.tvPayDiscount.text = ResourceUtil.getString(R.string.home_ad_channel_discount,
            PriceFormatter.formatPrice((payGift?.discount ?: .0).toDouble()))
        binding.tvPayName.text = payGift?.name

        binding.buyBtn.text =
            PriceFormatter.formatGoodsPrice(payGift?.id ?: 0, payGift?.price ?: 0, payGift?.localCurrency, payGift?.localPrice)
        updateFreeButton()
    }

    private fun hasFreeGiftLeft(): Boolean {
        // A null channelGiftInfo, or a count of 0 or below, counts as nothing left.
        return (channelGiftInfo?.freeGiftLeftNum ?: 0) > 0
    }

    private fun hasPayGiftLeft(): Boolean {
        return (channelGiftInfo?.payGiftLeftNum ?: 0) > 0
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back press and outside touches cannot close the dialog, so ivClose is the only way
            // out through the UI.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        dialog?.window?.apply {
            attributes =
                attributes.apply {
                    gravity = Gravity.CENTER
                    // Fixed 280dp width converted to pixels for this screen; the height follows
                    // the content.
                    width = DensityUtil.dp2px(context, 280f)
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        Logger.i(TAG, "dismissAllowingStateLoss payGiftLeftNum:${channelGiftInfo?.payGiftLeftNum}")
        // Example: payGiftLeftNum 1 at close stores true under KEY_HOME_AD_CHANNEL_DIALOG and
        // posts ChannelGiftTipsEvent; at 0 neither happens.
        if (hasPayGiftLeft()) {
            KeyValueStore.getInstance(BaseApp.gContext).putBoolean(KEY_HOME_AD_CHANNEL_DIALOG, true)
            AppLogger.postCallback(ChannelGiftTipsEvent())
        }
        // Closing also claims the free gift whenever one is left, even if the free button was
        // never tapped.
        receiveFreeGift()
        dismissListener?.invoke()
    }

    private fun receiveFreeGift() {
        if (hasFreeGiftLeft()) {
            // The request runs on lifecycleScope, so the result is handled on the fragment's scope
            // after the call returns.
            lifecycleScope.launch {
                StoreExtCall.ChannelFreeGiftCall(StoreExt.GetChannelFreeGiftReq()).awaitResponse().apply {
                    if (isSuccess) {
                        // Example: a count of 1 becomes 0 and updateFreeButton disables the
                        // button; the max keeps the count from going below 0.
                        val freeLeftNum = (channelGiftInfo?.freeGiftLeftNum ?: 0) - 1
                        channelGiftInfo?.freeGiftLeftNum = Math.max(0, freeLeftNum)
                        Logger.i(TAG, "click freeBtn, success freeGiftLeftNum:${channelGiftInfo?.freeGiftLeftNum}")
                        updateFreeButton()
                    } else {
                        Logger.i(TAG, "click freeBtn, faild:${error}")
                        ErrorUtils.showError(error)
                    }
                }
            }
            // This report is sent as soon as the request is launched, before its result is known.
            ReportParams("home_channel_ad_dialog_free").apply {
                putParam("type", AppIdUtil.getChannel())
            }.run { ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this) }
        } else {
            Logger.i(
                TAG,
                "click freeBtn return, cause freeGiftLeftNum:${channelGiftInfo?.freeGiftLeftNum}"
            )
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun bindListeners() {
        // All three buttons use ClickSupport.setClickListener800 rather than plain click
        // listeners.
        ClickSupport.setClickListener800(binding.ivClose) {
            Logger.i(TAG, "click ivClose")
            dismissAllowingStateLoss()
        }
        ClickSupport.setClickListener800(binding.freeBtn) {
            receiveFreeGift()
        }
        ClickSupport.setClickListener800(binding.buyBtn) {
            val id = channelGiftInfo?.payGiftGoods?.id ?: 0
            val price = channelGiftInfo?.payGiftGoods?.price ?: 0
            val channel = AppIdUtil.getChannel()
            // The id and price come from payGiftGoods, or 0 without one; the other positional
            // values and contentKey are passed as they stand.
            val param = BuyGoodsParam(
                id,
                price,
                1,
                3,
                1,
                2,
                contentKey = "ad_channel_game",
            )
            Logger.i(TAG, "click buyBtn, channel=$channel, params=$param")
            // This fragment is the PayListener, so the payment outcome comes back to the
            // onGooglePay methods below.
            ThirdPayDialog.show(param, this@HomeAdChannelGameDialogFragment)
            ReportParams("home_channel_ad_dialog_pay").apply {
                putParam("type", channel)
            }.run { ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this) }
        }
    }

    override fun onGooglePaySuccess(orderId: String) {
        val channel = AppIdUtil.getChannel()
        // Example: a count of 2 becomes 1, while a count of 0 stays 0, although the log then shows
        // the unclamped -1. The view is not refreshed here; the new count only affects the flag on
        // a later dismiss.
        var remainCount = channelGiftInfo?.payGiftLeftNum ?: 0
        remainCount -= 1
        channelGiftInfo?.payGiftLeftNum = Math.max(0, remainCount)
        Logger.i(TAG, "onGooglePaySuccess channel:$channel, remainCount:$remainCount")
        ReportParams("home_channel_ad_dialog_pay_success")
            .apply {
                putParam("type", channel)
            }.run {
                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
            }
    }

    /**
     * Error, cancel and pending results only log and leave every count unchanged.
     */
    override fun onGooglePayError(code: Int, msg: String) {
        Logger.i(TAG, "onGooglePayError code:$code, msg:$msg")
    }

    override fun onGooglePayCancel() {
        Logger.i(TAG, "onGooglePayCancel")
    }

    override fun onGooglePayPending() {
        Logger.i(TAG, "onGooglePayPending")
    }

    companion object {
        private const val TAG = "HomeAdChannelGameDialogFragment"
        /**
         * Argument key for the channel string that parseChannelArguments stores in channelValue.
         */
        const val KEY_AD_CHANNEL_VALUE = "key_ad_channel_value"
        /**
         * Argument key for the serialized GetChannelGiftInfoRes bytes.
         */
        const val KEY_AD_CHANNEL_INFO = "key_ad_channel_info"
        /**
         * Key of the flag stored by dismissAllowingStateLoss while paid gifts remain.
         */
        const val KEY_HOME_AD_CHANNEL_DIALOG = "key_home_ad_channel_dialog"
    }
}
