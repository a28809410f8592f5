/*
 * Click handler that reports a dress-entry click tagged "me", then routes to the personal dress
 * screen using the fragment's context.
 */
package me.asset.compose

import app.account.AccountReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.user.me.compose.MeFragment

class HeadDressClick(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        AccountReporter.instance.reportDressEnterClick("me")
        ARouter.getInstance().build("/user/dress/UserPersonalDressActivity").navigation(fragment.context)
    }
}
