/*
 * Click handler for the follow count that opens the relation list with the "Follow" key, then
 * sends an entry event and a user-track event.
 */
package me.asset.compose

import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub

internal object FollowClickAction : () -> Unit {
    override fun invoke() {
        ImageLoader.openRelationList("Follow")
        ServiceManager.getService(ReportHub::class.java).report("dy_user_follow")
        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_me_follow_click")
    }
}
