/*
 * Opens third-party payment web pages and reports buy clicks. Both jump methods read a base URL
 * from remote config and fall back to a WebUrls constant when the value is missing or empty. They
 * then append the same query parameters from the payment way and the order, and route to
 * "/common/web" through ARouter with the URL as a string extra. They differ only in config key,
 * fallback URL and log text; the other two methods are independent helpers.
 */
package app.pay2

import android.net.Uri
import app.config.AppComponent
import app.config.WebUrls
import app.report.ReportParams as ReportEntry
import app.report.ReportHub
import channel.ChannelUtil
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.Common.ThirdPaymentWay

/**
 * Holds no fields; each call works only from its arguments, the remote config and the app context.
 */
object ThirdPayHelper {

    /**
     * Either argument may be null. Kotlin's toString on a null value returns the text "null", so
     * with a null thirdWay the URL carries payment_platform=null and similar values instead of
     * leaving those parameters out.
     */
    fun jumpH5ThirdPay(thirdWay: ThirdPaymentWay?, payParams: GooglePayOrderParam?) {
        val configUrl =
            ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl()
                .getString("h5_third_pay_url")
        // takeIf turns an empty config value into null, so both null and "" select the fallback
        // URL.
        val baseUrl = configUrl?.takeIf { it.isNotEmpty() } ?: WebUrls.rechargeUrl
        // url is the Uri.Builder itself, not a built Uri; its string form is what gets logged and
        // routed. gems_reduct is "1" only when isGemDeduction is true, and a null order gives "0".
        // order_source is passed without toString.
        val url = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("goods_id", payParams?.goodsId.toString())
            .appendQueryParameter("payment_platform", thirdWay?.paymentPlatform.toString())
            .appendQueryParameter("country_code", thirdWay?.paymentCountryCode.toString())
            .appendQueryParameter("payment_type", thirdWay?.paymentType.toString())
            .appendQueryParameter("currency", thirdWay?.currency.toString())
            .appendQueryParameter("payment_way_id", thirdWay?.thirdPaymentWayId.toString())
            .appendQueryParameter("kind", payParams?.thirdPaymentKind.toString())
            .appendQueryParameter("buy_num", payParams?.count.toString())
            .appendQueryParameter("goods_buy_type", payParams?.orderType.toString())
            .appendQueryParameter("goods_source", payParams?.from.toString())
            .appendQueryParameter("payment_source", thirdWay?.paymentSource.toString())
            .appendQueryParameter(
                "gems_reduct",
                if (payParams?.isGemDeduction == true) "1" else "0"
            )
            .appendQueryParameter("receiver", payParams?.receiver.toString())
            .appendQueryParameter(
                "game_good_purpose_type",
                payParams?.gameGoodPurposeType.toString()
            )
            .appendQueryParameter("order_source", payParams?.orderSource)
            .apply {
                // A null couponId counts as 0, so coupon_id is added only for a positive id,
                // whereas every other parameter is always present.
                if ((payParams?.couponId ?: 0) > 0) {
                    appendQueryParameter("coupon_id", payParams?.couponId.toString())
                }
            }

        Logger.i("ThirdPayHelper", "jumpH5ThirdPay url=$url")
        // The web page route receives the finished URL string under the key "url".
        ARouter.getInstance().build("/common/web")
            .withString("url", url.toString())
            .navigation()
    }

    /**
     * Builds exactly the same query as jumpH5ThirdPay; only the config key, fallback URL and log
     * text differ, so parameter changes should be kept in step across both methods.
     */
    fun jumpGoogleH5ThirdPay(thirdWay: ThirdPaymentWay?, payParams: GooglePayOrderParam?) {
        val configUrl =
            ServiceManager.getService(AppComponent::class.java)
                .getDyConfigCtrl()
                .getString("google_third_pay_h5_url")
        val baseUrl = configUrl?.takeIf { it.isNotEmpty() } ?: WebUrls.airwallexPayUrl
        val url = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("goods_id", payParams?.goodsId.toString())
            .appendQueryParameter("payment_platform", thirdWay?.paymentPlatform.toString())
            .appendQueryParameter("country_code", thirdWay?.paymentCountryCode.toString())
            .appendQueryParameter("payment_type", thirdWay?.paymentType.toString())
            .appendQueryParameter("currency", thirdWay?.currency.toString())
            .appendQueryParameter("payment_way_id", thirdWay?.thirdPaymentWayId.toString())
            .appendQueryParameter("kind", payParams?.thirdPaymentKind.toString())
            .appendQueryParameter("buy_num", payParams?.count.toString())
            .appendQueryParameter("goods_buy_type", payParams?.orderType.toString())
            .appendQueryParameter("goods_source", payParams?.from.toString())
            .appendQueryParameter("payment_source", thirdWay?.paymentSource.toString())
            .appendQueryParameter(
                "gems_reduct",
                if (payParams?.isGemDeduction == true) "1" else "0"
            )
            .appendQueryParameter("receiver", payParams?.receiver.toString())
            .appendQueryParameter(
                "game_good_purpose_type",
                payParams?.gameGoodPurposeType.toString()
            )
            .appendQueryParameter("order_source", payParams?.orderSource)
            .apply {
                if ((payParams?.couponId ?: 0) > 0) {
                    appendQueryParameter("coupon_id", payParams?.couponId.toString())
                }
            }

        Logger.i("ThirdPayHelper", "jumpGoogleH5ThirdPay url=$url")
        ARouter.getInstance().build("/common/web")
            .withString("url", url.toString())
            .navigation()
    }

    /**
     * 是否非官方包。
     */
    fun isNotOfficialChannel(): Boolean {
        // Any channel value other than exactly "official", including a differently cased spelling,
        // counts as not official.
        return ChannelUtil.getChannel(BaseApp.gContext) != "official"
    }

    /**
     * goodsId defaults to 0 and the payment kind to 1 when they are missing. The other fields
     * become the text "null" when their source is null.
     */
    fun reportBuyClick(thirdWay: ThirdPaymentWay?, payParams: GooglePayOrderParam?) {
        ReportEntry("third_buy_click_buy").apply {
            put("goods_id", (payParams?.goodsId ?: 0L).toString())
            put("payment_kind", (payParams?.thirdPaymentKind ?: 1).toString())
            put("order_type", payParams?.orderType.toString())
            put("source_type", payParams?.from.toString())
            put("currency", thirdWay?.currency.toString())
            put("payment_name", thirdWay?.paymentName.toString())
            put("platform", thirdWay?.paymentPlatform.toString())
            put("country_code", thirdWay?.paymentCountryCode.toString())
            // Sent from inside apply with the filled-in entry, so each call sends exactly one
            // event, and every put must come before this line.
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

}
