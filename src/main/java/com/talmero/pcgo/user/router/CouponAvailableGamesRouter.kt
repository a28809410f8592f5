/*
 * Maps a deep link to the coupon's available-games screen by a fixed path, copying the integer
 * coupon_id query parameter from the URI into the navigation extras.
 */
package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback
import uriutil.UriParamReader

class CouponAvailableGamesRouter : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/user/me/CouponAvailableGamesActivity"
    }

    override fun onTransformParams(params: Postcard?, data: Uri?, callback: RouterCallback?) {
        super.onTransformParams(params, data, callback)
        // Read after the base transform has run, and forwarded under the same key name it had in
        // the URI.
        val couponId = UriParamReader.getInt(data, "coupon_id")
        Logger.i(
            "RouterAction",
            "CouponAvailableGamesRouter onTransformParams id=$couponId ",
            24,
            "_CouponAvailableGamesRouter.kt"
        )
        params?.withInt("coupon_id", couponId)
    }

}
