/*
 * Backs a grid (an AdapterView) of share targets with its own copy of the item list. setData
 * replaces that list and notifies the grid. getView fills the shared share-target layout with each
 * item's icon and name and sends taps to the listener.
 */
package com.talmero.pcgo.common.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talmero.pcgo.common.R
import sharing.ShareItem

/**
 * The grid of share targets of BaseShareBottomDialog: one icon and name per [ShareItem]; a tap
 * hands the item to the listener.
 */
class ShareItemAdapter(private val context: Context, private val clickListener: OnItemClickListener) : BaseAdapter() {

    private val items = ArrayList<ShareItem>()

    /**
     * Copies the given list, so later changes to the caller's list show only after another
     * setData.
     */
    fun setData(data: List<ShareItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ShareItem = items[position]

    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled view when one is given. The icon, name and click listener are all
        // set again below, so nothing from its previous item remains.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.common_share_target_item, parent, false)
        val item = items[position]
        view.findViewById<ImageView>(R.id.share_target_icon).setImageResource(item.icon)
        view.findViewById<TextView>(R.id.share_target_name).text = item.name
        view.setOnClickListener { clickListener.onItemClick(item) }
        return view
    }

    interface OnItemClickListener {
        fun onItemClick(shareItem: ShareItem)
    }
}
