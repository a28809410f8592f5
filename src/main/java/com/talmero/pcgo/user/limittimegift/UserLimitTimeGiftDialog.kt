/*
 * Shows a time-limited gift offer as a dialog. The companion entry points turn either a
 * LimitTimeGiftInfo or a channel Goods into a LimitGiftInfo. show() stops when the activity is
 * null or a dialog under TAG is already showing, and otherwise routes the fragment. Once the view
 * exists, prices, the discount and up to two gift icons are rendered, and the countdown view is
 * started with this dialog as its end listener. The buy button opens ThirdPayDialog with this
 * dialog as pay listener. The countdown ending or a successful payment dismisses the dialog, and
 * success also refreshes user info.
 */
package com.talmero.pcgo.user.limittimegift

import gift.GiftEndListener
import gift.LimitGiftInfo
import log.Logger
import display.DensityUtil
import app.image.loadRoundedImage
import app.report.ReportHub
import app.report.ReportParams
import app.util2.DialogFragmentUtils
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.modules_api.R.color
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserLimitTimeGiftDialogBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pay.PayListener
import app.product.AppIdUtil
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.Common.GiftInfo
import pelbevio.nano.Common.LimitTimeGiftInfo
import pelbevio.nano.StoreExt.Goods
import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

class UserLimitTimeGiftDialog : DialogFragment(), GiftEndListener, PayListener {
    companion object {
        private const val TAG = "LimitTimeGiftDialog"

        /**
         * Both guards only log and return, so this path shows at most one dialog under TAG in an
         * activity at a time.
         */
        fun show(topActivity: Activity?, giftInfo: LimitGiftInfo?) {
            if (topActivity == null) {
                Logger.e(TAG, "show return, cause topActivity is null ", 115, "_UserLimitTimeGiftDialog.kt")
                return
            }

            if (DialogFragmentUtils.isShowingInActivity(TAG, topActivity)) {
                Logger.e(TAG, "show return, cause dialog is showing", 120, "_UserLimitTimeGiftDialog.kt")
                return
            }

            val userLimitTimeGiftDialog = UserLimitTimeGiftDialog()
            // The info is set on the new instance before it is shown, because onViewCreated reads
            // it to fill every field.
            userLimitTimeGiftDialog.giftInfo = giftInfo
            DialogFragmentUtils.showFragmentRouted(TAG, topActivity, userLimitTimeGiftDialog, null, false)
        }


        /**
         * A null info only logs. Otherwise the limit-gift controller marks the dialog shown, and the
         * info is shown with type "limit_gift", which routes reports to the limit-time event names.
         */
        fun showByLimitGift(topActivity: Activity?, limitTimeGiftInfo: LimitTimeGiftInfo?) {
            limitTimeGiftInfo?.let {
                Logger.i(TAG, "showByLimitGift topActivity:$topActivity", 55, "_UserLimitTimeGiftDialog.kt")
                ServiceManager.getService(UserService::class.java).userLimitTimeGiftCtrl
                    .markDialogDisplayStatus()
                show(
                    topActivity,
                    LimitGiftInfo(
                        it.goodsId,
                        it.overTime,
                        it.originPrice,
                        it.nowPrice,
                        it.discount,
                        it.gifts,
                        "limit_gift",
                        it.scene,
                        it.localCurrency,
                        it.localPrice,
                        it.localOriginalPrice,
                        it.productId
                    )
                )
            } ?: kotlin.run {
                Logger.e(TAG, "showByLimitGift return, cause limitTimeGiftInfo is null", 76, "_UserLimitTimeGiftDialog.kt")
            }
        }

        /**
         * Builds a LimitGiftInfo whose single gift is the goods itself, widens overTime to Long,
         * and uses the app channel as scene and the Google product id as product id. Unlike
         * showByLimitGift, it does not call markDialogDisplayStatus. A null goods only logs.
         */
        fun showByChannelGift(topActivity: Activity?, payGiftGoods: Goods?, overTime: Int) {
            payGiftGoods?.let {
                Logger.i(TAG, "showByChannelGift topActivity:$topActivity", 82, "_UserLimitTimeGiftDialog.kt")
                show(
                    topActivity,
                    LimitGiftInfo(
                        it.id,
                        overTime.toLong(),
                        it.originalPrice,
                        it.price,
                        it.discount,
                        arrayOf(GiftInfo().apply {
                            goodsId = it.id
                            name = it.name
                            url = it.imageUrl
                        }),
                        "channel_gift",
                        AppIdUtil.getChannel(),
                        it.localCurrency,
                        it.localPrice,
                        it.localOriginalPrice,
                        it.googleProductId
                    )
                )
            } ?: kotlin.run {
                Logger.e(TAG, "showByChannelGift return, cause payGiftGoods is null", 109, "_UserLimitTimeGiftDialog.kt")
            }

        }
    }

    /**
     * Every read is null-safe, so the dialog still opens with the layout's default texts and zero
     * fallbacks when this is null.
     */
    private var giftInfo: LimitGiftInfo? = null
    /**
     * Assigned in onCreateView, so any method that touches it must run after that.
     */
    private lateinit var binding: UserLimitTimeGiftDialogBinding

