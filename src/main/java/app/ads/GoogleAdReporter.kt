/*
 * Builds ad report entries and sends them through the ReportHub service obtained from
 * ServiceManager. Every event type string depends on adNetwork: exactly "google" selects the
 * google_ prefix, and any other value selects the fb_ prefix. The init and show senders fill a
 * fixed set of parameters. The normal and recharge report methods differ only in the type they
 * pass, and their code and messages default to empty strings.
 */
package app.ads

import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager

class GoogleAdReporter {

    /**
     * Compared case-sensitively in isGoogleAd, so "Google" with a capital letter gives
     * "fb_ad_normal". Changing it affects every event sent afterwards.
     */
    var adNetwork:String = "google"

    fun getNormalAdType(): String {
        return if (isGoogleAd()) "google_ad_normal" else "fb_ad_normal"
    }

    fun getRechargeAdType(): String {
        return if (isGoogleAd()) "google_ad_recharge" else "fb_ad_recharge"
    }

    fun getDismissedAdType(): String {
        return if (isGoogleAd()) "google_ad_dismissed" else "fb_ad_dismissed"
    }

    fun getFailedToShowAdType(): String {
        return if (isGoogleAd()) "google_ad_failed_to_show" else "fb_ad_failed_to_show"
    }

    fun getImpressionAdType(): String {
        return if (isGoogleAd()) "google_ad_impression" else "fb_ad_impression"
    }

    fun getShowedAdType(): String {
        return if (isGoogleAd()) "google_ad_showed" else "fb_ad_showed"
    }

    fun isGoogleAd(): Boolean {
        return adNetwork == "google"
    }


    /** 上报google广告的初始化平台相关信息 */
    fun sendInitEvent(type: String, status: String, retry: Int, code: String, message: String?, adapterErrorMessage: String?) {
        val report = ReportParams("chikii_google_ad_init")
        report.putParam("type", type)
        report.putParam("status", status)
        // retry is sent as its decimal text, so 3 becomes "3".
        report.putParam("retry", retry.toString())
        report.putParam("code", code)
        report.putParam("error_msg", message)
        // The platform adapter's error travels under its own key, separate from error_msg.
        report.putParam("some_ad_adapter_error", adapterErrorMessage)
        ServiceManager.getService(ReportHub::class.java)
            .reportEntry(report)
    }

    /**
     * 上报普通广告初始化事件
     * @param status 事件状态
     * @param retry 重试次数
     * @param code 错误码
     * @param message 错误信息
     * @param adapterErrorMessage 广告平台的错误信息
     */
    fun reportInit(status: String, retry: Int, code: String = "", message: String? = "", adapterErrorMessage: String? = "") {
        // Called with only status and retry, this sends code, error_msg and the adapter error as
        // empty strings.
        sendInitEvent(getNormalAdType(), status, retry, code, message, adapterErrorMessage)
    }

    fun sendShowEvent(type: String, status: String, activityName: String, code: String, message: String?) {
        val report = ReportParams("chikii_google_ad_show")
        report.putParam("type", type)
        report.putParam("status", status)
        report.putParam("code", code)
        report.putParam("error_msg", message)
        // The page name is sent under the "show" key.
        report.putParam("show", activityName)
        ServiceManager.getService(ReportHub::class.java)
            .reportEntry(report)
    }

    /**
     * 上报普通广告show事件
     * @param status 事件状态
     * @param activityName 展示广告的页面名
     * @param code 错误码
     * @param message 错误信息
     */
    fun reportShow(status: String, activityName: String, code: String = "", message: String? = "") {
        sendShowEvent(getNormalAdType(), status, activityName, code, message)
    }

    /**
     * 上报充值广告初始化事件
     * @param status 事件状态
     * @param retry 重试次数
     * @param code 错误码
     * @param message 错误信息
     * @param adapterErrorMessage 广告平台的错误信息
     */

    fun reportRechargeInit(status: String, retry: Int, code: String = "", message: String? = "", adapterErrorMessage: String? = "") {
        // The same init event as reportInit, but tagged with the recharge type.
        sendInitEvent(getRechargeAdType(), status, retry, code, message, adapterErrorMessage)
    }

    /**
     * 上报充值广告show事件
     * @param status 事件状态
     * @param activityName 展示广告的页面名
     * @param code 错误码
     * @param message 错误信息
     */
    fun reportRechargeShow(status: String, activityName: String, code: String = "", message: String? = "") {
        sendShowEvent(getRechargeAdType(), status, activityName, code, message)
    }

}
