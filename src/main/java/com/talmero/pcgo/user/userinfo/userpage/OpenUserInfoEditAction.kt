/*
 * Navigates by route path to the user info edit activity when invoked.
 */
package com.talmero.pcgo.user.userinfo.userpage

import router.Router

object OpenUserInfoEditAction : Function0<Unit> {
    override fun invoke() {
        Router.getInstance().build("/user/info/UserInfoEditActivity").navigation()
    }
}
