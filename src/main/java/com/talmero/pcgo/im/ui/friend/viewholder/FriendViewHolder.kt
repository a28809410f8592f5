package com.talmero.pcgo.im.ui.friend.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.bean.FriendItem
import json.FriendBeanJsonCodec

/**
 * One row of the follow (type 1), friend (2) and fans (3) lists: avatar, name, online mark and,
 * in the fans list, the new-fan dot. A tap opens the one-to-one chat with that user.
 */
class FriendViewHolder(itemView: View, private val type: Int) : RecyclerView.ViewHolder(itemView) {
    private val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
    private val nameTv: TextView = itemView.findViewById(R.id.name_tv)
    private val onlineTv: View = itemView.findViewById(R.id.online_tv)
    private val newFansDot: View = itemView.findViewById(R.id.new_fans_dot)
    private var item: FriendItem? = null

    fun setup() {
        itemView.setOnClickListener {
            val friend = item ?: return@setOnClickListener
            ARouter.getInstance().build("/im/chatActivity")
                .withString("FriendBean", FriendBeanJsonCodec.toJson(FriendBean.createSimpleBean(friend)))
                .navigation()
        }
    }

    fun bind(item: FriendItem) {
        this.item = item
        avatarView.setImageUrl(item.iconPath)
        // Rows built from the server's friend list carry only the id until a name is known.
        nameTv.text = item.name ?: item.id.toString()
        onlineTv.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        newFansDot.visibility = if (type == 3 && item.isNewFans) View.VISIBLE else View.GONE
    }
}
