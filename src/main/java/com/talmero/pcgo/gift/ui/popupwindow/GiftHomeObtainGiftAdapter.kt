/*
 * Binds GiftHomeObtainEntry items into rows of gift_home_obtain_item_layout for a RecyclerView
 * through BaseRecyclerAdapter. createItemViewHolder inflates each row, and onBindViewHolder looks
 * up the item and passes it to the holder's setData. setData loads the gift icon, writes the count
 * and uses giftStatus to choose which status marker to show.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.gift.R
import gift.chair.GiftHomeObtainEntry

class GiftHomeObtainGiftAdapter(context: Context) : BaseRecyclerAdapter<GiftHomeObtainEntry, GiftHomeObtainGiftAdapter.ViewHolderView>(context) {
    /**
     * Kept as a property so the inner ViewHolderView can pass it to ImageLoader.load.
     */
    private val context = context

    companion object {
        private const val TAG = "GiftHomeObtainGiftAdapter"
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolderView {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.gift_home_obtain_item_layout, parent, false)
        return ViewHolderView(itemView)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolderView,
        position: Int
    ) {
        // When getItem returns null the row is not bound, so it keeps whatever the recycled view
        // last showed.
        getItem(position)?.let {
            viewHolder.setData(it)
        }
    }

    inner class ViewHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val giftImage: ImageView = itemView.findViewById(R.id.imgGift)
        private val countText: TextView = itemView.findViewById(R.id.tvGift)
        private val obtainImage: ImageView = itemView.findViewById(R.id.imgObtain)
        private val receiveText: TextView = itemView.findViewById(R.id.tvReceive)

        fun setData(giftHomeObtainEntry: GiftHomeObtainEntry) {
            Logger.d(TAG, "setData giftHomeObtainEntry $giftHomeObtainEntry", 41, "_GiftHomeObtainGiftAdapter.kt")

            ImageLoader.load(context, giftHomeObtainEntry.giftIcon, giftImage)
            // A giftCount of 3 shows as "X 3".
            countText.text = "X ${giftHomeObtainEntry.giftCount}"

            // Both markers are hidden first because holders are reused; without this a row could
            // keep the marker of the entry it showed before.
            receiveText.isVisible = false
            obtainImage.isVisible = false

            // Status 0 or 1 shows the obtain image loaded from imgObtain, status 2 shows the
            // receive text, and any other value leaves both hidden.
            when (giftHomeObtainEntry.giftStatus) {
                0, 1 -> {
                    obtainImage.isVisible = true
                    ImageLoader.load(context, giftHomeObtainEntry.imgObtain, obtainImage)
                }

                2 -> {
                    receiveText.isVisible = true
                }
            }
        }
    }
}
