/*
 * Handles a tap on a user card's media. When live data is present, it opens the room through its
 * deep link. Otherwise, it shows the player's icon in an image previewer.
 */
package com.talmero.pcgo.user.userinfo.userpage

import com.talmero.pcgo.dynamic.IDynamicService
import com.dalvenix.core.service.ServiceManager
import app.room.deeplink.RoomDeepLinkUtil
import app.navigation.RouterHelper
import pelbevio.nano.UserExt.UserCardV2Res

internal class OpenMediaAction(
    private val res: UserCardV2Res,
    private val activity: UserInfoActivity
) : () -> Unit {
    override fun invoke() {
        val liveStatus = res.live
        if (liveStatus != null) {
            // The deep link gets a from parameter appended before routing, and both extra router
            // arguments are null.
            RouterHelper.instance.jumpRouter(
                RoomDeepLinkUtil.appendFromParam(liveStatus.deepLink, 9),
                null,
                null
            )
        } else {
            // The previewer receives a one-item list holding the icon and starts at index 0.
            ServiceManager.getService(IDynamicService::class.java).previewImages(activity, arrayListOf(res.player.icon), 0)
        }
    }
}
