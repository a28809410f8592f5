/*
 * Binds a list of FriendItem to FriendViewHolder rows and gives every holder the type passed to
 * the constructor. setItems swaps the backing list.
 */
package com.talmero.pcgo.im.ui.friend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.FriendItem
import com.talmero.pcgo.im.ui.friend.viewholder.FriendViewHolder
import log.Logger

class FriendAdapter(val type: Int) : RecyclerView.Adapter<FriendViewHolder>() {

    private var items: List<FriendItem> = arrayListOf()

    companion object

    /**
     * When isRefresh is false the list is swapped without notification, and the caller must send
     * its own change notification before the next layout.
     */
    fun setItems(items: List<FriendItem>, isRefresh: Boolean = true) {
        Logger.infoFormat("FriendAdapter", "resetItems items.size:%d", arrayOf<Any>(items.size), 39, "_FriendAdapter.kt")
        this.items = items
        if (isRefresh) notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.im_friend_item, parent, false)
        // setup runs once when a holder is created, while bind in onBindViewHolder runs each time
        // the holder is reused for a position.
        return FriendViewHolder(view, type).apply {
            setup()
        }
    }

    override fun getItemCount(): Int = items.size


}
