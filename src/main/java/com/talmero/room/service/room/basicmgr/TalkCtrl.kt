package com.talmero.room.service.room.basicmgr

import com.talmero.room.api.bean.TalkMessage

/**
 * Where the player list puts the welcome line of an entering player and the line of a player who
 * followed someone into the room.
 */
interface TalkCtrl {
    fun addEnterTalk(message: TalkMessage)

    fun addFollowTalk(message: TalkMessage)
}
