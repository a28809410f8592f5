/*
 * Shows GiftDisplayEntry items as rows of gift_room_display_item_layout in a RecyclerView.
 * createItemViewHolder inflates a row, and onBindViewHolder fetches the entry. The holder's
 * setData then loads the icon from the entry's baseItemInfo and writes its count.
 */
package com.talmero.pcgo.gift.ui.popupwindow

import log.Logger
import app.image.ImageLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.R
import gift.GiftDisplayEntry

class GiftRoomDisplayAdapter(context: Context) : BaseRecyclerAdapter<GiftDisplayEntry, GiftRoomDisplayAdapter.ViewHolderView>(context) {
    private val context = context

    companion object {
        private const val TAG = "GiftHomeObtainGiftAdapter"
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderView {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.gift_room_display_item_layout, parent, false)
        return ViewHolderView(itemView)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolderView,
        position: Int
    ) {
        // When getItem returns null the row is left unbound and still shows its previous content.
        getItem(position)?.let {
            viewHolder.setData(it)
        }
    }

    /**
     * Inner so that it can use the adapter's context when loading images.
     */
    inner class ViewHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val giftImage: ImageView = itemView.findViewById(R.id.imgGift)
        private val countText: TextView = itemView.findViewById(R.id.tvGiftCount)

        fun setData(gift: GiftDisplayEntry) {
            Logger.d(TAG, "setData giftHomeObtainEntry $gift", 39, "_GiftRoomDisplayAdapter.kt")

            ImageLoader.load(context, gift.baseItemInfo.icon, giftImage)
            // A count of 12 shows as "X 12"; the row has no status markers, so nothing else needs
            // resetting when a holder is reused.
            countText.text = "X ${gift.count}"
        }
    }
}
