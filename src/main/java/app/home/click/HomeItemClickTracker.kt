/*
 * Reports a home-page item click to HomeReporter and then opens the item's deep link through the
 * router when one is given. If there is no link, it logs an error instead.
 */
package app.home.click

import log.Logger
import app.navigation.RouterHelper
import app.report3.HomeReporter

object HomeItemClickTracker {
    fun reportClick(
        moduleName: String? = "",
        gameId: Long? = 0L,
        deepLink: String? = "",
        modulePosition: Int?,
        position: Int?,
        name:String?,
        tabName: String? = "channel",
        communityId: Long? = 0L,
        chatId: Long? = 0L,
        pageName:String? = "home"
    ) {
        // Null values become defaults before the report is sent. A null gameId becomes 0, a null
        // modulePosition becomes -1 and a null position becomes 0.
        HomeReporter.reportModuleClick(
            page = pageName,
            tabName = tabName,
            moduleName = moduleName,
            id = gameId ?:0L,
            deepLink = deepLink,
            modulePosition = modulePosition?:-1,
            position = position?:0,
            name = name,
            )
        // The click is always reported first. Navigation follows only for a non-empty link, so the
        // empty default skips it.
        if (!deepLink.isNullOrEmpty()) {
            RouterHelper.instance
                .jumpRouter(deepLink, null, null)
            return
        }
        Logger.error("HomeItemClick", "deepLink is null")
    }
}
