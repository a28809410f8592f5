/*
 * Navigates by route path to the user info edit activity when invoked.
 */
package com.talmero.pcgo.user.userinfo.userpage

import com.alibaba.android.arouter.launcher.ARouter

object OpenUserInfoEditAction : Function0<Unit> {
    override fun invoke() {
        ARouter.getInstance().build("/user/info/UserInfoEditActivity").navigation()
    }
}
