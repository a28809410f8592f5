/*
 * When invoked, appends a from parameter of 9 to the user card's live deep link and routes to the
 * result.
 */
package com.talmero.pcgo.user.userinfo.userpage

import app.room.deeplink.RoomDeepLinkUtil
import app.navigation.RouterHelper
import pelbevio.nano.UserExt

class OpenLiveDeepLink(
    private val res: UserExt.UserCardV2Res
) : Function0<Unit> {
    override fun invoke() {
        val deepLink = RoomDeepLinkUtil.appendFromParam(res.live.deepLink, 9)
        RouterHelper.jumpRouter(deepLink, null, null)
    }
}
