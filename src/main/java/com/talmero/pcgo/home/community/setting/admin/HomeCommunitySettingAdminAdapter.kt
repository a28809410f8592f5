/*
 * Binds community members to rows that show an avatar, a name and a checkbox whose state follows
 * each member's powerType. Tapping a row flips that powerType in place between 1000 and 200,
 * redraws the checkbox, and then forwards the changed member and its position to the item click
 * listener that the activity set.
 */
package com.talmero.pcgo.home.community.setting.admin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.home.databinding.HomeItemCommunityiSettingManangerBinding
import app.image.ImageLoader
import log.Logger
import pelbevio.nano.Common.CommunityJoinedMember

class HomeCommunitySettingAdminAdapter(
    private val context: Context
) : BaseRecyclerAdapter<CommunityJoinedMember, HomeCommunitySettingAdminAdapter.SettingAdaminItemHolder>(context) {
    companion object {
        private const val TAG = "HomeCommunitySettingAdminAdapter"
    }

    inner class SettingAdaminItemHolder(val binding: HomeItemCommunityiSettingManangerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: CommunityJoinedMember) {
            // The checkbox is checked only when powerType is exactly 1000. Every other value shows
            // it unchecked.
            val isNotOwner = itemData.powerType != 1000
            binding.ivCheck.setImageResource(
                if (isNotOwner) R.drawable.checkbox_unselected
                else R.drawable.checkbox_selected
            )
            binding.tvName.text = itemData.name
            // The avatar is loaded with a circular crop, and default_avatar is passed as the
            // default drawable.
            ImageLoader.loadWithDefaultDrawable(
                mContext,
                itemData.icon,
                binding.ivAvatar,
                R.drawable.default_avatar,
                CircleCrop()
            )

            // The listener is replaced on every bind, and it reads the item's current state on
            // each click.
            binding.root.setOnClickListener {
                // Worked trace: powerType 200 becomes 1000 and checked on a click, then 200 and
                // unchecked on the next. An item that starts at 0 goes to 1000 first and then
                // alternates between 1000 and 200.
                onItemClicked(itemData.powerType != 1000, this, itemData)
            }
        }

        // Flips the state read at click time and reports the new power type
        private fun onItemClicked(isNotOwner: Boolean, holder: SettingAdaminItemHolder, itemData: CommunityJoinedMember) {
            binding.ivCheck.setImageResource(
                if (isNotOwner) R.drawable.checkbox_selected
                else R.drawable.checkbox_unselected
            )

            itemData.powerType = if (isNotOwner) {
                1000
            } else {
                200
            }
            // holder.position is read at click time, so it reflects the row's position when tapped
            // rather than when it was bound.
            listener.onItemClick(itemData, holder.position)
        }
    }

    override fun onBindViewHolder(holder: SettingAdaminItemHolder, position: Int) {
        val itemData = getItem(position)
        // A null item is not bound. It is only logged below.
        itemData?.let {
            holder.bind(it)
        }
        if (itemData == null) {
            Logger.info(TAG, "onBindViewHolder error, getItem($position) == null")
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SettingAdaminItemHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params are resolved.
        val binding = HomeItemCommunityiSettingManangerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SettingAdaminItemHolder(binding)
    }
}
