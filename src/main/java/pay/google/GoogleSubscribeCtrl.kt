/*
 * Runs a Google Play subscription purchase and reports its outcome to registered PayListener
 * objects. startPay stores the params and price key, then launches a coroutine that queries the
 * subscription product, chooses the offer whose base plan matches the server plan id and opens the
 * billing flow on the top activity. The purchase result comes back separately through
 * onPurchasesUpdated, which reads the same payParams field, so startPay must run first. Each step
 * and failure is also sent to SubscribeStatReporter, and every outcome to listeners goes through
 * dispatchResult.
 */
package pay.google

import app.pay.stat.SubscribeStatReporter
import callback.ResultCallback
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.talmero.pcgo.pay.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import org.json.JSONArray
import org.json.JSONObject
import pay.PayListener
import pay.PaymentChannel
import app.play.services.GoogleServiceChecker
import app.pay3.PayParams
import app.pay3.PayService
import pay.util.ErrorMessages
import app.util2.ResourceUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds one purchase at a time in payParams, so a second startPay replaces the params that later
 * callbacks read.
 */
class GoogleSubscribeCtrl : PaymentChannel, PurchasesUpdatedListener {
    /**
     * A copy-on-write list lets listeners be added or removed while dispatchResult is iterating
     * over them.
     */
    private val payListeners = CopyOnWriteArrayList<PayListener>()
    /**
     * Starts with empty ids and zero until startPay assigns the caller's params.
     */
    private var payParams = PayParams("", "", 0)

    companion object {
        private const val TAG = "GoogleSubscribeCtrl"
    }

    /**
     * Maps a BillingResponseCode to one listener callback: 0 (OK) is success with the order id, 1
     * (USER_CANCELED) is cancel, -1 (SERVICE_DISCONNECTED) is error, and 2 or 7
     * (SERVICE_UNAVAILABLE, ITEM_ALREADY_OWNED) is pending. Any other code calls no listener. For
     * errors, showCode is passed on, and a null or empty message is replaced by
     * ErrorMessages.getMessage(showCode, 1).
     */
    private fun dispatchResult(checkCode: Int, showCode: Int, message: String? = "") {
        for (listener in payListeners) {
            listener.apply {
                when (checkCode) {
                    0 -> onGooglePaySuccess(payParams.orderId ?: "")
                    1 -> onGooglePayCancel()
                    -1 -> onGooglePayError(showCode,
                        if (message.isNullOrEmpty()) ErrorMessages.getMessage(showCode, 1) else message)
                    2, 7 -> onGooglePayPending()
                }
            }
        }
    }

    /**
     * Builds the per-order key for the stored price, for example orderId "A1" gives
     * "subscribe_price_key-A1".
     */
    private fun subscribePriceKey(orderId: String): String {
        return "subscribe_price_key-$orderId"
    }

    /**
     * Looks up the single product in payParams as a "subs" product and hands the first result to
     * realSubscribe. A non-OK query or an empty list is reported to listeners as an error that
     * carries the query's response code.
     */
    private suspend fun querySkuDetails() {
        SubscribeStatReporter.reportStep("query_sku_details", payParams)
        val skuDetailsResult =
            GooglePlayManager.getInstance().querySkuDetails(listOf(payParams.productId ?: ""), "subs")
        val resultCode = skuDetailsResult.billingResult.responseCode
        Logger.i(TAG, "querySkuDetails skuDetailsResult resultCode $resultCode")
        if (resultCode != BillingResponseCode.OK) {
            Logger.i(TAG, "querySkuDetails billingResult is no ok return")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED,
                skuDetailsResult.billingResult.responseCode)
            SubscribeStatReporter.reportFail("query_sku_details_data_fail", resultCode, payParams = payParams)
            return
        }

