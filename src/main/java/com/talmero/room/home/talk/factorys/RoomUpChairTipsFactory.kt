/*
 * Shows a fixed tip in the room chat that seats the current user on a chair when tapped and
 * reports the tap. Binding ignores the message content. Each bind sets the tip text and attaches a
 * click handler that reads seat state, user id and chair index from the room and user services at
 * the moment of the tap.
 */
package com.talmero.room.home.talk.factorys

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomTalkUpChairTipsBinding
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2 as UserService

class RoomUpChairTipsFactory : TalkFactory() {
    companion object {}

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RoomTalkUpChairTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    inner class Holder(val binding: RoomTalkUpChairTipsBinding) :
        BaseViewHolder<TalkMessage?>(binding.root) {
        override fun bindData(data: TalkMessage?) {
            super.bindData(data)
            binding.tipsText.setText(R.string.room_up_chair_tips)
            binding.root.setClickListener800 {
                val isOnChair =
                    ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isOnChair

                val userId =
                    ServiceManager.getService(UserService::class.java).userSession.userInfo.userId

                // A negative chair index leaves the user where they are. Only an index of zero or
                // more is sent to upChair.
                val currentChairIndex =
                    ServiceManager.getService(RoomService::class.java).roomSession.chairsInfo.findEmptyChairIndex()

                // Take the chair only when not seated yet and a chair index is available
                if (!isOnChair and (currentChairIndex > -1)) {
                    ServiceManager.getService(RoomService::class.java).roomBasicMgr.chairCtrl
                        .sitChair(userId, currentChairIndex)
                }

                // The event is reported on every tap, whether or not upChair was called.
                ServiceManager.getService(ReportHub::class.java)
                    .report("room_up_chair_tips_click_event")
            }
        }
    }
}
