/*
 * Routes to the email-binding screen by a fixed path and picks the screen's mode from the current
 * user's stored mail, passing it as the integer extra mail_code_type.
 */
package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback
import app.user.ctrl.UserService2 as UserService

class UserBindEmailRoute : BaseRoute() {
    override fun parseAction(action: String?): String {
        return "/user/bindemail/UserBindEmailActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?, callback: RouterCallback?) {
        super.onTransformParams(postcard, uri, callback)
        // Read from the user session each time the route runs, so the mode follows the mail as it
        // is when the link is opened; null and empty strings both count as unbound.
        val mail = ServiceManager.getService(UserService::class.java).userSession.userInfo.mail
        // 1: no mail bound yet, 4: a mail is already bound
        val optType = if (mail.isNullOrEmpty()) {
            1
        } else {
            4
        }
        Logger.i("RouterAction", "onTransformParams mail:$mail, optType:$optType", 27, "_UserBindEmailRoute.kt")
        postcard?.withInt("mail_code_type", optType)
    }

}
