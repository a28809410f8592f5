/*
 * Click handler that opens the user info edit screen without passing a context.
 */
package me.asset.compose

import app.router.RouterHolder

object InfoEditClick : () -> Unit {
    override fun invoke() {
        RouterHolder.getInstance().build("/user/info/UserInfoEditActivity").navigation()
    }
}
