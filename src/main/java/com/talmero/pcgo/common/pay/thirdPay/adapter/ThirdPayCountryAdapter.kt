/*
 * Shows the ThirdPaymentCountryWay entries as a list of country names with at most one row
 * highlighted. The highlight comes from a single selectedPosition index. setSelectedPosition
 * stores it and redraws every row. Each holder's bind compares its own position with that index
 * and picks the selected drawable or the normal colour. getSelectedItem maps the index back to a
 * list entry, or to null when it is out of range.
 */
package com.talmero.pcgo.common.pay.thirdPay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonThirdPayCountryItemBinding
import pelbevio.nano.Common.ThirdPaymentCountryWay

class ThirdPayCountryAdapter(context: Context) :
    BaseRecyclerAdapter<ThirdPaymentCountryWay, ThirdPayCountryAdapter.ThirdPayCountryHolder>(
        context
    ) {

    /**
     * Index into dataList of the highlighted row. The start value -1 means nothing is selected, so
     * getSelectedItem returns null until setSelectedPosition is called with a valid index.
     */
    private var selectedPosition = -1

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThirdPayCountryHolder {
        val binding = CommonThirdPayCountryItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ThirdPayCountryHolder(binding)
    }

    /**
     * Checks the stored index against the current dataList on every call, so a list that shrank
     * after selection gives null instead of throwing. For example, selectedPosition 3 with two
     * items returns null.
     */
    fun getSelectedItem(): ThirdPaymentCountryWay? {
        return if (selectedPosition >= 0 && selectedPosition < dataList.size) {
            dataList[selectedPosition]
        } else {
            null
        }
    }

    /**
     * When getItem gives null, bind is skipped and the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ThirdPayCountryHolder, position: Int) {
        getItem(position)?.also {
            holder.bind(it, position)
        }
    }


    /**
     * Passing the current index again returns without a refresh. Otherwise the whole list is
     * redrawn, because both the previously selected row and the new one must change their look.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class ThirdPayCountryHolder(val binding: CommonThirdPayCountryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ThirdPaymentCountryWay, position: Int) {
            binding.tvCountry.text = item.paymentCountryName
            // Both branches set the selected state and the background explicitly, because a
            // recycled holder still carries the look of the row it last showed.
            if (position == selectedPosition) {
                binding.tvCountry.setSelected(true)
                binding.tvCountry.setBackgroundResource(R.drawable.third_pay_country_selected_bg)
            } else {
                binding.tvCountry.setSelected(false)
                binding.tvCountry.setBackgroundColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.third_pay_country_normal_bg))
            }
        }
    }
}
