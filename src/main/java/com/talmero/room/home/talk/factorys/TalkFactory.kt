package com.talmero.room.home.talk.factorys

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.im4.GroupService
import app.im4.ImPageType
import com.dalvenix.core.service.ServiceManager

/**
 * Makes the rows of one kind of room talk message. A factory overrides createViewHolder or
 * onCreateViewHolder (both forms are in use); destory releases what the factory holds.
 */
abstract class TalkFactory {

    open fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = onCreateViewHolder(parent)

    open fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("${javaClass.simpleName} makes no rows")

    open fun destory() {
    }

    /** Follows the room owner [ownerId] from a talk row (the rows pass the message's id). */
    fun followOwner(ownerId: Long) {
        ServiceManager.getService(GroupService::class.java).friendShipCtrl.follow(ownerId, 1, ImPageType.ROOM_PAGE.value)
    }
}
