/*
 * Binds a list of Common.CountryInfo items to RecyclerView rows, each showing the country name and
 * its countryNum through the UserPhoneListDialogItemBinding layout. Item storage and lookup come
 * from BaseRecyclerAdapter; this class only creates holders and fills them.
 */
package com.talmero.pcgo.user.bindphone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.databinding.UserPhoneListDialogItemBinding
import pelbevio.nano.Common

@StabilityInferred(parameters = 0)
class UserPhoneCodeListAdapter(context: Context) :
    BaseRecyclerAdapter<Common.CountryInfo, UserPhoneCodeListAdapter.UserPhoneCodeListViewHolder>(context) {


    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserPhoneCodeListViewHolder {
        val view =
            UserPhoneListDialogItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserPhoneCodeListViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserPhoneCodeListViewHolder, position: Int) {
        val item = getItem(position)
        // A position for which getItem returns null is skipped, and the holder's text is left
        // untouched.
        if (item != null) {
            holder.bind(item)
        }
    }

    inner class UserPhoneCodeListViewHolder(
        val binding: UserPhoneListDialogItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both text fields are written on every bind, so a recycled row never shows the previous
         * country.
         */
        fun bind(itemData: Common.CountryInfo) {
            binding.countryName.text = itemData.name
            binding.countryCode.text = itemData.countryNum
        }
    }

}
