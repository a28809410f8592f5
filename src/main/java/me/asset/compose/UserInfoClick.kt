/*
 * Click handler that opens the user info screen through the router, with no explicit context.
 */
package me.asset.compose

import app.router.RouterHolder

object UserInfoClick : () -> Unit {
    override fun invoke() {
        RouterHolder.getInstance().build("/user/userinfo/UserInfoActivity").navigation()
    }
}