    /**
     * Clears old icons first, so repeated calls do not pile up. With three gifts, only the first
     * two are shown. Each icon is 65dp square, converted with +0.5 rounding, so density 3 gives
     * 195.5, which becomes 195px. Each also gets a 10dp corner radius and 5dp padding.
     */
    private fun renderGoodsIcons(goodsList: List<GiftInfo>?) {
        binding.llGifts.removeAllViews()
        if (goodsList.isNullOrEmpty()) {
            return
        }
        //show at most two icons
        val lists = if (goodsList.size > 2) {
            goodsList.subList(0, 2)
        } else {
            goodsList
        }

        lists.forEachIndexed { index, giftInfo ->
            val imageView = ImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                (BaseApp.gContext.resources.displayMetrics.density * 65 + 0.5f).toInt(),
                (65 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            imageView.loadRoundedImage(
                giftInfo.url,
                radius = (10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            imageView.setBackgroundResource(R.drawable.user_limit_time_gift_item_bg)
            val padding = (5 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            imageView.setPadding(padding, padding, padding, padding)
            binding.llGifts.addView(imageView)
            // The margin is set on the same LayoutParams object after addView. Only icons before
            // the last get the 20dp end margin, so two icons have one gap and no trailing space.
            if (index != lists.size - 1) {
                (imageView.layoutParams as LinearLayout.LayoutParams).marginEnd = DensityUtil.dp2px(
                    context, 20f
                )
            }
        }
    }

    private fun isLimitGift(): Boolean {
        // Elvis binds tighter than ==, so a null info or null type compares "" and yields false,
        // and every report then falls back to the channel-gift event names.
        return "limit_gift" == giftInfo?.type ?: ""
    }

    /**
     * The event name depends on isLimitGift, and the scene is sent as the "type" parameter. The
     * buy-click and pay-success reports below follow the same pattern.
     */
    private fun reportShow() {
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(
            ReportParams((if (isLimitGift()) "limit_time_gift_dialog_show" else "home_channel_gift_dialog_display")).apply {
                putParam("type", giftInfo?.scene)
            }
        )
    }

    private fun reportBuyClick() {
        ServiceManager.getService(ReportHub::class.java)
            .reportEntryWithCompass(ReportParams((if (isLimitGift()) "limit_time_gift_buy_click" else "home_channel_gift_dialog_pay")).apply {
                putParam("type", giftInfo?.scene)
            })
    }

    private fun reportPaySuccess() {
        ServiceManager.getService(ReportHub::class.java)
            .reportEntryWithCompass(ReportParams(if (isLimitGift()) "limit_time_gift_buy_success" else "home_channel_gift_dialog_pay_success").apply {
                putParam("type", giftInfo?.scene)
            })
    }

    /**
     * Called by the countdown view when its timer finishes. The dismiss allows state loss, so it
     * can run after the activity has saved state.
     */
    override fun onEnd() {
        Logger.i(TAG, "onEnd", 222, "_UserLimitTimeGiftDialog.kt")
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancelable lets back or an outside tap close the dialog, and the window is centered with
        // the dialog animation and background color.
        dialog!!.setCancelable(true)
        val window: Window? = dialog!!.window
        window?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.windowAnimations = R.style.DialogAnimation
        }
        window?.setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(color.dialog_background)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.i(TAG, "onCreateView", 135, "_UserLimitTimeGiftDialog.kt")
        binding = UserLimitTimeGiftDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view reports the show again.
        reportShow()

        // Strike-through is added to the existing paint flags, keeping the others.
        binding.tvStrikePrice.paint.flags = binding.tvStrikePrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // With a null info, the texts keep their layout defaults, no icons are added, and only an
        // error is logged.
        giftInfo?.let {
            binding.tvStrikePrice.text = PriceFormatter.formatPrice(
                it.goodsId,
                it.originalPrice,
                it.localCurrency,
                it.localOriginalPrice
            )
            binding.tvPrice.text = PriceFormatter.formatPrice(
                it.goodsId,
                it.price,
                it.localCurrency,
                it.localPrice
            )
            binding.tvDiscount.text = ResourceUtil.getString(
                R.string.user_limit_time_gift_discount, PriceFormatter.formatLocalPrice(it.discount)
            )
            renderGoodsIcons(it.gifts.toList())
        } ?: kotlin.run {
            Logger.e(TAG, "mLimitTimeGiftInfo is null", 152, "_UserLimitTimeGiftDialog.kt")
        }

        // These zero fallbacks keep the countdown and buy button wired even when giftInfo is null.
        val overTime = giftInfo?.overTime ?: 0L
        val goodsId = giftInfo?.goodsId ?: 0
        val originalPrice = giftInfo?.originalPrice ?: 0
        // Passing this makes onEnd dismiss the dialog when the time runs out.
        binding.limitTimeView.setLimitTimeGiftInfo(overTime, goodsId, this)

        // The buy click is reported before the pay dialog opens. Passing this as listener routes a
        // successful payment to onGooglePaySuccess.
        ClickSupport.setClickListener800(binding.tvBuy) {
            reportBuyClick()
            val param = BuyGoodsParam(goodsId, originalPrice, 1, 3, 6, 2, from = "limit_time_gift")
            Logger.i(TAG, "confirm click params=$param", 173, "_UserLimitTimeGiftDialog.kt")
            ThirdPayDialog.show(param, this)
        }

        ClickSupport.setClickListener800(binding.tvClose) { dismissAllowingStateLoss() }
    }

    /**
     * Reports the success, refreshes user info so it reflects the purchase, then closes the
     * dialog.
     */
    override fun onGooglePaySuccess(orderId: String) {
        reportPaySuccess()
        ServiceManager.getService(UserService::class.java).userInfoCtrl.refresh()
        dismissAllowingStateLoss()
    }

    /**
     * Error, cancel and pending leave the dialog open so the user can try again or close it.
     */
    override fun onGooglePayError(code: Int, msg: String) {

    }

    override fun onGooglePayCancel() {
    }

    override fun onGooglePayPending() {
    }
}
