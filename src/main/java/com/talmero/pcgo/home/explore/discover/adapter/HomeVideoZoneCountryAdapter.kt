/*
 * Lists country or language choices from HomeCountryChoseData. Each row is built through view
 * binding and shows a name and an optional icon. The row whose languageTag equals the
 * choseLanguageTag given at construction gets an accent text colour, and every other row is grey.
 */
package com.talmero.pcgo.home.explore.discover.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeCountryChoseData
import app.util2.ResourceUtil
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.databinding.HomeCountryChoseItemBinding
import com.talmero.pcgo.modules_api.R

class HomeVideoZoneCountryAdapter(private val context: Context, val choseLanguageTag: String) :
    BaseRecyclerAdapter<HomeCountryChoseData, HomeVideoZoneCountryAdapter.HomeVideoZoneCountryHolder>(context) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HomeVideoZoneCountryHolder {
        val binding =
            HomeCountryChoseItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeVideoZoneCountryHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeVideoZoneCountryHolder, position: Int) {
        // mDataList is indexed directly, and a null element at this position leaves the holder
        // unbound.
        val item = mDataList[position]
        item?.let {
            holder.bind(item)
        }
    }

    inner class HomeVideoZoneCountryHolder(private val binding: HomeCountryChoseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content: HomeCountryChoseData) {
            binding.c.text = content.name
            binding.b.setImageResource(content.countryIconResId)
            // An icon id of zero or less hides the icon view, so entries without a flag take no
            // space.
            binding.b.visibility = if (content.countryIconResId > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.c.setTextColor(
                if (choseLanguageTag == content.languageTag) {
                    ResourceUtil.getColor(R.color.P)
                } else {
                    Color.parseColor("#858585")
                }
            )
        }
    }
}
