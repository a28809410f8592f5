/*
 * Routes to the phone-binding screen by a fixed path; its two-argument transform override neither
 * calls the base transform nor adds extras.
 */
package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.alibaba.android.arouter.facade.Postcard

class UserBindPhoneRouter : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/user/bindphone/UserBindPhoneActivity"
    }

    override fun onTransformParams(params: Postcard?, data: Uri?) {}

}
