/*
 * Shows one row per FriendItem, with the avatar loaded into the icon and the name in the text
 * view. The holder comes from getViewHolder, which sits at the end of BaseRecyclerAdapter's
 * creation chain. That chain also attaches the row click, because this holder sets no click
 * listener of its own.
 */
package com.talmero.pcgo.common.dialog.share.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.im.api.bean.FriendItem

/** The share sheet's row of friends: avatar and name; a tap goes to the item click listener. */
class CommonShareFriendAdapter(context: Context) :
    BaseRecyclerAdapter<FriendItem, CommonShareFriendAdapter.Holder>(context) {

    /**
     * Overrides the last step of the creation chain, which would otherwise throw.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.common_share_target_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem gives null for a position outside the list; the row is then left unbound.
        val item = getItem(position) ?: return
        ImageLoader.load(holder.itemView.context, item.iconPath, holder.icon)
        holder.name.text = item.name
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.share_target_icon)
        val name: TextView = view.findViewById(R.id.share_target_name)
    }
}
