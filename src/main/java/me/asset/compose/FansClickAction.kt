/*
 * Click handler for the fans count that mirrors FollowClickAction: it opens the "Fans" relation
 * list and sends its two report events.
 */
package me.asset.compose

import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub

internal object FansClickAction : () -> Unit {
    override fun invoke() {
        ImageLoader.openRelationList("Fans")
        ServiceManager.getService(ReportHub::class.java).report("dy_user_fans")
        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_me_fans_click")
    }
}
