/*
 * Sends account and user-profile analytics events to the ReportHub service. Each method builds its
 * parameters and reports them at once, and no state is kept between calls. Some events go out as a
 * map through `report(key, map)`, or with no parameters at all. Others are built as `ReportParams`
 * and sent through the imported `reportEntry` helper, either as an extension on the params or on
 * the hub.
 */
package app.account

import app.report.ReportHub
import app.report.ReportParams
import app.util2.reportEntry
import com.dalvenix.core.service.ServiceManager

object AccountReporter {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: AccountReporter = this


    /**
     * Adding and updating share the event name "dy_account_helper_edit"; only the map key ("add"
     * vs "update") tells them apart.
     */
    fun reportAddEdit(typeId: String) {
        val map = mutableMapOf<String, Any>()
        map["add"] = typeId
        ServiceManager.getService(ReportHub::class.java).report("dy_account_helper_edit", map)
    }

    fun reportAgreement(isAgree : Boolean ,isSetting : Boolean){
        // isSetting picks the event name and isAgree picks the "type" value. For example,
        // isAgree=false and isSetting=false report "dy_account_helper_ingame_agreement" with type
        // "disagree".
        val key = if (isSetting){
            "dy_account_helper_agreement"
        }else{
            "dy_account_helper_ingame_agreement"
        }
        val value = if (isAgree) "agree" else "disagree"
        val map = mutableMapOf<String, Any>()
        map["type"] = value
        ServiceManager.getService(ReportHub::class.java).report(key, map)
    }

    fun reportUpdateEdit(typeId: String) {
        val map = mutableMapOf<String, Any>()
        map["update"] = typeId
        ServiceManager.getService(ReportHub::class.java).report("dy_account_helper_edit", map)
    }

    fun reportGameAlbumClick() {
        ServiceManager.getService(ReportHub::class.java).report("dy_user_me_game_album_click")
    }

    fun reportBadgeClick(from: String) {
        ReportParams("get_badge_click").apply {
            putParam("from", from)
            reportEntry()
        }
    }

    fun reportLoginResult(loginType: Int, isSuccess: Boolean) {
        val map = mutableMapOf<String, Any>()
        map["login_type"] = loginType
        // Both values go into the map with their own types, an Int and a Boolean, not as text.
        map["result"] = isSuccess
        ServiceManager.getService(ReportHub::class.java).report("dy_chikii_login", map)
    }

    fun reportLongLogin(isSuccess: Boolean) {
        ReportParams("dy_user_long_login").apply {
            // The template turns the Boolean into the text "true" or "false" before it is stored.
            putParam("result", "$isSuccess")
        }.run {
            ServiceManager.getService(ReportHub::class.java).reportEntry(this)
        }
    }

    fun reportFunctionClick(clickType: String) {
        ReportParams("user_me_function_click").apply {
            putParam("click_type", clickType)
        }.run {
            ServiceManager.getService(ReportHub::class.java).reportEntry(this)
        }
    }

    fun reportRegLoginFinish(loginType: Int) {
        ReportParams("dy_user_reg_login_finish").apply {
            putParam("login_type", "$loginType")
        }.run {
            ServiceManager.getService(ReportHub::class.java).reportEntry(this)
        }
    }

    fun reportSetPassword() {
        ServiceManager.getService(ReportHub::class.java).report("user_set_password")
    }

    fun reportDressEnterClick(from: String) {
        ReportParams("dress_enter_click").apply {
            putParam("from", from)
        }.run {
            // Inside run the receiver is the ReportParams, so this has the same form as the
            // reportEntry call in reportBadgeClick.
            reportEntry()
        }
    }

    fun reportInfoNext() {
        ServiceManager.getService(ReportHub::class.java).report("dy_user_info_next")
    }

}
