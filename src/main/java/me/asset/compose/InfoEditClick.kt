/*
 * Click handler that opens the user info edit screen without passing a context.
 */
package me.asset.compose

import com.alibaba.android.arouter.launcher.ARouter

object InfoEditClick : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/user/info/UserInfoEditActivity").navigation()
    }
}
