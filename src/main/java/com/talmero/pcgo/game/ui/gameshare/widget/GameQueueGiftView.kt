/*
 * Shows a queue gift bag card with a live expiry countdown, the goods name and price, and up to
 * two contained items, and opens the purchase flow when the price is tapped. `setData` fills the
 * views, replaces the finish callback and restarts the countdown. The timer then drives
 * `onCountdownTick` and `onCountdownFinish` through the `CountdownCallback` interface.
 * `countDownTimer` and `timeFinishBlock` are the state shared between `setData` and those
 * callbacks.
 */
package com.talmero.pcgo.game.ui.gameshare.widget

import log.Logger
import app.image.ImageLoader
import app.util2.PriceFormatter
import app.util2.TimeFormatUtils
import click.setClickListener800
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameQueueGiftItemViewBinding
import com.talmero.pcgo.game.databinding.GameQueueGiftViewBinding
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pay.PayListener
import pay.IPayModuleService
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import pelbevio.nano.StoreExt.RecGiftBag

/**
 * @Description: 排队礼包
 */
class GameQueueGiftView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?= null,
    defStyle:Int = 0
):ConstraintLayout(context, attributeSet, defStyle),
    WeakCountDownTimer.CountdownCallback {

    private companion object {
        private const val TAG = "GameQueueGiftView"
    }

    /**
     * Inflating with this view as parent attaches the gift layout directly to the card, so every
     * binding field is live from construction.
     */
    private val mBinding = GameQueueGiftViewBinding.inflate(
        LayoutInflater.from(context),this)

    /**
     * Keeps the running timer so the next `setData` or the finish callback can cancel it; it is
     * set to null only in `onCountdownFinish`.
     */
    private var countDownTimer: WeakCountDownTimer<*>? = null
    private var timeFinishBlock:(() -> Unit) ? = null

    init {
        setBackgroundResource(R.drawable.game_queue_gift_bg)
    }

    /**
     * `second` is the remaining time the timer reports; `formatCountdownHms` turns it into the
     * hour-minute-second text shown in `timeTv`.
     */
    override fun onCountdownTick(index:Int,second:Int) {
        mBinding.timeTv.text = TimeFormatUtils.formatCountdownHms(second)
    }

    /**
     * Clears the timer before running the callback, so a callback that calls `setData` again
     * starts from a clean timer field.
     */
    override fun onCountdownFinish(index:Int) {
        countDownTimer?.cancel()
        countDownTimer = null
        timeFinishBlock?.invoke()
    }

    /**
     * Converts a decimal price string to whole cents by truncation. For example, "2.5" gives 250,
     * and null or "" gives 0. A non-numeric string makes `toFloat` throw `NumberFormatException`.
     */
    private fun toCents(str:String ?):Int {
        val floatVal = (str?.ifEmpty { null })?.toFloat() ?:0f
        return (floatVal * 100).toInt()
    }

    fun setData(giftBag:RecGiftBag,recGiftBagTimeFinish:(() -> Unit) ? ) {
        // Seconds left until expiry, taken from the device clock against `expireAt`. For example,
        // `expireAt` 1000 with now 910 gives 90, which starts a 90 s countdown.
        val currentServerTimeSecond = System.currentTimeMillis() /1000L
        val distanceTime = giftBag.expireAt - currentServerTimeSecond
        Logger.info(TAG,"setData giftBag:$giftBag,distanceTime=$distanceTime", 48, "_GameQueueGiftView.kt")
        timeFinishBlock = recGiftBagTimeFinish
        // Any previous timer is cancelled first, so two timers never write `timeTv` at once when
        // `setData` is called repeatedly.
        countDownTimer?.cancel()
        // An already expired or zero-second bag hides the timer text and starts no countdown, so
        // `timeFinishBlock` is not invoked for it.
        if (distanceTime > 0) {
            mBinding.timeTv.isVisible = true
            startCountTime(distanceTime)
        } else {
            mBinding.timeTv.isVisible = false
        }
        val goodsInfo = giftBag.goods
        // The price text is built from the raw price string and currency, while `toCents` is used
        // only for the purchase request.
        mBinding.priceTv.text = PriceFormatter.formatGoodsPrice(goodsInfo.goodsId,0,goodsInfo.currency,goodsInfo.price)
        mBinding.nameTv.text = goodsInfo.goodsName
        // Clears item views from a previous `setData` call before at most the first two
        // `containItems` are added.
        mBinding.itemLayout.removeAllViews()
        /**
         * - 目前只展示1~2个赠送礼包物品
         */
        goodsInfo.containItems.take(2).forEachIndexed { index, item ->
            val binding = GameQueueGiftItemViewBinding.inflate(LayoutInflater.from(context))
            binding.iconLayout.clipToOutline = true
            ImageLoader.loadRounded(context,item.icon,binding.iconIv)
            binding.nameTv.text = item.name
            // 62 dp converted to pixels with round-half-up, for example at density 3:
            // 62*3+0.5=186.5, which becomes 186 px.
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
                (62 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
            // Only items after the first get a 15 dp start gap, so the first item sits flush.
            if (index > 0) {
                layoutParams.marginStart = (15 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            mBinding.itemLayout.addView(binding.root,layoutParams)
        }
        mBinding.priceTv.setClickListener800 {
            // The price is sent in cents from `toCents`, with `orderSource` "queue" marking where
            // the purchase came from.
            val param = BuyGoodsParam(
                goodsInfo.goodsId,
                toCents(goodsInfo.price),
                1,
                8,
                3,
                2,
                orderSource = "queue"
            )
            // The pay module decides between showing mall detail and a pay dialog; this view
            // passes the goods id, the cents price and the param built above.
            ServiceManager.getService(IPayModuleService::class.java).jumpMallDetailOrPayDialog(
                goodsInfo.goodsId,0,"queueDialog",
                toCents(goodsInfo.price),param,
                object : PayListener {

                    // The listener only logs the outcome, so the card itself does not change after
                    // a purchase succeeds, fails or is cancelled.
                    override fun onGooglePayCancel() {
                        Logger.warn(TAG, "onGooglePayCancel", 102, "_GameQueueGiftView.kt")
                    }

                    override fun onGooglePayError(code: Int, msg: String) {
                        Logger.error(TAG, "onGooglePayError code:$code, msg:$msg", 94, "_GameQueueGiftView.kt")
                    }

                    override fun onGooglePayPending() {
                        Logger.info(TAG, "onGooglePayPending", 106, "_GameQueueGiftView.kt")
                    }

                    override fun onGooglePaySuccess(orderId: String) {
                        Logger.info(TAG, "onGooglePaySuccess", 98, "_GameQueueGiftView.kt")
                    }
                })
        }
    }

    private fun startCountTime(seconds: Long) {
        Logger.info(TAG, "startCountTime seconds=$seconds", 135, "_GameQueueGiftView.kt")
        // Total length is seconds*1000 ms with a 1000 ms tick. For example, 90 s becomes 90000 ms,
        // which gives roughly one `onCountdownTick` per second.
        countDownTimer =
            WeakCountDownTimer(seconds * 1000L, 1000L, this).also { timer ->
                timer.start()
            }
    }
}
