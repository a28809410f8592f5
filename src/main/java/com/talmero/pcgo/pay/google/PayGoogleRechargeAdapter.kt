/*
 * Shows a recharge list as either gold card rows or gem rows, never both at once, because one view
 * type covers the whole list and setDataList sets it. createItemViewHolder picks the row layout
 * from that type. onBindViewHolder casts each item to the StoreExt type its holder expects and
 * skips items that don't match. Gold rows look up PayGoogleViewModel through the row's root view
 * and ask it whether the gold discount is running, which decides the bonus amount shown. Row icons
 * come from the item position and stop changing after the sixth row.
 */
package com.talmero.pcgo.pay.google

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.databinding.PayGoogleGemItemLayoutBinding
import com.talmero.pcgo.pay.databinding.PayGoogleRechargeItemLayoutBinding
import log.Logger
import app.ui.ViewModelUtils
import app.util2.PriceFormatter
import pelbevio.nano.StoreExt

class PayGoogleRechargeAdapter(context: Context) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * View type shared by every row: 0 gives gold rows and any other value gives gem rows. Only
     * setDataList changes it.
     */
    private var status = 0

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            RechargeGoldViewHolder(
                PayGoogleRechargeItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        } else {
            RechargeGemViewHolder(
                PayGoogleGemItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    /**
     * The same type is returned for every position, so changing status switches every row's layout
     * at once.
     */
    override fun getItemViewType(position: Int): Int {
        return status
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item binds nothing, and the recycled row keeps whatever it last showed.
        val data = getItem(position) ?: return
        // An item whose type doesn't match the holder is skipped silently. For example, gem data
        // sent while status is 0 leaves the gold rows unbound.
        if (holder is RechargeGoldViewHolder) {
            (data as? StoreExt.RechargeGoldCard)?.let { holder.bind(it,position)}
        } else if (holder is RechargeGemViewHolder) {
            (data as? StoreExt.RechargeGem)?.let { holder.bind(it,position) }
        }
    }

    inner class RechargeGoldViewHolder(private val binding: PayGoogleRechargeItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(recharge: StoreExt.RechargeGoldCard, position: Int) {
            val viewModel = ViewModelUtils.getViewViewModel(binding.root, PayGoogleViewModel::class.java)
            // This flag reads the card's own giveawayGolds even when the default amount is the one
            // displayed below.
            val hasDoubleChanceBuff = with(recharge) { hasDoubleChance || hasAddBuff || giveawayGolds != 0 }
            // The discount counts only with a positive percentage and at least one second left,
            // the same test refreshDiscount uses. For example, 10% with 500 ms left falls back to
            // defaultGiveawayGolds.
            val giveawayGolds = if (viewModel.getGoldDiscountPercentage() > 0 && viewModel.getGoldDiscountRemainingMillis() >= 1000
            ) {
                recharge.giveawayGolds
            } else {
                recharge.defaultGiveawayGolds
            }

            binding.ivGoldIcon.setImageResource(getGoldIconRes(position))
            binding.tvGoldPayCost.text = " ${
                PriceFormatter.formatPrice(
                    recharge.id,
                    recharge.amount,
                    recharge.localCurrency,
                    recharge.localPrice,
                    true
                )
            } "
            // The total is base plus chosen giveaway. For example, 100 golds with a giveaway of 20
            // is formatted from 120.
            binding.tvGoldNum.text = " ${PriceFormatter.formatAmount(recharge.golds + giveawayGolds)} "
            if (hasDoubleChanceBuff) {
                // Builds, for example, "100" then " " then " +20 ", so the text reads "100  +20 ".
                val mSpan = SpannableStringBuilder(recharge.golds.toString())
                mSpan.append(" ")
                // The start is taken after the separating space, so only the " +20 " part is
                // coloured.
                val start = mSpan.length
                val bonus = " +$giveawayGolds "
                mSpan.append(bonus)
                // highlight the bonus part
                mSpan.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff50Fefe")),
                    start,
                    mSpan.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.tvGoldNumFree.text = mSpan
            } else {
                // With no bonus source, only the base golds are shown, without the total.
                binding.tvGoldNumFree.text = recharge.golds.toString()
            }
        }
    }

    inner class RechargeGemViewHolder(private val binding: PayGoogleGemItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Gem rows never consult the discount state, so they show only icon, price and gem count.
         */
        fun bind(recharge: StoreExt.RechargeGem,position:Int) {
            binding.ivGemIcon.setImageResource(getGemIconRes(position))
            binding.tvGemPayCost.text = PriceFormatter.formatPrice(recharge.gemCardId, recharge.amount, recharge.localCurrency, recharge.localPrice, true)
            binding.tvGemNum.text = recharge.gems
        }
    }

    /**
     * Positions 0 to 5 map to icons 1 to 6, and position 6 or more gets icon 6. A negative
     * position also reaches the else branch, since -1 % 6 is -1 in Kotlin.
     */
    fun getGemIconRes(position: Int): Int {
        return if (position >= 6) {
            //兜底返回
            R.drawable.pay_gem_icon_6
        } else {
            when (position % 6) {
                0 -> {
                    R.drawable.pay_gem_icon_1
                }

                1 -> {
                    R.drawable.pay_gem_icon_2
                }

                2 -> {
                    R.drawable.pay_gem_icon_3
                }

                3 -> {
                    R.drawable.pay_gem_icon_4
                }

                4 -> {
                    R.drawable.pay_gem_icon_5
                }

                5 -> {
                    R.drawable.pay_gem_icon_6
                }

                else -> {
                    ///未知
                    R.drawable.pay_gem_icon_6
                }
            }

        }

    }

    /**
     * Same mapping as getGemIconRes for the gold icons. For example, position 2 gives
     * pay_gold_icon_3 and position 9 gives pay_gold_icon_6.
     */
    fun getGoldIconRes(position: Int): Int {
        return  if (position >= 6) {
            //兜底返回
            R.drawable.pay_gold_icon_6
        } else {
            when (position % 6) {
                0 -> {
                    R.drawable.pay_gold_icon_1
                }

                1 -> {
                    R.drawable.pay_gold_icon_2
                }

                2 -> {
                    R.drawable.pay_gold_icon_3
                }

                3 -> {
                    R.drawable.pay_gold_icon_4
                }

                4 -> {
                    R.drawable.pay_gold_icon_5
                }

                5 -> {
                    R.drawable.pay_gold_icon_6
                }
                else -> {
                    ///未知
                    R.drawable.pay_gold_icon_6
                }
            }
        }
    }

    /**
     * The log runs before the assignment, so it prints the previous status, not the new one.
     */
    fun setDataList(dataList: List<Any>?, status: Int) {
        Logger.info(TAG, "setDataList,status=${this.status}")
        // Status must change before setData so that view types requested during the refresh
        // already read the new value.
        this.status = status
        setData(dataList)
    }

    /** The same as setDataList (the recharge page's name). */
    fun setRechargeList(dataList: List<Any>?, status: Int) = setDataList(dataList, status)

    companion object {
        private const val TAG = "PayGoogleRechargeAdapter"
    }
}
