/*
 * Binds system feedback messages to RecyclerView rows, using one row layout for every item. Each
 * row shows the message icon, its content and its formatted creation time. Tapping the avatar
 * opens the sender's user card through the user service. The rows come from the list held by
 * BaseRecyclerAdapter, and addItem puts new messages at index 0 so the newest sits on top.
 */
package com.talmero.pcgo.im.ui.msgcenter.official

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.TimeFormatter
import click.ClickSupport
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import user.model.UserInfoCard
import pelbevio.nano.FriendExt.SystemFeedbackInfo

class ImOfficialMsgAdapter(private val context: Context) :
    BaseRecyclerAdapter<SystemFeedbackInfo, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.im_item_system_msg,
            parent,
            false
        )
        return SystemMsgHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val systemMsg = getItem(position)
        // When getItem yields null for this position, the row is left as it was.
        systemMsg ?: return

        // onCreateItemViewHolder only ever creates SystemMsgHolder, so any other holder type is
        // skipped.
        when (holder) {
            is SystemMsgHolder -> {
                holder.bind(systemMsg)
            }
        }
    }

    /** A newly received message goes on top of the list. */
    fun addItem(item: SystemFeedbackInfo) {
        // The shared data list is changed in place and only the single insertion is notified, so
        // existing rows shift down by one.
        mDataList.add(0, item)
        notifyItemInserted(0)
    }

    fun showUserCard(userId: Long) {
        val userCard = UserInfoCard(userId, 2)
        val userService = ServiceManager.getService(UserService::class.java)
        userService.userCardCtrl.showUserCard(userCard)
    }

    inner class SystemMsgHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Suppress("UNUSED")
        val rootView = itemView
        val avatar: AvatarView = itemView.findViewById(R.id.iv_avatar)
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        fun bind(systemMsg: SystemFeedbackInfo) {
            avatar.setImageUrl(systemMsg.icon)
            contentText.text = systemMsg.content
            timeText.text = TimeFormatter.formatTime(systemMsg.createTime)

            // The listener is set on every bind, so the captured userId is that of the message the
            // row shows now, even after the row is recycled.
            ClickSupport.setClickListener800(avatar) {
                onAvatarClick(systemMsg.userId)
            }
        }

        private fun onAvatarClick(userId: Long) {
            showUserCard(userId)
        }
    }
}
