/*
 * Binds a searched live room to its row through LiveItemBinder and decides what a tap on it opens.
 */
package com.talmero.pcgo.home.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.liveitem.LiveItemBinder
import app.home.model.HomeSearchBean
import app.navigation.RouterHelper
import app.room3.RoomModuleService
import com.dalvenix.core.service.ServiceManager
import log.Logger

/** A live room found by the search: tapping it follows the room's deep link, else enters it. */
class HomeLiveRoomHolder(view: View, val context: Context) : RecyclerView.ViewHolder(view) {

    fun bind(item: HomeSearchBean) {
        // An item without room info binds nothing and sets no tap.
        val room = item.roomInfo ?: return
        LiveItemBinder.bindItem(itemView, room, 0) {
            Logger.info("HomeLiveRoomHolder", "click roomId=${room.roomId}")
            if (!room.deepLink.isNullOrEmpty()) {
                // Deep links from search are followed with the order source "search". A room with
                // no deep link is entered by its id instead.
                RouterHelper.toDeeplink(room.deepLink, "search")
            } else {
                ServiceManager.getService(RoomModuleService::class.java).enterRoom(room.roomId)
            }
        }
    }
}
