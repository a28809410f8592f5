/*
 * Shows gift bag offers in a RecyclerView, each with name, icon, discount, stock and limit text, a
 * price or sold-out label, and a live countdown for offers that carry a remaining time. setData
 * turns each item's remaining seconds into an absolute expiry time keyed by list position. A
 * repeating one-second task recomputes the remaining seconds and sends payload updates, so only
 * the countdown part of a row is rebound. Binding a row starts that task, and release stops it on
 * its next tick. Tapping a row reports events, builds a purchase parameter from the values given
 * to setOrderInfo and hands off to the mall service, which reports back through a listener; on
 * success the buy and sell counts go up and the row is redrawn.
 */
package com.talmero.pcgo.pay.recharge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.modules_api.R as ApiR
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.pay.databinding.PayItemGiftBinding
import com.talmero.pcgo.pay.google.PayGoogleViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.image.ImageLoader
import log.Logger
import app.pay3.GameMallService
import pay.PayListener
import app.report.ReportHub
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.util2.ThreadUtil
import app.ui.getViewViewModel
import pelbevio.nano.StoreExt.GiftBagInfo
import kotlin.math.max

class PayGiftAdapter(context: Context, private val itemViewType: Int = 0) : BaseRecyclerAdapter<GiftBagInfo, PayGiftAdapter.ViewHolder>(context) {
    private var payListener: PayListener? = null
    private var from = 0
    private var orderType = 0
    // 倒计时
    private val expireTimes = mutableMapOf<Int, Long>()
    /**
     * Last computed seconds left per position, read by both bind paths; a position with no entry
     * falls back to -1, which hides its countdown.
     */
    private val remainingSeconds = mutableMapOf<Int, Int>()
    /**
     * countdownRunning switches the loop on and off, while countdownPosted records that a callback
     * is already queued so a second loop is never started.
     */
    private var countdownRunning = false
    private var countdownPosted = false
    private val countdownTask = object : Runnable {
        override fun run() {
            // Cleared first because this run has used up the pending post; it is set again only
            // when the task re-queues itself below.
            countdownPosted = false
            // Ends the loop without re-posting once release has cleared the flag or no item has a
            // countdown.
            if (!countdownRunning || expireTimes.isEmpty()) {
                Logger.i(TAG, "CountdownTask finish.", 53, "_PayGiftAdapter.kt")
                return
            }
            // For example, with expiry 1000 and now 940 the entry becomes 60; once the time has
            // passed it is clamped to 0, so the row shows zeros instead of hiding.
            val nowSec = System.currentTimeMillis() / 1000
            expireTimes.forEach { (index, expireTime) ->
                remainingSeconds[index] = max(expireTime - nowSec, 0L).toInt()
            }

            // The non-null payload sends each call to the payload overload of onBindViewHolder,
            // which rebinds only the countdown and not the whole row.
            expireTimes.forEach { (index, _) ->
                notifyItemChanged(index, 0)
            }
            countdownPosted = true
            ThreadUtil.postDelayed(this, 1000)
        }
    }

    fun setPayListener(payListener: PayListener?) {
        this.payListener = payListener
    }

    /**
     * Both values are read when a row is tapped and go into BuyGoodsParam, so they must be set
     * before the user can buy.
     */
    fun setOrderInfo(from: Int, orderType: Int) {
        this.from = from
        this.orderType = orderType
    }

    /**
     * Every row uses the single view type passed to the constructor.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    /**
     * Called on every full bind, so the guard makes repeated calls do nothing; the first tick
     * comes 400 ms after the loop starts.
     */
    fun startCountdownTask() {
        if (!countdownRunning && expireTimes.isNotEmpty()) {
            Logger.i(TAG, "startCountdownTask", 228, "_PayGiftAdapter.kt")
            countdownRunning = true
            if (!countdownPosted) {
                countdownPosted = true
                ThreadUtil.postDelayed(countdownTask, 400)
            }
        }
    }

