/*
 * Shows a list of chairs where each seat with a player displays its avatar, a checkmark when
 * selected, and its 1-based position in the list. Tapping a seat flips the `selected` flag on its
 * entry and toggles the checkmark directly. `getSelectedChairs` and `getSeatedPlayerIds` read
 * those same flags back from the data list.
 */
package com.talmero.pcgo.gift.board.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.gift.R
import gift.chair.GiftChairDisplayEntry
import gift.model.SeatState

class GiftChairAdapter(context: Context) : BaseRecyclerAdapter<GiftChairDisplayEntry, GiftChairAdapter.GiftChairHolder>(context) {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): GiftChairHolder =
        GiftChairHolder(LayoutInflater.from(mContext).inflate(R.layout.gift_chair_item, parent, false), mContext)

    override fun onBindViewHolder(holder: GiftChairHolder, position: Int) =
        getItem(position)?.let { holder.bind(it) } ?: Unit

    /**
     * Returns the seat of each entry whose selected flag is set, in list order; the flag is
     * changed by the click handler in bind.
     */
    fun getSelectedChairs(): List<SeatState> = mDataList.filter { it.selected }.map { it.chairBean }

    /**
     * A null or empty list gives an empty list; otherwise it keeps selected entries whose chair
     * has a player with an id above zero, so a missing chair, a missing player or an id of 0 is
     * dropped, e.g. selected ids 12, 0 and none give [12].
     */
    fun getSeatedPlayerIds(): List<Long> = if (mDataList.isNullOrEmpty()) emptyList()
    else mDataList.filter { it.selected && (it.chairBean.chair?.player?.id ?: 0L) > 0L }.map { it.chairBean.chair.player.id }

    inner class GiftChairHolder(val view: View, val context: Context) : RecyclerView.ViewHolder(view) {
        fun bind(item: GiftChairDisplayEntry) {
            val avatarView = view.findViewById<AvatarView>(R.id.e)
            val cbSelected = view.findViewById<ImageView>(R.id.H)
            val tvIndex = view.findViewById<TextView>(R.id.K)
            // Chairs without a player stop here: the avatar, checkmark, number and click listener
            // are cleared.
            if (item.chairBean.chair.player == null) {
                avatarView.visibility = View.INVISIBLE
                cbSelected.visibility = View.GONE
                tvIndex.text = ""
                view.setOnClickListener(null)
                return
            }
            avatarView.visibility = View.VISIBLE
            avatarView.setImageUrl(item.chairBean.chair.player.icon)
            if (item.selected) {
                cbSelected.visibility = View.VISIBLE
            } else {
                cbSelected.visibility = View.GONE
            }
            // The number is the entry's position found by searching the list plus one, so the
            // third entry shows 3.
            tvIndex.text = "${mDataList.indexOf(item) + 1}"
            // A tap only flips the entry's flag and the checkmark view in place, with no adapter
            // notify, so getSelectedChairs sees the new state at once.
            view.setOnClickListener {
                if (item.selected) {
                    // At least one chair always stays selected
                    if (getSelectedChairs().size <= 1) return@setOnClickListener
                    cbSelected.visibility = View.GONE
                    item.selected = false
                } else {
                    cbSelected.visibility = View.VISIBLE
                    item.selected = true
                }
            }
        }
    }
}
