/*
 * Binds the live room's controller list into a horizontal strip; each item pairs a displayed index
 * with a controller record. The label comes from the controller count stored in the room session,
 * not from the adapter's item count, and every item after the first is shifted to overlap its
 * neighbour.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.game.R
import com.dalvenix.core.service.ServiceManager
import display.DensityUtil
import app.util2.ResourceUtil
import room.RoomService2 as RoomService
import pelbevio.nano.RoomExt

class LiveBarControllerAdapter(context: Context) :
    BaseRecyclerAdapter<Pair<Int, RoomExt.Controller>, LiveBarControllerAdapter.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.game_live_bar_controller_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In each pair, first is the number shown in the label and second is the controller whose
        // icon is loaded.
        val controller = dataList[position]
        val controllers = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
        // The count is read from the session's liveRoomExtendData. A null extend data or a null
        // list counts as 0, which gives every item the generic name.
        val controllerCount = controllers?.controllers?.size ?: 0
        // For example, with 2 controllers in the session and first = 1, the label is "1" followed
        // by the suffix string. With 1 controller, every item shows game_controller_name.
        val name =
            if (controllerCount > 1) "${controller.first}${ResourceUtil.getString(R.string.game_controller_index_suffix)}"
            else ResourceUtil.getString(R.string.game_controller_name)
        holder.nameText.text = name
        holder.avatarView.setImageUrl(controller.second.icon)
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) 0 else -DensityUtil.dp2px(context, 5f)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.controller_avatar)
        val nameText: TextView = itemView.findViewById(R.id.controller_name)
    }
}
