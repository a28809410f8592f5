/*
 * Implements the game-mall payment service by showing recharge-tip, buy-game and VIP-guide
 * dialogs, answering price queries through PayPriceHelper, and opening either the Google Pay
 * activity or a web mall detail page. A recharge-tip click goes either to gotoPay or to the
 * third-party recharge dialog, split by a remotely configured percentage. The class keeps no state
 * of its own and reads shared values from ServiceManager services and PayPriceHelper.
 */
package com.talmero.pcgo.pay.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.config.AppComponent
import app.config.WebUrls as AppUrls
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayRechargeDialog
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.talmero.pcgo.pay.dialog.BuyGameDialogFragment
import com.talmero.pcgo.pay.dialog.PayTipsDialogFragment
import com.talmero.pcgo.pay.dialog.UserVIPGuideDialogFragment
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.alibaba.android.arouter.launcher.ARouter
import log.Logger
import app.navigation.RouterHelper
import pay.PayListener
import app.pay3.GameMallService
import app.pay3.PayParam
import paytips.PayTipsListener
import pay.util.PayPriceHelper
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ResourceUtil

class PayModuleService : ServiceBase(), GameMallService {
    companion object {
        private const val TAG = "PayModuleService"
    }

    /**
     * Sends an event whose only extra field is the type; here it is used for the recharge-tip
     * click.
     */
    fun reportPayEvent(eventId: String, type: String) {
        val reportParams = ReportParams(eventId)
        reportParams.putParam("type", type)
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    override fun displayRechargeTips(activity: Activity?, payParam: PayParam) {
        showRechargeTipsDialog(activity, payParam, ResourceUtil.getString(R.string.pay_go_to_recharge_title))
    }

    override fun displayBuyGameDialog(gameId: Long) {
        Logger.info(TAG, "displayBuyGameDialog gameId=$gameId", 100, "_PayModuleService.kt")
        BuyGameDialogFragment.showBuyGameDialog(gameId)
    }

    /**
     * Shows the same dialog as displayRechargeTips and differs only in the title string resource.
     */
    fun displayRechargeTipsByGraphics(activity: Activity?, payParam: PayParam) {
        showRechargeTipsDialog(activity, payParam, ResourceUtil.getString(R.string.pay_go_to_recharge_frame_hd_title))
    }

    /**
     * With a null activity no dialog is shown and only a warning is logged; otherwise a recharge
     * click is reported first and then routed.
     */
    fun showRechargeTipsDialog(activity: Activity?, payParam: PayParam, content: String) {
        activity?.let {
            PayTipsDialogFragment.showPayTips(it, content, object : PayTipsListener {
                override fun onRechargeClick() {
                    reportPayEvent("recharge_tips_dialog_click", payParam.type)
                    // Missing config yields 0, and because randomValue is never below 0, nobody is
                    // sent to the pay page.
                    val confPrecent = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getLong("recharge_page_precent", 0)
                    // Ranges from 0 to 99, so a configured 30 routes values 0..29 (about 30%) to
                    // gotoPay, and 100 or more routes everyone there.
                    val randomValue = (Math.random() * 100).toInt()
                    Logger.info(TAG, "click recharge, rechargePagePrecent:$confPrecent, randomValue:$randomValue", 66, "_PayModuleService.kt")
                    // The configured percentage of users goes to the recharge page, the rest get the third-party dialog
                    if (confPrecent > randomValue) {
                        gotoPay(it, payParam)
                    } else {
                        ThirdPayRechargeDialog.showWithDefaults(4, 1, 3, payParam.orderSource)
                    }
                }

                override fun onJump() {
                    ServiceManager.getService(AppComponent::class.java).getAppJumpCtrl().jumpTaskPage()
                }
            })
        } ?: Logger.warn(TAG, "displayRechargeTips faild! cause activity == null", 82, "_PayModuleService.kt")
    }

    /**
     * Returns the helper's trial flag as is, so null passes through to callers.
     */
    override fun isNewUserSubs(): Boolean? {
        return PayPriceHelper.trialFlag
    }

    override fun getPriceCacheStr(goodsID: String, iffyPrice: String, isExperiment: Boolean, isRecharge: Boolean): String {
        return PayPriceHelper.getPrice(goodsID, isExperiment, isRecharge)
    }

    /**
     * Unlike getPriceCacheStr, this also passes iffyPrice to the helper's or-default lookup.
     */
    override fun getFmtPrice(goodsID: String, iffyPrice: String, isExperiment: Boolean, isRecharge: Boolean): String {
        return PayPriceHelper.getPriceOrDefault(goodsID, iffyPrice, isExperiment, isRecharge)
    }

    /**
     * Uses the same path as RechargeAction's route, but the extras are pay_from,
     * pay_goods_buy_type and order_source rather than the deep link's tab values.
     */
    override fun gotoPay(context: Context, payParam: PayParam) {
        Logger.info(TAG, "gotoPay payParam: $payParam", 87, "_PayModuleService.kt")
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/pay/google/PayGoogleActivity")
            .greenChannel()
            .withInt("pay_from", payParam.payFrom)
            .withInt("pay_goods_buy_type", payParam.goodsBuyType)
            .withString("order_source", payParam.orderSource)
            .navigation(context)
        // Sent after navigation is requested, recording payFrom as a string.
        val reportParams = ReportParams("jump_recharge_page")
        reportParams.putParam("recharge_page_from", payParam.payFrom.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    override fun checkShowVipGuideDialog(activity: Activity?, bundle: Bundle?, pageSource: String) {
        UserVIPGuideDialogFragment.show(activity, bundle, pageSource)
    }

    override fun jumpGameMallDetailPage(goodsId: Int, from: String, orderSource: String) {
        // Dynamic config takes precedence; a null or empty value falls back to the compiled-in
        // URL.
        var gameMallDetailUrl = ServiceManager.getService(AppComponent::class.java).getDyConfigCtrl().getString("game_mall_detail_url")
        if (gameMallDetailUrl.isNullOrEmpty()) {
            gameMallDetailUrl = AppUrls.GAME_MALL_DETAIL_URL
        }
        // If the fallback is also empty, no query is added and the empty URL is still handed to
        // toWeb.
        if (gameMallDetailUrl.isNotEmpty()) {
            val goodsIdQuery = "goods_id=$goodsId"
            var fromQuery = "from=$from"
            // For example, goodsId 12 and from "home" give base + "?goods_id=12&from=home".
            gameMallDetailUrl = StringBuilder(gameMallDetailUrl).append("?").append(goodsIdQuery).append("&").append(fromQuery).toString()
        }
        Logger.info(TAG, "jumpGameMallDetailPage: goodsId=$goodsId,from=$from,gameMallDetailUrl=$gameMallDetailUrl", 126, "_PayModuleService.kt")
        RouterHelper.toWeb(gameMallDetailUrl, orderSource)
    }

    override fun jumpMallDetailOrPayDialog(goodsId: Int, jumpType: Int, from: String, price: Int, googlePayOrderParam: GooglePayOrderParam?, payListener: PayListener?) {
        Logger.info(TAG, "jumpMallDetailOrPayDialog goodsId=$goodsId,jumpType=$jumpType,from=$from", 142, "_PayModuleService.kt")
        // Only jumpType 0 opens the third-party pay dialog with the given order param and
        // listener; any other value goes to the mall detail page.
        if (jumpType == 0) {
            ThirdPayDialog.show(googlePayOrderParam, payListener)
        } else {
            // A null order param yields an empty order source.
            jumpGameMallDetailPage(goodsId, from, googlePayOrderParam?.orderSource ?: "")
        }
    }
}
