/*
 * Binds external share apps into rows of the shared share-target layout. onBindViewHolder sets
 * each row's icon resource and name and routes a tap to the ShareItemClickListener given at
 * construction.
 */
package com.talmero.pcgo.common.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import sharing.ShareItem

/**
 * The share sheet's row of external apps: one icon and name per [ShareItem]; a tap hands the item
 * to the listener.
 */
class CommonShareAdapter(context: Context, private val clickListener: ShareItemClickListener) :
    BaseRecyclerAdapter<ShareItem, CommonShareAdapter.Holder>(context) {

    override fun getViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.common_share_target_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A position with no item returns early, leaving the row, click listener included, as it
        // was.
        val item = getItem(position) ?: return
        holder.icon.setImageResource(item.icon)
        holder.name.text = item.name
        // Set again on every bind, so a recycled row hands over the item it now shows, not the one
        // it showed before.
        holder.itemView.setOnClickListener { clickListener.onItemClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.share_target_icon)
        val name: TextView = view.findViewById(R.id.share_target_name)
    }

    /**
     * Receives the tapped item; the adapter does nothing else with the tap.
     */
    interface ShareItemClickListener {
        fun onItemClick(shareItem: ShareItem)
    }
}
