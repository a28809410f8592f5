/*
 * Binds each queued ScenePlayer to a row with its one-based rank, avatar, decorated name and
 * owner-only action icons. Icon taps call the OnRankMicListener set through setListener with that
 * row's user id. Whether the actions show is read from the room session on every bind.
 */
package com.talmero.room.mic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.user.model.SourceType
import app.user.model.UserNameViewData
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.common.ui.widget.avator.ComposeAvatarView
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import pelbevio.nano.RoomExt

class RankMicAdapter(context: Context) :
    BaseRecyclerAdapter<RoomExt.ScenePlayer, RankMicAdapter.ViewHolder>(context) {

    private var listener: OnRankMicListener? = null

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.room_item_rank_mic, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Starts empty and takes the image of the first makeup whose makeupType is 1; with no
        // match or null makeups the avatar gets an empty string.
        var userMakeup: String? = ""
        // The room player message carries no stamp here.
        val data = UserNameViewData.create(
            item.name,
            item.vipShowInfo,
            null,
            SourceType.FROM_ROOM_MIC_RANK
        )
        item.makeups?.find {
            it.makeupType == 1
        }?.let {
            userMakeup = it.image
        }
        holder.rankText.text = (position + 1).toString()
        holder.avatarView.setAvatar(item.icon, userMakeup ?: "")
        holder.nameView.setData(data)
        // Only the room owner sees these icons; the top icon is also hidden on the first row, so
        // position 0 never offers it.
        holder.topIcon.isVisible = isSelfRoom() && position > 0
        holder.kickOutIcon.isVisible = isSelfRoom()

        // Listeners are replaced on every bind, so a recycled row always reports the id of the
        // item it now shows.
        holder.topIcon.setOnClickListener {
            listener?.onTop(item.id)
        }
        holder.kickOutIcon.setOnClickListener {
            listener?.onKickOut(item.id)
        }
    }

    fun setListener(listener: OnRankMicListener) {
        this.listener = listener
    }


    interface OnRankMicListener {
        /**
         * 点击上麦位
         * @param uid 用户 id
         */
        fun onTop(uid: Long)

        /**
         *  点击踢出队列
         */
        fun onKickOut(uid: Long)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a row layout that lacks any of these ids fail when the
         * holder is created.
         */
        val rankText = view.findViewById<TextView>(R.id.tv_rank)!!
        val avatarView = view.findViewById<ComposeAvatarView>(R.id.avatar_view)!!
        val nameView = view.findViewById<NameDecorateView>(R.id.name_view)!!
        val topIcon = view.findViewById<ImageView>(R.id.iv_top)!!
        val kickOutIcon = view.findViewById<ImageView>(R.id.iv_kick_out)!!

    }

    private fun isSelfRoom(): Boolean {
        return ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom
    }
}
