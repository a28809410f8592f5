/*
 * Callback bound to a MeFragment that opens the IM message center, navigating from the fragment's
 * context as read when the callback runs.
 */
package me.asset.compose

import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.user.me.compose.MeFragment

internal class OpenImCenterAction(
    private val fragment: MeFragment,
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/im/ui/ImMessageCenterActivity").navigation(fragment.context)
    }
}
