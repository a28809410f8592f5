/*
 * The chat room picker of a share (route /home/HomeSelectChannelActivity): the chat rooms of a community's
 * channel groups ("community_id", or the community of "game_id"), from HomeSelectChannelViewModel. With
 * "mode_send_group" 1 a tapped room gets the image "image_path" (the game album's share); otherwise the room
 * opens with the prepared message "arg_pre_send_msg_data" that its send observer sends.
 */
package com.talmero.pcgo.home.community.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.home.R
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import log.Logger
import pelbevio.nano.WebExt

class HomeSelectChannelActivity : AppCompatActivity() {
    /**
     * Created lazily on first use in onCreate, after the activity is attached; the provider keeps
     * it across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeSelectChannelViewModel::class.java] }
    /**
     * The flat room list the adapter reads, refilled on each channel-group result.
     */
    private val rooms = ArrayList<WebExt.ChannelItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_select_channel_activity)
        val list = findViewById<RecyclerView>(R.id.select_channel_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RoomAdapter()
        // Each result rebuilds the rooms from scratch, flattening all groups' channels in group
        // order; a null result leaves the list empty.
        viewModel.getChannelGroups().observe(this) { res ->
            rooms.clear()
            res?.channelsV2?.forEach { group ->
                group.channels.filterTo(rooms) { (it.chatRoom?.chatRoomId ?: 0L) > 0L }
            }
            list.adapter?.notifyDataSetChanged()
        }
        // Both ids are passed, each 0 when missing, and the view model works out the community
        // from them.
        viewModel.loadCommunityChannelGroups(intent.getIntExtra("community_id", 0), intent.getIntExtra("game_id", 0))
    }

    private fun onRoomClick(item: WebExt.ChannelItem) {
        val chatRoomId = item.chatRoom.chatRoomId
        val imagePath = intent.getStringExtra("image_path")
        Logger.i(TAG, "onRoomClick chatRoomId:$chatRoomId image:$imagePath")
        // The image is sent only when the mode is 1 and a path is present; in mode 1 without an
        // image the room opens instead.
        if (intent.getIntExtra("mode_send_group", 0) == 1 && !imagePath.isNullOrEmpty()) {
            viewModel.downloadGameImageAndSend(this, imagePath, chatRoomId)
        } else {
            // Uses the same room type 6 as the community page's channel row. The prepared message
            // extra is passed on as it is, and it may be null.
            ARouter.getInstance().build("/im/ui/ChatRoomActivity")
                .withLong("chat_room_id", chatRoomId)
                .withInt("chat_room_type", 6)
                .withString("chat_room_name", item.channelName)
                .withString("chat_room_icon", item.icon)
                .withParcelable("arg_pre_send_msg_data", intent.getParcelableExtra<CustomPreSendMessageData>("arg_pre_send_msg_data"))
                .navigation(this)
        }
    }

    private inner class RoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rooms.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_select_channel_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = rooms[position]
            (holder.itemView as TextView).text = item.channelName
            // The listener captures this row's item, so rebinding a recycled holder replaces it.
            holder.itemView.setOnClickListener { onRoomClick(item) }
        }
    }

    companion object {
        private const val TAG = "HomeSelectChannelActivity"
    }
}
