package com.talmero.room.service.room.basicmgr

import app.user.ctrl.UserSession
import app.vip.VipHelper
import user.model.UserBaseInfo

/**
 * The user's privileges as the room ctrls ask for them: statusInfo (VIP status: VIP users see no
 * room-entry ad) and userHC() (the user's access flag bits).
 */
internal val UserSession.statusInfo: RoomUserStatus
    get() = RoomUserStatus(userInfo)

internal fun UserSession.userHC(): RoomUserAccess = RoomUserAccess(userInfo)

internal class RoomUserStatus(private val info: UserBaseInfo) {
    fun allowPlayingSameGame(): Boolean = VipHelper.hasVipLevel(info.vipInfo)
}

internal class RoomUserAccess(private val info: UserBaseInfo) {
    /** flag is the 1-based access bit of the user's flags. */
    fun isUserGiftAccess(flag: Int): Boolean = info.checkFlagBit(flag)
}
