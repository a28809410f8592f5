/*
 * A RecyclerView adapter that shows each live stream item as a dimmed cover, a round owner avatar,
 * the owner's name, a title, a playing count and a hot value. getViewHolder inflates one item view
 * per holder, and onBindViewHolder gets the item at the position and passes it to ViewHolder.bind,
 * which fills every field again on each bind.
 */
package com.talmero.pcgo.im.ui.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.RoundedRectangleImageView
import com.talmero.pcgo.im.R
import pelbevio.nano.Common

@StabilityInferred(parameters = 0)
class ImChatRoomDrawerLiveAdapter(private val context: Context) :
    BaseRecyclerAdapter<Common.LiveStreamItem, ImChatRoomDrawerLiveAdapter.ViewHolder>(context) {

    override fun getViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = R.layout.im_chat_room_live_item_view
        // With a null parent, the root layout attributes in the XML are not applied, and
        // RecyclerView gives the view default layout params.
        val view = inflater.inflate(binding, null)
        return ViewHolder(view, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For a null item the bind is skipped, and the holder keeps the content it showed before.
        val liveItem = getItem(position) ?: return
        holder.bind(liveItem)
    }

    class ViewHolder(view: View, private val context: Context) :
        RecyclerView.ViewHolder(view) {
        private val coverImage: RoundedRectangleImageView = view.findViewById(R.id.im_coverImage)
        private val ownerIcon: ImageView = view.findViewById(R.id.im_owner_icon)
        private val ownerName: TextView = view.findViewById(R.id.im_owner_name)
        private val titleView: TextView = view.findViewById(R.id.im_title_view)
        private val playingNumView: TextView = view.findViewById(R.id.im_playing_num)
        private val hotView: TextView = view.findViewById(R.id.im_hot)

        fun bind(item: Common.LiveStreamItem) {
            ImageLoader.load(context, item.gameImageUrl, coverImage)
            // 255 × 0.4 = 102, so the cover is drawn at about 40% opacity.
            coverImage.imageAlpha = (255 * 0.4).toInt()
            // CircleCrop makes the owner icon round.
            ImageLoader.load(context, item.ownerIcon, ownerIcon, transformation = CircleCrop())
            ownerName.text = item.ownerName
            titleView.text = item.title
            // Counts are shown as plain integers with no grouping or units.
            playingNumView.text = item.playingNum.toString()
            hotView.text = item.hot.toString()
        }
    }
}
