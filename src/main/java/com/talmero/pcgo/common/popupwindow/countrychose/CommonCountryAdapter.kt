/*
 * Adapter for a list of country entries. Each row shows the country's name and icon, and the
 * selected entry's name gets a color resource while the others use a fixed gray. Rows are inflated
 * from the adapter's own context property rather than the parent's, so that property must be set
 * before the list creates its first view holder.
 */
package com.talmero.pcgo.common.popupwindow.countrychose

import app.util2.ResourceUtil
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.databinding.CommonCountryChoseItemBinding
import calsaro.CommonCountryChoseEntry

/**
 * @des 国家选项列表
 */
class CommonCountryAdapter protected constructor() :
    BaseRecyclerAdapter<CommonCountryChoseEntry, CommonCountryAdapter.CountryHolder>(null) {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException,
     * which is what onCreateItemViewHolder would hit.
     */
    @get:JvmName("getAdapterContext")
    lateinit var context: Context

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CountryHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.common_country_chose_item, parent, false)
        return CountryHolder(view)
    }

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        // A null entry skips bindItem, so the recycled holder keeps the content of the item it
        // showed before.
        mDataList[position]?.let {
            holder.bindItem(it)
        }
    }

    inner class CountryHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder and reused on every bindItem call.
         */
        var binding = CommonCountryChoseItemBinding.bind(view)

        fun bindItem(item: CommonCountryChoseEntry) {
            binding.tvCountryName.text = item.countryName
            // The color is set in both branches on every bind, so a recycled row never keeps the
            // previous item's selected color.
            binding.tvCountryName.setTextColor(if (item.isSelected) ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.country_selected_text_color) else Color.parseColor("#858585"))
            binding.ivCountryIcon.setImageResource(item.countryIconResId)
        }
    }
}
