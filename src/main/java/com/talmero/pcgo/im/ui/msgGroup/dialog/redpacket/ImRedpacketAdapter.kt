/*
 * Shows red packet receiver records as list rows, each with an avatar, a nickname, a coin amount
 * and a time. The framework calls onCreateViewHolder, which hands off to onCreateItemViewHolder to
 * inflate the row and cache its views in WinningViewHolder. onBindViewHolder then either fills a
 * row or blanks it.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog.redpacket

import timeutil.DateFormatUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import pelbevio.nano.ChatRoomExt.RedPacketReceiver

class ImRedpacketAdapter(context: Context) :
    BaseRecyclerAdapter<RedPacketReceiver, ImRedpacketAdapter.WinningViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): WinningViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.f_item_redpacket, parent, false)
        return WinningViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: WinningViewHolder, position: Int) {
        // A row is filled only when an item exists and both its coin and its timestamp are above
        // zero. A null item, or a coin or timestamp of zero or less, goes to the run branch
        // instead.
        getItem(position)?.takeIf { it.coin > 0 && it.timestamp > 0 }?.let {
            with(holder) {
                // Visibility is set back to VISIBLE because a recycled holder may have been made
                // INVISIBLE by an earlier invalid item.
                avatar?.visibility = View.VISIBLE
                nickname?.visibility = View.VISIBLE
                coin?.visibility = View.VISIBLE
                time?.visibility = View.VISIBLE
                avatar?.setImageUrl(it.receiver?.icon)
                nickname?.text = it.receiver?.nickname
                coin?.text = it.coin.toString()
                // The timestamp is taken as seconds and turned into milliseconds for formatting.
                // For example, 1700000000 becomes 1700000000000 ms.
                time?.text = DateFormatUtil.format("yyyy.MM.dd HH:mm:ss", it.timestamp * 1000).toString()
            }
        } ?: run {
            // Invalid or missing entries keep their space but show nothing
            with(holder) {
                avatar?.visibility = View.INVISIBLE
                nickname?.visibility = View.INVISIBLE
                coin?.visibility = View.INVISIBLE
                time?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinningViewHolder {
        return onCreateItemViewHolder(parent, viewType)
    }

    /**
     * Each view is nullable because findViewById returns null when the layout lacks that id, so
     * every bind uses safe calls.
     */
    class WinningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: AvatarView? = itemView.findViewById(R.id.avatar)
        val nickname: TextView? = itemView.findViewById(R.id.nickname)
        val time: TextView? = itemView.findViewById(R.id.time)
        val coin: TextView? = itemView.findViewById(R.id.coin)
    }
}