        // A null product list ends the query here without notifying listeners or the stat
        // reporter.
        val skuDetailsList = skuDetailsResult.productDetailsList ?: return
        if (skuDetailsList.isEmpty()) {
            Logger.i(TAG, "querySkuDetails billingResult skuDetailsList isEmpty return")
            SubscribeStatReporter.reportFail("query_sku_details_data_empty", payParams = payParams)
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED,
                skuDetailsResult.billingResult.responseCode)
            return
        }

        val skuDetails = skuDetailsList[0]
        // realSubscribe only opens the billing flow, so the currency update below runs before the
        // user has finished paying.
        realSubscribe(skuDetails)
        val price = payParams.price
        Logger.i(TAG, "skuDetails=$skuDetails,price=$price")
        // The currency and micros come from the one-time offer details, and fall back to an empty
        // code and 0 micros when the product has none.
        ServiceManager.getService(PayService::class.java)
            .updateOrderCurrencyInfo(skuDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                skuDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,
                payParams)
    }

    /**
     * Needs a top activity, a connected billing client and at least one subscription offer.
     * Otherwise it dispatches an error with show code -1 and returns.
     */
    suspend fun realSubscribe(skuDetails: ProductDetails) {
        val topActivity = BaseApp.gStack.topActivity
        if (topActivity == null) {
            Logger.i(TAG, "realSubscribe topActivity is null")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED,
                -1,
                ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_pay_error))
            SubscribeStatReporter.reportFail("empty_top_activity", payParams = payParams)
            return
        }
        if (!GooglePlayManager.getInstance().isConnected) {
            Logger.i(TAG, "realSubscribe ServiceConnected return")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED,
                -1,
                ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_pay_error))
            SubscribeStatReporter.reportFail("billing_client_not_connect", payParams = payParams)
            return
        }
        SubscribeStatReporter.reportStep("launch_billing_flow", payParams)

        val serverPlanId = payParams.planId
        val skuDetailsSize = skuDetails.subscriptionOfferDetails?.size ?: 0
        if (skuDetailsSize == 0) {
            Logger.e(TAG, "realSubscribe skuDetailsSize==0 return")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED, -1, "skuDetailsSize==0")
            return
        }
        // Chooses the offer whose base plan matches the server plan id. When there is no match or
        // the lookup fails, getOfferTokenPos gives 0, the first offer.
        val offerTokenPos = getOfferTokenPos(skuDetails,serverPlanId ?: "")
        Logger.i(TAG, "realSubscribe size=$skuDetailsSize,serverPlanId=$serverPlanId,offerTokenPos=$offerTokenPos")
        // Guards the indexing below. getOfferTokenPos counts entries in the parsed JSON rather
        // than in subscriptionOfferDetails itself.
        if (offerTokenPos >= skuDetailsSize) {
            Logger.e(TAG, "realSubscribe offerTokenPos>=skuDetailsSize return")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED, -1, "offerTokenPos beyond size")
            return
        }
        val offerToken = skuDetails.subscriptionOfferDetails?.let {
            it[offerTokenPos].offerToken
        }
        Logger.v(TAG, "offerToken=$offerToken")

        // The order id is passed with the flow, and the purchase outcome arrives later in
        // onPurchasesUpdated.
        val responseResult = GooglePlayManager.getInstance()
            .launchBillingFlow(skuDetails, payParams.orderId ?: "", offerToken, topActivity)

        // A failed launch goes only to the stat reporter, and listeners are not told here.
        if (responseResult.responseCode != BillingResponseCode.OK) {
            Logger.w(TAG, "fail show subscribeDialog")
            SubscribeStatReporter.reportFail("fail_show_google_subscribe_dialog", responseResult.responseCode, payParams = payParams)
        }
        Logger.i(TAG,
            "realSubscribe responseCode ${responseResult.responseCode} " + "msg: ${responseResult.debugMessage} "
        )
    }

    /**
     * Checks Google services first, then records the price under the order's key and sets that key
     * as the manager's secondary key. The query runs on GlobalScope, so startPay returns before
     * any billing work is done.
     */
    override fun startPay(payParams: PayParams) {
        Logger.i(TAG, "startPay payParams $payParams")
        if(!GoogleServiceChecker.isAvailable()) {
            Logger.w(TAG, "startPay google service not working!!")
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED, -1, ResourceUtil.getString(R.string.pay_google_service_not_working))
            SubscribeStatReporter.reportFail("google_service_disable", payParams = this.payParams)
            return
        }

        val key = subscribePriceKey(payParams.orderId ?: "")
        GooglePlayManager.getInstance().setPrice(subscribePriceKey(payParams.orderId ?: ""), payParams.price ?: 0)
        GooglePlayManager.getInstance().setSecondaryKey(key)
        // Must be assigned before the coroutine starts, because querySkuDetails and realSubscribe
        // read this field and not the parameter.
        this.payParams = payParams

        GlobalScope.launch {
            querySkuDetails()
        }
    }

    override fun addPayListener(payListener: PayListener?) {
        // Null and duplicate listeners are ignored, so each listener is called once per result.
        if (payListener != null && !payListeners.contains(payListener)) {
            payListeners.add(payListener)
        }
    }

    override fun removePayListener(payListener: PayListener?) {
        if (payListener != null) {
            payListeners.remove(payListener)
        }
    }

    /**
     * Handles the billing client's purchase callback. Cancel and already-owned results go straight
     * to listeners as cancel and pending, OK results are matched against the expected product, and
     * any other code is dispatched as an error.
     */
    override fun onPurchasesUpdated(result: BillingResult,
        purchaseList: MutableList<Purchase>?) {
        SubscribeStatReporter.reportStep("google_subscribe_callback", payParams)
        val resultCode = result.responseCode
        val msg = result.debugMessage

        Logger.i(TAG,
            "onPurchasesUpdated result: " + resultCode + "  msg: " + msg + ",purchaseListSize=" + purchaseList?.size.toString())

        if (resultCode == BillingResponseCode.USER_CANCELED) {
            SubscribeStatReporter.reportFail("user_cancel_subscribe", resultCode, payParams = payParams)
            dispatchResult(resultCode, resultCode)
            return
        } else if (resultCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            dispatchResult(resultCode, resultCode)
            SubscribeStatReporter.reportFail("user_already_subscribe", resultCode, payParams = payParams)
            return
        }

        if (resultCode == BillingResponseCode.OK) {
            // Only the first purchase and its first product id are examined.
            val googlePurchase: Purchase? = if (purchaseList != null) purchaseList[0] else null
            val sku = googlePurchase?.products?.get(0) ?: ""
            GooglePlayManager.getInstance()
                .getPrice(subscribePriceKey(googlePurchase?.accountIdentifiers?.obfuscatedProfileId ?: ""))
            // When the purchased product id equals the one in payParams, success is dispatched at
            // once with no further query.
            if (payParams.productId == sku) {
                Logger.i(TAG, "onPurchasesUpdated success")
                dispatchResult(resultCode, resultCode)
                SubscribeStatReporter.reportSuccess(payParams)
            } else {
                // Product differs from the one being paid for: query its details before reporting success
                val productDetailsParamsList: List<QueryProductDetailsParams.Product?> =
                    listOf(QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(payParams.productId ?: "")
                        .setProductType("subs")
                        .build())
                val params = QueryProductDetailsParams.newBuilder().setProductList(productDetailsParamsList)
                GlobalScope.launch {
                    // The product query runs on the IO dispatcher, and the result is handled back
                    // in the launched coroutine.
                    val skuDetailsResult = withContext(Dispatchers.IO) {
                        GooglePlayManager.getInstance().usingBillingClient()
                            .queryProductDetails(params.build())
                    }
                    val resultCodeDetail = skuDetailsResult.billingResult.responseCode
                    Logger.i(TAG, "onPurchasesUpdated querySkuDetails resultCode $resultCodeDetail sku:$sku")
                    if (resultCodeDetail == BillingResponseCode.OK) {
                        with(skuDetailsResult.productDetailsList) {
                            if (isNullOrEmpty()) {
                                Logger.i(TAG, "onPurchasesUpdated querySkuDetails empty, return")
                                // An empty or null product list ends the coroutine without
                                // notifying listeners or the stat reporter.
                                return@launch
                            }
                            Logger.i(TAG, "onPurchasesUpdated success")
                            dispatchResult(resultCode, resultCode)
                            SubscribeStatReporter.reportSuccess(payParams)
                        }
                    }
                    else {
                        // A failed product query is dispatched as an error whose show code is the
                        // original purchase result code.
                        dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED,
                            resultCode)
                        SubscribeStatReporter.reportFail("other_reason", resultCode, payParams = payParams)
                    }
                }
            }
        } else {
            dispatchResult(BillingResponseCode.SERVICE_DISCONNECTED, resultCode)
            SubscribeStatReporter.reportFail("other_reason", resultCode, payParams = payParams)
        }
    }

    override fun checkPurchasesAndConsume(needCheckRemainCount: Boolean,
        fromType: String,
        callback: ResultCallback<String>?) {
    }

    /**
     * Returns the index of the offer whose basePlanId equals serverPlanId. It gets the raw JSON by
     * cutting ProductDetails.toString() between "jsonString='" and "', parsedJson", then scans its
     * subscriptionOfferDetails array. For example, base plans ["monthly", "yearly"] with "yearly"
     * give 1, and "weekly" gives 0.
     */
    fun getOfferTokenPos(skuDetails: ProductDetails, serverPlanId: String): Int {
        Logger.i(TAG, "serverPlanId=$serverPlanId")
        try {
            val skuDetailsString = skuDetails.toString()
            val arr = skuDetailsString.split("', parsedJson")
            Logger.i(TAG,"details=${arr[0].split("jsonString='")[1]}")
            val jo = JSONObject(arr[0].split("jsonString='")[1])
            // A missing array makes this cast throw, and that lands in the catch block, so the
            // result is 0.
            val ja = jo.opt("subscriptionOfferDetails") as JSONArray

            with(ja) {
                for (i in 0 until length()) {
                    val joPlan = ja[i] as JSONObject
                    val basePlanId = joPlan.optString("basePlanId")
                    Logger.d("basePlanId=$basePlanId")
                    // The first matching entry wins, so duplicate base plan ids resolve to the
                    // lowest index.
                    if (basePlanId == serverPlanId) {
                        Logger.i(TAG,"has find basePlanId pos=$i")
                        return i
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG,"getOfferTokenPos error=${e.message}", e)
        }
        // Reached when no plan matches or when parsing throws.
        return 0
    }

    /**
     * Registers this controller as a purchase update listener with the manager, passing 2, so that
     * onPurchasesUpdated receives later results.
     */
    fun queryPurchases() {
        GooglePlayManager.getInstance().addPurchaseUpdateListener(2, this)
    }
}
