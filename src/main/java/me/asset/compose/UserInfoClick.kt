/*
 * Click handler that opens the user info screen through the router, with no explicit context.
 */
package me.asset.compose

import com.alibaba.android.arouter.launcher.ARouter

object UserInfoClick : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/user/userinfo/UserInfoActivity").navigation()
    }
}