    /**
     * Both maps are cleared first so positions from an earlier list don't linger. An item with
     * remainingTime 3600 read at time T gets expiry T+3600; a negative remainingTime adds no
     * entry, so that row shows no countdown.
     */
    override fun setData(dataList: List<GiftBagInfo>?) {
        expireTimes.clear()
        remainingSeconds.clear()
        dataList?.let {
            val currentTimeSec = System.currentTimeMillis() / 1000
            for (i in 0 until it.size) {
                it[i].run {
                    if (remainingTime >= 0) {
                        val expireTime = currentTimeSec + remainingTime
                        expireTimes[i] = expireTime
                        remainingSeconds.put(i, remainingTime.toInt())
                    }
                }
            }
        }
        super.setData(dataList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the holder unbound and does not start the countdown.
        val item = getItem(position) ?: return
        holder.bindItem(item, position)
        startCountdownTask()
        holder.bindCountdown(remainingSeconds[position] ?: -1)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload is taken to be a countdown tick.
        if (payloads.isNotEmpty()) {
            holder.bindCountdown(remainingSeconds[position] ?: -1)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    fun release() {
        Logger.i(TAG, "release", 243, "_PayGiftAdapter.kt")
        // Only clears the flag; a callback that is already queued runs once more and exits at the
        // guard in countdownTask.
        countdownRunning = false
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PayItemGiftBinding.inflate(LayoutInflater.from(mContext), parent, false)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Matches the value returned by getItemViewType. Type 1 gets a fixed 150 dp width rounded
        // to pixels: at density 2.75 that is 150*2.75+0.5 = 413 px. Any other type fills the
        // parent.
        if (itemViewType == 1) {
            val width = 150
            layoutParams.width = (BaseApp.gContext.resources.displayMetrics.density * width + 0.5f).toInt()
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.root.layoutParams = layoutParams

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: PayItemGiftBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCountdown(seconds: Int) {
            // INVISIBLE keeps the countdown's space, so rows with and without a timer stay the
            // same height.
            if (seconds < 0) {
                binding.layoutCountdown.root.visibility = View.INVISIBLE
                return
            }

            binding.layoutCountdown.root.visibility = View.VISIBLE
            // Splits the seconds into days, hours, minutes and seconds; for example, 90061 gives
            // 1, 1, 1, 1.
            val timeArray = arrayOf(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
            binding.layoutCountdown.tvDay.text = StringUtil.padZero(timeArray[0])
            binding.layoutCountdown.tvHour.text = StringUtil.padZero(timeArray[1])
            binding.layoutCountdown.tvMinute.text = StringUtil.padZero(timeArray[2])
            binding.layoutCountdown.tvSecond.text = StringUtil.padZero(timeArray[3])
        }

        fun bindItem(item: GiftBagInfo, position: Int) {
            binding.tvName.text = item.name
            item.icon?.let {
                ImageLoader.load(context, it, binding.ivIcon, centerCrop = true)
            }

            binding.tvDiscount.text = " ${item.discount}%${ResourceUtil.getString(R.string.pay_gift_off)} "
            var toBuy = false
            val stockText = StringBuilder().run {
                // maxBuy 0 together with stockNum -1 shows only the unlimited label. Otherwise a
                // stock line with sold/total and a newline appears when stockNum > 0, then a
                // per-user line with bought/limit when maxBuy > 0.
                if (item.maxBuy == 0 && item.stockNum == -1L) {
                    append(ResourceUtil.getString(R.string.pay_gift_unlimited))
                } else {
                    if (item.stockNum > 0) {
                        append(ResourceUtil.getString(R.string.pay_gift_stock))
                        append(" ${item.sellNum}/${item.stockNum}")
                        append("\n")
                    }
                    if (item.maxBuy > 0) {
                        append(ResourceUtil.getString(R.string.pay_gift_limit))
                        append(" ${item.buyNum}/${item.maxBuy}")
                    }
                }
                toString()
            }
            // 是否可以购买
            // -1不限购
            toBuy = if (item.stockNum != -1L) {
                (item.stockNum > 0 && item.sellNum < item.stockNum && (item.maxBuy == 0 || item.buyNum < item.maxBuy))
            } else {
                // stockNum -1 makes the gift buyable no matter what maxBuy and buyNum are. In the
                // other branch, stockNum 10 with sellNum 10, or maxBuy 2 with buyNum 2, gives the
                // sold-out label.
                true
            }

            binding.tvLimit.text = stockText
            binding.tvPrice.text = if (toBuy) {
                val price = PriceFormatter.format(item.giftBagId, item.price.toInt(), item.localCurrency, item.localPrice)
                " $price "
            } else {
                ResourceUtil.getString(R.string.pay_gift_sold_out)
            }
            // The colour follows the same buyable check as the price text.
            binding.tvPrice.setTextColor(ResourceUtil.getColor(if (toBuy) ApiR.color.gift_price_available else ApiR.color.gift_price_unavailable))

            binding.layoutGift.setClickListener800 {
                ServiceManager.getService(ReportHub::class.java).reportWithCompass("charge_group_click",
                    mapOf("goods_id" to item.giftBagId.toString()))
                ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_me_assets_gift_bug_click")
                // orderSource comes from the PayGoogleViewModel found through this row's view.
                val buyParams = BuyGoodsParam(item.giftBagId, item.price.toInt(), 1, orderType, from, 2,
                    orderSource = binding.root.getViewViewModel(PayGoogleViewModel::class.java).getOrderSource())
                // Each payment result is passed on to the adapter's payListener if one is set;
                // success and error are also reported with pay_result 1 or 0.
                ServiceManager.getService(GameMallService::class.java).jumpMallDetailOrPayDialog(item.giftBagId, item.clickJump, "queueDialog", item.price.toInt(),
                    buyParams, object : PayListener {
                        override fun onGooglePaySuccess(orderId: String) {
                            payListener?.onGooglePaySuccess(orderId)
                            ServiceManager.getService(ReportHub::class.java).reportWithCompass("charge_group_click_buy",
                                mapOf("goods_id" to item.giftBagId.toString(), "pay_result" to "1"))
                            ThreadUtil.runOnThread(1) {
                                // Looks the gift up again by giftBagId in mDataList and not
                                // through the captured item. It then redraws the position captured
                                // at bind time, which recomputes the stock text and the buyable
                                // check, so reaching a limit turns the row to sold out.
                                mDataList.find { it.giftBagId == item.giftBagId }?.run {
                                    buyNum++
                                    sellNum++
                                }
                                notifyItemChanged(position)
                            }
                        }

                        override fun onGooglePayError(errorCode: Int, errMsg: String) {
                            payListener?.onGooglePayError(errorCode, errMsg)
                            ServiceManager.getService(ReportHub::class.java).reportWithCompass("charge_group_click_buy",
                                mapOf("goods_id" to item.giftBagId.toString(), "pay_result" to "0"))
                        }

                        // Cancel and pending are only passed on, with no report.
                        override fun onGooglePayCancel() {
                            payListener?.onGooglePayCancel()
                        }

                        override fun onGooglePayPending() {
                            payListener?.onGooglePayPending()
                        }
                    })
            }
        }
    }

    companion object {
        private const val TAG = "PayGiftAdapter"
    }
}
