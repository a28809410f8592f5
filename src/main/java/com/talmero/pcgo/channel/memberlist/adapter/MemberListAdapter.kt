/*
 * Binds community member rows for the member list and passes taps on to a MemberListMgr. The
 * manager decides whether the pick mark shows, which rows are marked, and what a tap does.
 * getItems and append give the list owner the current rows and a way to add pages.
 */
package com.talmero.pcgo.channel.memberlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.databinding.MemberListItemBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import memberlist.mgr.MemberListMgr
import pelbevio.nano.Common.CommunityJoinedMember

/** The member rows: avatar, name and, where the mode picks members, whether the row is picked. A tap goes to the mode. */
class MemberListAdapter(context: Context, private val selector: MemberListMgr?) :
    BaseRecyclerAdapter<CommunityJoinedMember, MemberListAdapter.MemberViewHolder>(context) {

    init {
        // A tap on a null item, or with no manager set, does nothing.
        setOnItemClickListener { member, _ -> member?.let { selector?.onItemClick(it) } }
    }

    class MemberViewHolder(val binding: MemberListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(MemberListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        /**
         * If getItem yields null, the row is left as it was last bound.
         */
        val member = getItem(position) ?: return
        holder.binding.nameTv.text = member.name
        ImageLoader.load(context, member.icon, holder.binding.avatarIv, transformation = CircleCrop())
        /**
         * The mark is hidden when there is no manager or when the manager's mode does not pick
         * rows, as in the show-only mode.
         */
        holder.binding.selectIv.isVisible = selector?.isSelectable() == true
        /**
         * Both mark images are set on every bind because rows are recycled and would otherwise
         * keep the last member's state.
         */
        holder.binding.selectIv.setImageResource(
            if (selector?.isSelected(member) == true) R.drawable.member_list_selected else R.drawable.member_list_unselected
        )
    }

    /**
     * Returns a copy, so a caller holding it does not see later page appends.
     */
    fun getItems(): List<CommunityJoinedMember> = mDataList.toList()

    fun append(members: List<CommunityJoinedMember>?) = addData(members)
}
