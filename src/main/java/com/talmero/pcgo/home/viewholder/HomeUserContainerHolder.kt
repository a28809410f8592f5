/*
 * Row wrapping a UserSearchItemContainer. bind saves the item's user list and passes it to the
 * container. trackDisplay reports one display event per user, and nothing when the list is null or
 * empty.
 */
package com.talmero.pcgo.home.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeSearchBean as HomeSearchItemBean
import app.util2.reportEventWithMap
import com.talmero.pcgo.home.explore.discover.ui.UserSearchItemContainer
import track.DisplayTrackable
import pelbevio.nano.Common

class HomeUserContainerHolder(val view: UserSearchItemContainer, val context: Context) : RecyclerView.ViewHolder(view),
    DisplayTrackable {

    private var users: List<Common.Player>? = null

    override fun trackDisplay() {
        // Each user gets its own event, keyed by user_id.
        users?.forEach {
            reportEventWithMap("home_search_item_display_user", mapOf("user_id" to "${it.id}"))
        }
    }

    fun bind(item: HomeSearchItemBean) {
        users = item.users
        view.setUsers(item.users)
    }
}
