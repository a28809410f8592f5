/*
 * Click handler for a followed user that opens that user's profile screen and then sends a
 * tracking event.
 */
package app.follow.report

import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.WebExt

internal class OpenUserInfoAction(
    private val data: WebExt.FollowUserData,
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/user/userinfo/UserInfoActivity")
            .withLong("key_user_id", data.followId)
            .navigation()
        // This event is reported on every click, after navigation is requested.
        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_explore_follow_top_friend_click")
    }
}
