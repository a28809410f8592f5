/*
 * Renders one purchasable item as a vertical block: a cash price on tvBtn, an optional gem price,
 * an optional horizontal list of contained items and a header whose icon and text depend on
 * data.showKind. bindData does all of the filling. Before it runs, viewModel must be set for the
 * Google Pay price rewrite to see the current payment ways. The nested GoodsItemAdapter renders
 * the contained items, adding the price way's extraCoin to gold entries. The question icon opens a
 * tips popup, but only while the view is attached and its activity is alive.
 */
package com.talmero.pcgo.common.pay.thirdPay.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.databinding.CommonPayBagItemBinding
import com.talmero.pcgo.common.databinding.CommonThirdPayGoldGemViewBinding
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayViewModel
import com.talmero.pcgo.common.ui.BindingViewHolder
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pay.IPayModuleService
import app.imagerequest.ImageRequestOption
import log.Logger
import timeutil.DateFormatUtil
import display.DensityUtil
import app.util2.ActivityUtil2
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import click.setClickListener800
import app.image.ImageLoader
import app.image.loadImageWithAlpha
import app.popup.ThirdPayTipsPopWindow
import pelbevio.nano.Common.ThirdPaymentWay
import pelbevio.nano.StoreExt.GoodsItemInfo
import pelbevio.nano.StoreExt.GoodsPaymentWayGoodsInfo

class ThirdPayGoldGemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding = CommonThirdPayGoldGemViewBinding.inflate(
        LayoutInflater.from(context), this

    )

    /**
     * Lays the inflated children out top to bottom.
     */
    init {
        orientation = VERTICAL
        // A warning is logged and no popup is shown when ActivityUtil2.isDestroyed reports the
        // context gone. The same happens when applicationWindowToken is null, which means the view
        // is not attached to a window.
        binding.ivQuestion.setClickListener800 {

            if (ActivityUtil2.isDestroyed(context)) {
                Logger.warn(
                    "ThirdPayGoldGemView",
                    "click ivQuestion return, cause context == null or isFinishing or isDestroyed.",
                    59,
                    "_ThirdPayGoldGemView.kt"
                )
                return@setClickListener800
            }

            if (applicationWindowToken == null) {
                Logger.warn(
                    "ThirdPayGoldGemView",
                    "click ivQuestion return, cause view.applicationWindowToken == null",
                    64,
                    "_ThirdPayGoldGemView.kt"
                )
                return@setClickListener800
            }
            Logger.info("ThirdPayGoldGemView", "click ivQuestion, display ThirdPayTipsPopWindow", 68, "_ThirdPayGoldGemView.kt")
            ThirdPayTipsPopWindow(context).show(binding.ivQuestion, 2,
                0, DensityUtil.dp2px(context, 0F),
                DensityUtil.dp2px(context, 0F)
            )
        }
    }

    /**
     * Fills every part of the view from one item. It is safe to call again on the same view,
     * except where an unmatched showKind leaves header views untouched.
     */
    fun bindData(
        data: GoodsPaymentWayGoodsInfo,
        googlePayOrderParam: GooglePayOrderParam?,
        gemPay: ThirdPaymentWay?,
        pricePay: ThirdPaymentWay?
    ) {
        // The base label joins currency and amount with a space. For example, currency "USD" and
        // amount "4.99" give "USD 4.99". Without pricePay the label is empty.
        var price = if (pricePay != null) "${pricePay.currency} ${pricePay.amount}" else ""
        pricePay?.also {
            // Looks up the Google Pay way's paymentName in the view model's current payment-way
            // LiveData value. If viewModel, the value, data or googlePayWay is null, the result is
            // null.
            val googlePay =
                viewModel?.getPaymentWayLiveData()?.value?.let { it.data?.googlePayWay?.paymentName }
            // Only when the price way is the Google Pay way is the label replaced by the pay
            // module service's result for goodsId, with the base label passed in. canDiscount is
            // true for showKind 2 or 3; for example, showKind 1 gives false.
            if (googlePay == it.paymentName) {
                val showKind = data.showKind
                val canDiscount = showKind == 2 || showKind == 3
                price =
                    ServiceManager.getService(IPayModuleService::class.java)
                        .getGiftidAndPriceMapByGiftID(
                            data.goodsId.toString(),
                            price,
                            canDiscount = canDiscount
                        )
            }
        }
        binding.tvBtn.text = price
        // The gem price text, its visibility and the divider all follow gemPay. With gemPay null,
        // both views are hidden.
        binding.tvGemPrice.text = gemPay?.amount
        binding.tvGemPrice.isVisible = gemPay != null
        binding.dividerGemValue.isVisible = gemPay != null

        // isNullOrEmpty covers both a null array and an empty one. Each bind installs a fresh
        // layout manager and adapter, so rebinding replaces the earlier item list.
        if (!data.containItems.isNullOrEmpty()) {
            binding.flContainer.isVisible = true
            binding.rvContainer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvContainer.adapter = GoodsItemAdapter(data.containItems, pricePay)
        } else {
            binding.flContainer.isVisible = false
        }
        // A showKind outside 1, 2 and 3 matches no branch. tvValidPeriod, tvGoldNum and ivGoldIcon
        // then keep whatever an earlier bind set.
        when (data.showKind) {
            // gold
            2 -> {
                // The value is multiplied by 1000 before DateFormatUtil.toDays. Zero or a negative
                // value hides the validity line.
                val validDate = data.goldValidSecond
                if (validDate > 0) {
                    val validDateStr = DateFormatUtil.toDays(
                        validDate * 1000
                    )
                    binding.tvValidPeriod.isVisible = true
                    binding.tvValidPeriod.text = ResourceUtil.getString(R.string.third_pay_gold_valid_days, validDateStr.toString())
                } else {
                    binding.tvValidPeriod.isVisible = false
                }
                // Each part gets a leading space, and the extra amount also gets a plus sign. num
                // 100 and extraNum 20 give " 100 +20". num 0 and extraNum 20 give " +20". Both 0
                // give an empty text.
                val gold = if (data.num > 0) " ${data.num}" else ""
                val gift = if (data.extraNum > 0) " +${data.extraNum}" else ""
                binding.tvGoldNum.text = gold + gift
                binding.tvGoldNum.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(R.drawable.third_pay_gold_icon), null, null, null
                )
                // Converts 2dp to pixels with rounding. At density 3.0 that is 6.5, which becomes
                // 6 px.
                binding.tvGoldNum.setCompoundDrawablePadding(
                    (2 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                )
                ImageLoader.loadWithTransformations(
                    context, R.drawable.third_pay_gold_bg, binding.ivGoldIcon,
                    crossFade = true
                )
            }
            // goods shown by name and icon
            1 -> {

                binding.tvValidPeriod.isVisible = false
                binding.tvGoldNum.text = data.goodsName
                // orderType 5 on the order parameter selects a fixed drawable. Any other
                // orderType, or a null parameter, loads goodsIcon from the network with 10dp
                // rounded corners.
                if (googlePayOrderParam?.orderType == 5) {
                    ImageLoader.loadWithTransformations(
                        context, R.drawable.third_pay_game_pass_bg, binding.ivGoldIcon,
                        crossFade = true
                    )
                } else ImageLoader.loadWithTransformations(
                    BaseApp.getContext(), data.goodsIcon, binding.ivGoldIcon,
                    transform = *arrayOf<ImageRequestOption>(
                        RoundedCorners((10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
                    )
                )
            }
            // card
            3 -> {
                binding.tvValidPeriod.isVisible = false
                // The same layout as the gold text, so num 3 and extraNum 1 give " 3 +1".
                val card = if (data.num > 0) " ${data.num}" else ""
                val gift = if (data.extraNum > 0) " +${data.extraNum}" else ""
                binding.tvGoldNum.text = card + gift
                binding.tvGoldNum.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(R.drawable.third_pay_card_icon), null, null, null
                )
                binding.tvGoldNum.setCompoundDrawablePadding(
                    (2 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                )
                ImageLoader.loadWithTransformations(
                    context, R.drawable.third_pay_card_bg, binding.ivGoldIcon,
                    crossFade = true
                )
            }
        }
    }

    /**
     * Within this class it is read only by bindData. While it is null, googlePay is null there, so
     * the Google Pay price rewrite depends only on the price way's paymentName.
     */
    var viewModel: ThirdPayViewModel? = null

    /**
     * A fixed list over the contained items. pricePayWay is held only to supply extraCoin to gold
     * entries.
     */
    class GoodsItemAdapter(
        val items: Array<GoodsItemInfo>,
        val pricePayWay: ThirdPaymentWay?
    ) :
        RecyclerView.Adapter<BindingViewHolder<CommonPayBagItemBinding>>() {
        override fun onBindViewHolder(
            holder: BindingViewHolder<CommonPayBagItemBinding>,
            position: Int
        ) {
            val item = items[position]
            when (item.showKind) {
                // gold
                2 -> {
                    // The price way's extraCoin is added to the item amount, and a null
                    // pricePayWay adds 0. For example, amount 500 with extraCoin 50 gives coin
                    // 550. The text is then "*550(" followed by PriceFormatter's long form of 550
                    // and ")". The Long is converted to Int for formatCoin.
                    val coin = (item.amount + (pricePayWay?.extraCoin ?: 0L))
                    holder.binding.ivIcon.loadImageWithAlpha(R.drawable.third_pay_gold_icon, true)
                    holder.binding.tvContent.text =
                        "*$coin(${PriceFormatter.formatCoin(coin.toInt(), isShort = false)})"


                    // Each branch sets the validity line's visibility explicitly, because recycled
                    // holders keep the visibility of the row they showed before.
                    val validDate = item.goldValidSecond
                    if (validDate > 0) {
                        val validDateStr = DateFormatUtil.toDays(
                            validDate * 1000
                        )
                        holder.binding.tvValidPeriod?.isVisible = true
                        holder.binding.tvValidPeriod.text =
                            ResourceUtil.getString(R.string.third_pay_gold_valid_days, validDateStr.toString())
                    } else {
                        holder.binding.tvValidPeriod?.isVisible = false
                    }
                }
                // goods shown by icon and unit
                1 -> {
                    holder.binding.ivIcon.loadImageWithAlpha(item.icon, true)
                    // Joins the count and the unit with a space. For example, amount 3 and
                    // unitDesc "pcs" give "*3 pcs".
                    holder.binding.tvContent.text = "*${item.amount} ${item.unitDesc}"
                    holder.binding.tvValidPeriod?.isVisible = false
                }
                // card
                3 -> {
                    holder.binding.ivIcon.loadImageWithAlpha(R.drawable.third_pay_card_icon, true)
                    holder.binding.tvContent.text = "*${item.amount}"
                    holder.binding.tvValidPeriod?.isVisible = false
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<CommonPayBagItemBinding> {
            val binding =
                CommonPayBagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }

        /**
         * One row per contained item. The array is fixed when the adapter is created, and bindData
         * replaces the whole adapter to change it.
         */
        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object
}
