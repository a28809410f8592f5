/*
 * Click handler for the achievement entry that logs the click and routes to the user achievement
 * screen. It then reports an entry event and a user-track event through the report hub.
 */
package me.asset.compose

import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub

internal object AchievementClickAction : () -> Unit {
    override fun invoke() {
        Logger.log("MeFragment", "click Achievement item, skip to AchievementActivity", 437, "_MeFragmentHeadExt.kt")
        ARouter.getInstance().build("/user/achievement/UserAchievementActivity").navigation()
        ServiceManager.getService(ReportHub::class.java).report("dy_user_achievement")
        ServiceManager.getService(ReportHub::class.java)
            .reportUserTrackEvent("home_me_assets_achievements_click")
    }
}
