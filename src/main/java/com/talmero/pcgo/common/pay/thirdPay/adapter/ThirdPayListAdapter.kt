/*
 * Lists ThirdPaymentWay entries, keeping one selected index that works the same way as in the
 * country list. Each row's payItemView receives the way together with showKing, its selected flag
 * and two availability flags. Both flags are computed from the shared ThirdPayViewModel on every
 * bind: one for the selected coupon and one for gem deduction. Because of this, the rows reflect
 * the view model's state at the time they were last bound. getViewModel hands the same view model
 * to callers.
 */
package com.talmero.pcgo.common.pay.thirdPay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonThirdPayListItemBinding
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayViewModel
import pelbevio.nano.Common.ThirdPaymentWay

class ThirdPayListAdapter(
    context: Context,
    private val viewModel: ThirdPayViewModel,
) :
    BaseRecyclerAdapter<ThirdPaymentWay, ThirdPayListAdapter.ThirdPayListHolder>(
        context
    ) {

    /**
     * Index of the selected row in dataList. -1 means none is selected, and getSelectedItem then
     * returns null.
     */
    private var selectedPosition = -1
    /**
     * Passed unchanged to payItemView.setData for every row. It starts at 2 and is replaced
     * through setShowKing or setShowKind.
     */
    private var showKing = 2

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThirdPayListHolder {
        val binding = CommonThirdPayListItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ThirdPayListHolder(binding)
    }

    /**
     * Guards the index against the current list size, so stale indexes give null. For example,
     * index 5 with three items returns null.
     */
    fun getSelectedItem(): ThirdPaymentWay? {
        return if (selectedPosition >= 0 && selectedPosition < dataList.size) {
            dataList[selectedPosition]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: ThirdPayListHolder, position: Int) {
        getItem(position)?.also {
            holder.bind(it, position)
        }
    }

    /**
     * The same index as before is ignored. Otherwise every row is rebound so both the old and the
     * new selection redraw.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Only stores the value. Rows that are already bound show the new value on their next bind.
     */
    fun setShowKing(showKing: Int) {
        this.showKing = showKing
    }

    /**
     * Forwards to setShowKing with the same value.
     */
    fun setShowKind(showKind: Int) = setShowKing(showKind)

    inner class ThirdPayListHolder(val binding: CommonThirdPayListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ThirdPaymentWay, pos: Int) {
            binding.payItemView.setData(item, showKing)
            binding.payItemView.setSelect(selectedPosition == pos)
            // A row counts as coupon-available unless a coupon is selected and this way does not
            // support it. No coupon selected gives true for every row. A coupon selected with
            // isAvailableForCoupon false gives setCouponAvailable(false).
            val hasSelectedCoupon = viewModel.hasSelectedCoupon()
            val available = viewModel.isAvailableForCoupon(item)
            binding.payItemView.setCouponAvailable(!hasSelectedCoupon || available)
            // The same rule applies to gems. While viewModel.isSelected() is false, every row is
            // gem-available. While it is true, only ways for which isAvailableForGemDeduction
            // returns true stay available.
            val isUsedGemBuy = viewModel.isSelected()
            val isAvailableForGemDeduction = viewModel.isAvailableForGemDeduction(item)
            binding.payItemView.setGemDeductionAvailable(!isUsedGemBuy || isAvailableForGemDeduction)
        }
    }

    companion object

    fun getViewModel() = viewModel
}
