/*
 * Sends home-page tracking events to the report hub, some as bare event names and others as
 * ReportParams built field by field. Module click and expose calls pass straight through to the
 * hub's gameCompassReport. Most other events go out through reportEntryWithCompass, while the
 * daily sign click uses plain reportEntry. Explore nav selection is also logged through AppsFlyer
 * as a home_page_show event.
 */
package app.report3

import app.report.ReportHub
import app.report.ReportParams
import com.appsflyer.AppsFlyerLib
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

object HomeReporter {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: HomeReporter get() = this

    /** A home tab opened from elsewhere (e.g. "message" from the message center). */
    fun reportTab(tab: String) {
        val params = ReportParams("home_tab_click").apply {
            putParam("tab", tab)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    /**
     * 公告弹窗曝光
     */
    fun reportCommunityNoticeShow() {
        // Sends the event name alone, with no parameters.
        ServiceManager.getService(ReportHub::class.java).report("community_notice_dialog_show")
    }

    fun reportClick(from: String, clickType: String) {
        val reportHub = ServiceManager.getService(ReportHub::class.java)
        val params = ReportParams("home_daily_sign_dialog_click").apply {
            putParam("from", from)
            putParam("click_type", clickType)
        }
        reportHub.reportEntry(params)
    }

    /**
     * Forwards every argument unchanged; params1 and params2 default to null when omitted.
     */
    fun reportModuleClick(page: String?, tabName: String?, moduleName: String?, id: Long, deepLink: String?, modulePosition: Int, position: Int, name: String?, params1: String? = null, params2: String? = null) {
        ServiceManager.getService(ReportHub::class.java).gameCompassReport.reportModuleClick(page, tabName, moduleName, id, deepLink, modulePosition, position, name, params1, params2)
    }

    fun reportModuleExpose(page: String?, tab: String?, module: String?, moduleType: Int, deepLink: String?, modulePosition: Int, position: Int, title: String?, params1: String? = null, params2: String? = null) {
        ServiceManager.getService(ReportHub::class.java).gameCompassReport.reportModuleExpose(page, tab, module, moduleType, deepLink, modulePosition, position, title, params1, params2)
    }

    fun reportMallBannerClick(bannerName: String?) {
        val params = ReportParams("home_mall_banner_click").apply {
            putParam("home_mall_banner_name", bannerName)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    /**
     * Positions are shifted to 1-based, with null treated as 0: a modulePos of 0 or null is sent
     * as "1", and 2 is sent as "3".
     */
    fun reportMallItemExpose(moduleId: Int?, modulePos: Int?, uiType: Int, moduleTitle: String?, itemId: Int?, itemName: String?, itemPos: Int?, tabName: String?, pageName: String?) {
        val params = ReportParams("home_mall_item_expose").apply {
            putParam("moduleId", moduleId.toString())
            putParam("modulePos", ((modulePos ?: 0) + 1).toString())
            putParam("uiType", uiType.toString())
            putParam("moduleTitle", moduleTitle)
            putParam("itemId", itemId.toString())
            // itemName goes through toString, so null becomes the text "null", whereas a null
            // moduleTitle is passed as null.
            putParam("itemName", itemName.toString())
            putParam("itemPos", ((itemPos ?: 0) + 1).toString())
            putParam("tabName", tabName)
            putParam("pageName", pageName)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    /**
     * goodsId is stringified, so null arrives as "null"; goodsName is passed through as it is.
     */
    fun reportGameMallItemClick(goodsId: Int?, goodsName: String?, tag: Int) {
        val params = ReportParams("home_game_mall_item_click").apply {
            putParam("goods_id", goodsId.toString())
            putParam("goods_name", goodsName)
            putParam("tag", tag.toString())
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    /**
     * Uses the same fields and the same 1-based position shift as reportMallItemExpose, under the
     * click event name.
     */
    fun reportMallItemClick(moduleId: Int?, modulePos: Int?, uiType: Int, moduleTitle: String?, itemId: Int?, itemName: String?, itemPos: Int?, tabName: String?, pageName: String?) {
        val params = ReportParams("home_mall_item_click").apply {
            putParam("moduleId", moduleId.toString())
            putParam("modulePos", ((modulePos ?: 0) + 1).toString())
            putParam("uiType", uiType.toString())
            putParam("moduleTitle", moduleTitle)
            putParam("itemId", itemId.toString())
            putParam("itemName", itemName.toString())
            putParam("itemPos", ((itemPos ?: 0) + 1).toString())
            putParam("tabName", tabName)
            putParam("pageName", pageName)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportGameMallPageShow() {
        ServiceManager.getService(ReportHub::class.java).report("home_game_mall_page_show")
    }

    fun reportNewGiftShow(type: String) {
        val params = ReportParams("home_new_gift_dialog_show").apply {
            putParam("type", type)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportNewGuideShow(step: String) {
        val params = ReportParams("home_new_guide_show_event").apply {
            putParam("step", step)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    fun reportExploreNavSelect(bottomType: Int, navTitle: String, navId: Long) {
        val params = ReportParams("home_explore_nav_item_select").apply {
            putParam("nav_id", navId.toString())
            putParam("nav_name", navTitle)
            // bottom_type is passed as an Int, unlike the stringified nav_id, so this relies on
            // putParam accepting a non-String value.
            putParam("bottom_type", bottomType)
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)

        // The same three values are sent to AppsFlyer under different keys, with the numbers kept
        // as numbers instead of strings.
        var map = HashMap<String, Any>()
        map["navTitle"] = navTitle
        map["navId"] = navId
        map["bottomType"] = bottomType

        // Logged with the application context from BaseApp, so it does not depend on a current
        // activity.
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "home_page_show", map)
    }

    fun reportTeamEnterClick(communityId: Int, status: Int) {
        val params = ReportParams("community_team_enter_click").apply {
            putParam("community_id", communityId.toString())
            // Both ints are sent as decimal strings.
            putParam("team_enter_status", status.toString()) 
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }
}
