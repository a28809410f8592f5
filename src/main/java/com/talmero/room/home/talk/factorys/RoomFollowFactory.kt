/*
 * Binds the chat row that invites users to follow the room owner. It shows the avatar, lead text
 * and styled name, and tapping the name calls followOwner. A follow button's icon reflects
 * GroupService's IM session isFollowing for the message id. Tapping the button while following
 * only shows a toast. Otherwise the button switches to the followed icon, marks the binding as
 * following and sends a follow request through friendShipCtrl.
 */
package com.talmero.room.home.talk.factorys

import log.Logger
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ResourceUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomChatFollowOwnerBinding
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.service.ServiceManager
import app.im4.ImPageType as FollowSourceType
import app.im4.GroupService
import ui.helper.ToastUtils

/**
 * 关注房主的消息item
 */
@StabilityInferred(parameters = 0)
class RoomFollowFactory : TalkFactory() {

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RoomChatFollowOwnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowOwnerHolder(binding)
    }

    inner class FollowOwnerHolder(val view: RoomChatFollowOwnerBinding) : BaseViewHolder<TalkMessage>(view.root) {
        override fun bind(data: TalkMessage?) {
            super.bind(data)
            // Runs even for a null message, in which case a null URL is passed to the avatar view.
            view.avatarView.setImageUrl(data?.data?.userAvatarIcon)
            // A null message gives 0L; this value is what the name click passes to followOwner.
            val roomId = data?.id ?: 0L

            // The warning below also fires when the message exists but its data is null, because
            // the inner let then yields null.
            data?.let { talkMessage ->
                talkMessage.data?.let {
                    view.leadContent.setLeadText(talkMessage.content, view.nameView)
                    view.nameView.setData(
                        UserNameViewData.create(
                            it.name, it.vipInfo, it.stampInfo, SourceType.FROM_ROOM_CHAT
                        )
                    )
                    ClickSupport.setClickListener800(view.nameView, complete = {
                        followOwner(roomId)
                    })
                }
            } ?: kotlin.run {
                Logger.w("RoomFollowFactory", "talkBean == null", 49, "_RoomFollowFactory.kt")
            }

            // 刷新关注按钮状态
            val ownerId: Long = data?.id ?: 0L
            val imSession = ServiceManager.getService(GroupService::class.java).iImSession
            // A var because the click lambda reads and changes it. After one follow click, later
            // clicks on the same binding take the toast branch.
            var isFollow = imSession.isFollowing(ownerId)

            with(view.ivFollow) {
                setImageDrawable(
                    if (isFollow) {
                        ResourceUtil.getDrawable(R.drawable.i)
                    } else {
                        ResourceUtil.getDrawable(R.drawable.j)
                    }
                )

                // The follow state is captured per bind: a rebind creates a fresh listener with a
                // newly queried isFollow.
                ClickSupport.setClickListener800(this, complete = {
                    if (isFollow) {
                        Logger.w("RoomFollowFactory", "ivFollow click return, cause ownerId:" + ownerId + ", isFollow:" + isFollow, 64, "_RoomFollowFactory.kt")
                        ToastUtils.showText(ResourceUtil.getString(R.string.c0))
                        return@setClickListener800
                    }

                    Logger.i("RoomFollowFactory", "ivFollow click, ownerId:" + ownerId, 69, "_RoomFollowFactory.kt")
                    view.ivFollow.setImageDrawable(
                        ResourceUtil.getDrawable(R.drawable.i)
                    )
                    isFollow = true
                    ServiceManager.getService(GroupService::class.java).friendShipCtrl.follow(ownerId, 1, FollowSourceType.ROOM_PAGE.value)
                })
            }
        }
    }
}
