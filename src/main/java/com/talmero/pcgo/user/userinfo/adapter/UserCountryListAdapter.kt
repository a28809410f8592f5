/*
 * Shows countries in a RecyclerView and highlights one row. Each holder binds an icon, a name and
 * a selection state from CountryInfo, comparing its position with the adapter's shared
 * selectedPos. setSelectedPos moves the highlight and rebinds only the two rows affected.
 */
package com.talmero.pcgo.user.userinfo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.R.drawable
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.R.layout
import com.talmero.pcgo.user.databinding.UserCountryListItemBinding
import app.image.ImageLoader
import log.Logger
import pelbevio.nano.Common.CountryInfo

class UserCountryListAdapter(context: Context) : BaseRecyclerAdapter<CountryInfo, UserCountryListAdapter.UserCountryListHolder>(context) {
    /**
     * Starts at 0, so the first row appears selected until setSelectedPos is called.
     */
    private var selectedPos = 0

    inner class UserCountryListHolder(val root: View) : RecyclerView.ViewHolder(root) {
        private val binding = UserCountryListItemBinding.bind(root)

        @SuppressLint("NotifyDataSetChanged")
        fun bindItem(item: CountryInfo, position: Int) {
            // An item with an empty code gets a bundled drawable. Every other item loads its own
            // image.
            if (item.code == "") {
                ImageLoader.displayImage(context, drawable.common_all_region_item_icon, binding.countryIcon)
            } else {
                ImageLoader.displayImage(context, item.image, binding.countryIcon)
            }
            binding.countryName.text = item.name
            // The name's selected state and the marker follow the same check, so they switch
            // together. selectedView is nullable in the binding and is only updated where it
            // exists.
            binding.countryName.isSelected = position == selectedPos
            binding.selectedView?.isVisible = position == selectedPos
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): UserCountryListHolder {
        return UserCountryListHolder(LayoutInflater.from(context).inflate(layout.user_country_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: UserCountryListHolder, position: Int) {
        // Null entries are skipped, so the holder keeps whatever it showed before.
        val item = dataList[position] ?: return
        holder.bindItem(item, position)
    }

    override fun onBindViewHolder(
        holder: UserCountryListHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPos(selectPos: Int) {
        val oldPos = selectedPos
        // Reselecting the current row does nothing. Moving from 0 to 3 rebinds only rows 0 and 3.
        if (oldPos != selectPos) {
            selectedPos = selectPos
            Logger.debug("setSelectPos", "oldPos=$oldPos,selectPos=$selectPos", 68, "_UserCountryListAdapter.kt")
            notifyItemRangeChanged(oldPos, 1)
            notifyItemRangeChanged(selectedPos, 1)
        }
    }
}
