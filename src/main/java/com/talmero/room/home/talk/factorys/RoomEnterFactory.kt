/*
 * Binds the welcome row shown when a user enters the room. The title comes from a string resource,
 * and the content is formatted with the current room's name, read from RoomService's room session.
 * The name view gets the user's name, vip and stamp data with the room-chat-welcome source type.
 * Tapping the row calls followOwner with the message id. The holder's views are lateinit fields
 * that bind reads without checks, so they must be assigned before bind runs.
 */
package com.talmero.room.home.talk.factorys

import log.Logger
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ResourceUtil
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.pcgo.common.ui.leadmargin.LeadMarginTextView
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.room.api.bean.TalkMessage
import room.RoomService2 as RoomService
import com.dalvenix.core.service.ServiceManager

/**
 * 欢迎进房Factory
 */
@StabilityInferred(parameters = 0)
class RoomEnterFactory : TalkFactory() {

    /**
     * The holder passes null as its item view to BaseViewHolder. Reading a lateinit view field
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    inner class WeekHolder protected constructor() : BaseViewHolder<TalkMessage?>(null) {
        lateinit var titleView: TextView
        lateinit var nameView: NameDecorateView
        lateinit var contentView: LeadMarginTextView
        lateinit var rootView: View

        override fun bind(data: TalkMessage?) {
            super.bind(data)
            // Both the message and its data must be non-null; otherwise nothing is written to the
            // views.
            data?.let {bean ->
                bean.data?.let {
                    Logger.d("EnterEffectFactory", "item " + bean, 45, "_RoomEnterFactory.kt")
                    titleView.text = ResourceUtil.getString(R.string.y2)
                    val contentStr =
                        ResourceUtil.getString(R.string.x2, ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomName)
                    contentView.setLeadText(contentStr, nameView, titleView)
                    nameView.setData(
                        UserNameViewData(
                            userName = it.name,
                            vipInfo = it.vipInfo,
                            stampInfo = it.stampInfo,
                            fromType = SourceType.FROM_ROOM_CHAT_WELCOME
                        )
                    )
                    // followOwner receives the message's own id, not a field of its data.
                    rootView.setOnClickListener { followOwner(bean.id) }

                    // These values are read back from the views after binding, only for the info
                    // log below.
                    val chatContent = titleView.text
                    val userName = it.name
                    val contentText = contentView.text

                    Logger.i("EnterEffectFactory", "chatContent=$chatContent-$userName-$contentText", 53, "_RoomEnterFactory.kt")
                }
            }
        }
    }

}
