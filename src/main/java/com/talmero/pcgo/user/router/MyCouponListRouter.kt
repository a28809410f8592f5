/*
 * Routes a deep link to the coupon list screen by a fixed path, adding the extra from=0 and no URI
 * values of its own.
 */
package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback

class MyCouponListRouter : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/user/me/CouponListActivity"
    }

    override fun onTransformParams(params: Postcard?, data: Uri?, callback: RouterCallback?) {
        super.onTransformParams(params, data, callback)
        params?.withInt("from", 0)
    }

}
