/*
 * Binds room viewers into RecyclerView rows, reusing the seated-player row layout. The list given
 * to the constructor is handed to the base adapter once. onCreateHolder inflates a row, and
 * onBindViewHolder passes the item at that position to the holder, which fills in the avatar, name
 * and tap action. Unlike the seated rows, bind sets no mic image, owner icon or game control flag.
 */
package com.talmero.room.home.online

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.app.modules.room.databinding.RoomItemOnlineChairBinding
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.user.ctrl.UserService2
import user.model.UserInfoCard
import app.room.widget.UserAvatarWidget
import pelbevio.nano.RoomExt

class RoomOnlineWatherAdapter(
    private val context: Context?,
    mDataList: List<RoomExt.RoomViewInfo>
) : BaseRecyclerAdapter<RoomExt.RoomViewInfo, RoomOnlineWatherAdapter.WatherHolder>(context) {

    init {
        // The data is set only here. RoomOnlineDrawView creates a new adapter on each refresh
        // instead of updating this one.
        setDataList(mDataList)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WatherHolder {
        val inflater =
            RoomItemOnlineChairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatherHolder(inflater)
    }

    override fun onBindViewHolder(holder: WatherHolder, position: Int) {
        val item = getItem(position)
        // A null item is only logged, and the holder is not bound for that position.
        if (item != null) {
            holder.bind(item)
        } else {
            Logger.debug(TAG, "onBindViewHolder error, getItem(position) == null", 61, "_RoomOnlineWatherAdapter.kt")
        }
    }

    class WatherHolder(private val binding: RoomItemOnlineChairBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(userInfo: RoomExt.RoomViewInfo) {
            binding.avatarView.getWidget(UserAvatarWidget::class.java)?.apply {
                setOnlineState(true)
                setAvatarUrl(userInfo.icon)
                setSexIcon(userInfo.sex)
            }
            binding.userNameView.setData(
                UserNameViewData(
                    userInfo.name,
                    countryImage = userInfo.country?.image ?: "",
                    fromType = SourceType.FROM_ROOM_ONLINE
                )
            )
            // Each bind replaces the click listener, so a recycled row opens the card of the user
            // it currently shows.
            binding.root.setClickListener800 {
                ServiceManager.getService(UserService2::class.java).userCardCtrl.showUserCard(
                    UserInfoCard(userInfo.userId, 4)
                )
            }
        }
    }

    companion object {
        private const val TAG = "RoomOnlineWatherAdapter"
    }
}
