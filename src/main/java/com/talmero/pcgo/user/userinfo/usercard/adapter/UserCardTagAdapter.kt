/*
 * Shows a list of label records in a RecyclerView, one view per label, with the tag name written
 * after a "#". The base adapter supplies items through getItem, and each holder binds its row's
 * layout once when it is created.
 */
package com.talmero.pcgo.user.userinfo.usercard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserCardTagItemViewBinding
import pelbevio.nano.Common

class UserCardTagAdapter protected constructor() :
    BaseRecyclerAdapter<Common.LabelInfo, UserCardTagAdapter.UserCardTagHolder>(null) {

    /**
     * The owner must assign this before the first holder is created, since createItemViewHolder
     * inflates with it and an unset lateinit throws.
     */
    @get:JvmName("getTagContext") lateinit var context: Context

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): UserCardTagHolder =
        UserCardTagHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.user_card_tag_item_view, parent, false)
        )

    override fun onBindViewHolder(holder: UserCardTagHolder, position: Int) {
        // A null item skips binding, so a recycled holder keeps its earlier text.
        getItem(position)?.run {
            holder.bindTag(this)
        }
    }

    inner class UserCardTagHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = UserCardTagItemViewBinding.bind(view)

        fun bindTag(data: Common.LabelInfo) {
            // A tag name of music is shown as #music.
            binding.tvTag.text = "#${data.tagName}"
        }
    }
}
