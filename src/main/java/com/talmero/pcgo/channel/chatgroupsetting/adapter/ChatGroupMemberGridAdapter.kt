/*
 * Fills a grid of chat group member tiles, each with a circle-cropped avatar and a name. Each
 * tile's type field decides what its avatar shows. Type 1 shows the add drawable and type 2 shows
 * the remove drawable. Any other type loads the member's own icon from the item's data. Names come
 * from the same data object and become empty when it is null. Views are inflated from one layout,
 * so every type shares the same holder and binding.
 */
package com.talmero.pcgo.channel.chatgroupsetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chatgroup.ChatGroupSettingGridData
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.databinding.ChatGroupMemberGridItemBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import app.image.ImageLoader

class ChatGroupMemberGridAdapter(context: Context) :
    BaseRecyclerAdapter<ChatGroupSettingGridData, ChatGroupMemberGridAdapter.ChatGroupMemberGridViewHolder>(
        context
    ) {

    inner class ChatGroupMemberGridViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var binding: ChatGroupMemberGridItemBinding = ChatGroupMemberGridItemBinding.bind(view)

        fun bind(itemData: ChatGroupSettingGridData) {
            // A null data object yields an empty name rather than leaving the previous holder's
            // text in place.
            binding.nameText.text = itemData.data?.name.orEmpty()
            // Example: an item with type 2 shows the remove drawable whatever its data holds,
            // while type 0 or 3 falls through to the member's icon.
            when (itemData.type) {
                1 -> {
                    ImageLoader.load(
                        context,
                        R.drawable.chat_group_member_add,
                        binding.avatar,
                        transformation = CircleCrop()
                    )
                }

                2 -> {
                    ImageLoader.load(
                        context,
                        R.drawable.chat_group_member_remove,
                        binding.avatar,
                        transformation = CircleCrop()
                    )
                }

                else -> {
                    ImageLoader.load(
                        context,
                        itemData.data?.icon,
                        binding.avatar,
                        transformation = CircleCrop()
                    )
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ChatGroupMemberGridViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_group_member_grid_item,
            parent,
            false
        )
        return ChatGroupMemberGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatGroupMemberGridViewHolder, position: Int) {
        val item = getItem(position)
        // Positions with no item are left unbound.
        item ?: return
        holder.bind(item)
    }

    companion object
}
