/*
 * Click handler that opens the same user info screen as UserInfoClick, but navigates with the
 * fragment's context.
 */
package me.asset.compose

import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.user.me.compose.MeFragment

class UserInfoContextClick(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/user/userinfo/UserInfoActivity").navigation(fragment.context)
    }
}
