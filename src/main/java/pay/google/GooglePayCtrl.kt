/*
 * Runs one-time Google Play in-app purchases and recovers purchases that were left unfinished.
 * startPay checks Play services, stores the order price, queries product details and launches the
 * billing flow. Play's answer arrives in onPurchasesUpdated, which sends purchased items through
 * handlePurchase to realHandlePurchase: the token is verified with the server, then consumed.
 * checkPurchasesAndConsume runs the same verify-and-consume path for a purchase found later by
 * query, guarded by an AtomicBoolean and a restore counter kept in KeyValueStore. notifyPayResult
 * turns every outcome into PayListener callbacks, reading the mutable payParams of the latest
 * startPay.
 */
package pay.google

import callback.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import connect.ConnectManagerImpl
import event.CoroutineBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import pay.PayListener
import pay.PaymentChannel
import app.play.services.GoogleServiceChecker
import app.pay3.PayParams
import app.pay3.PayService
import pay.PaySuccessEvent
import pay.util.ErrorMessages
import app.pay.stat.PayStatReporter
import app.report.ReportHub
import app.protocol.result.ContinueResult
import app.rpc.StoreExtCall
import storage.KeyValueStore
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.StoreExt
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Serves as a PaymentChannel and also as the PurchasesUpdatedListener that
 * registerPurchaseListener hands to GooglePlayManager.
 */
class GooglePayCtrl : PaymentChannel, PurchasesUpdatedListener {

    /**
     * Listeners are iterated in notifyPayResult. CopyOnWriteArrayList iterates over a snapshot, so
     * adding or removing a listener during a notification does not disturb the loop.
     */
    private val listeners = CopyOnWriteArrayList<PayListener>()

    /**
     * Set by checkPurchasesAndConsume while a check is running. A second request made in that time
     * is rejected at once rather than queued.
     */
    private var checkingPurchases = AtomicBoolean(false)

    companion object {
        private const val TAG = "GooglePayCtrl"
    }

    /**
     * Nothing is launched if Play services are unavailable. In that case listeners receive an
     * error with a string resource message, and payParams is left unchanged.
     */
    override fun startPay(payParams: PayParams) {
        Logger.i(TAG, "startPay skuId $payParams")
        if (!GoogleServiceChecker.isAvailable()) {
            Logger.w(TAG, "startPay google service not working!!")
            notifyPayResult(-1, -1, ResourceUtil.getString(com.talmero.pcgo.pay.R.string.n))
            PayStatReporter.reportFail("google_service_disable", payParams = this.payParams)
            return
        }
        this.payParams = payParams
        val rechargeKey = buildRechargeKey(payParams.orderId ?: "")
        GooglePlayManager.getInstance().setPrice(rechargeKey, payParams.price ?: 0)
        GooglePlayManager.getInstance().primaryKey = rechargeKey
        // querySkuDetails suspends, so the lookup and launch run in a coroutine. startPay itself
        // returns before the billing flow starts.
        GlobalScope.launch {
            // A null result means querySkuDetails has already reported and notified (except when
            // the product list is null), so the billing flow is simply skipped.
            querySkuDetails()?.let {
                Logger.i(TAG, "skuDetails=$it,price=${this@GooglePayCtrl.payParams.price}")
                (ServiceManager.getService(PayService::class.java)).updateOrderCurrencyInfo(
                    it.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                    it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,
                    this@GooglePayCtrl.payParams
                )
                // The order currency and amount are taken from the product's one-time offer and
                // passed to PayService before the flow is launched. Missing offer details become
                // "" and 0.
                realPay(it)
            }
        }
    }

    /**
     * Duplicates and null are ignored, so each listener is notified at most once per result.
     */
    override fun addPayListener(l: PayListener?) {
        if (l == null) return
        if (listeners.contains(l)) return
        listeners.add(l)
    }

    override fun removePayListener(l: PayListener?) {
        l?.let { listeners.remove(it) }
    }

    /**
     * This is the result of a launched billing flow. Cancel and generic failures notify listeners
     * and report the failure to the server right away. ITEM_ALREADY_OWNED notifies listeners as
     * pending, then tries to finish the owned purchase. OK hands each purchase to handlePurchase
     * in a coroutine, because that path suspends.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        Logger.i(
            TAG,
            "onPurchasesUpdated result: ${result.responseCode}  msg: ${result.debugMessage},size=${purchaseList?.size}"
        )
        PayStatReporter.reportStep("google_purchases_callback", payParams = payParams)
        var rspCode = result.responseCode
        // The reason sent to the server combines the code and the debug message, for example
        // "1--User canceled".
        val reason = "${rspCode}--${result.debugMessage}"
        if (rspCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //user cancel
            Logger.i(TAG, "onPurchasesUpdated result: USER_CANCELED")
            notifyPayResult(rspCode, rspCode)
            reportPurchaseFail(payParams.orderId ?: "", reason)
            PayStatReporter.reportFail("user_cancel_pay", rspCode, payParams = payParams)
        } else if (rspCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Logger.i(TAG, "onPurchasesUpdated result: ITEM_ALREADY_OWNED")
            notifyPayResult(rspCode, rspCode)
            GlobalScope.launch {
                // This re-queries the owned INAPP purchases and verifies the first one. The
                // failure is reported to the server only when no purchase is found.
                val queryPurchases = queryPurchase(true)
                queryPurchases?.let {
                    realHandlePurchase(it)
                } ?: let {
                    reportPurchaseFail(payParams.orderId ?: "", reason)
                }
            }
        } else if (rspCode == BillingClient.BillingResponseCode.OK) {
            Logger.i(TAG, "onPurchasesUpdated result: OK")
            GlobalScope.launch {
                purchaseList?.forEach {
                    handlePurchase(it)
                }
            }
        } else {
            Logger.i(TAG, "onPurchasesUpdated result: onGooglePayError rspCode $rspCode")
            // Any other code becomes an error callback that shows the billing code itself.
            notifyPayResult(-1, rspCode)
            PayStatReporter.reportFail("purchase_fail", rspCode)
            reportPurchaseFail(payParams.orderId ?: "", reason)
        }
    }

    /**
     * This is replaced on each startPay that passes the service check. Reports, notifications and
     * verification all read the current value, so a later startPay changes what callbacks from an
     * earlier flow report.
     */
    private var payParams = PayParams("", "", 0)

    /**
     * Turns the callback-based queryPurchasesAsync into a suspending call that yields the first
     * owned INAPP purchase, or null. Every branch resumes the continuation exactly once. When
     * isNeedReport is true, the query step and empty or unavailable results are reported.
     */
    suspend fun queryPurchase(isNeedReport: Boolean? = false) = suspendCoroutine<Purchase?> { continuation ->
        if (isNeedReport == true) {
            PayStatReporter.reportStep("async_google_purchases_info", payParams)
        }
        val clientConnectionState =
            GooglePlayManager.getInstance().billingClient.connectionState
        Logger.i(TAG, "queryPurchase billingStatus $clientConnectionState")
        // The query runs only when the billing client's connectionState equals 2. Otherwise it
        // resumes with null at once.
        if (clientConnectionState == 2) {
                val params =
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                GooglePlayManager.getInstance().billingClient
                    .queryPurchasesAsync(params, object : PurchasesResponseListener {
                        override fun onQueryPurchasesResponse(
                            result: BillingResult,
                            purchaseList: MutableList<Purchase>
                        ) {
                            Logger.i(
                                TAG,
                                "queryPurchase queryPurchasesAsync result code " + result.responseCode + " msg: " + result.debugMessage
                            )

                            // Only element 0 is returned, so when several purchases are owned the
                            // rest are left for later checks.
                            continuation.resume(
                                (if (purchaseList.isEmpty()) null else purchaseList[0]).also {
                                    if (it == null && isNeedReport == true) {
                                        PayStatReporter.reportFail("purchases_async_info_empty", payParams = payParams)
                                    }
                                }
                            )
                        }
                    })
        } else {
            if (isNeedReport == true) {
                PayStatReporter.reportFail("purchases_async_fail", clientConnectionState, payParams = payParams)
            }
            continuation.resume(null)
        }
    }

    /**
     * Like queryPurchase, but it reads the purchase history and resumes with the first record or
     * null. No statistics are reported.
     */
    suspend fun queryPurchaseHistory() = suspendCoroutine<Purchase?> { continuation ->
        val clientConnectionState =
            GooglePlayManager.getInstance().billingClient.connectionState
        Logger.i(TAG, "queryPurchaseHistory billingStatus $clientConnectionState")
        if (clientConnectionState == 2) {
                val params =
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                GooglePlayManager.getInstance().billingClient
                    .queryPurchaseHistoryAsync(params, object : PurchaseHistoryResponseListener {
                        override fun onPurchaseHistoryResponse(
                            result: BillingResult,
                            list: MutableList<PurchaseHistoryRecord>?
                        ) {
                            Logger.i(TAG, "queryPurchaseHistory code: " + result.responseCode + " msg: " + result.debugMessage)
                            // The history record's original JSON and signature are wrapped in a
                            // Purchase so that realHandlePurchase can verify it like a live
                            // purchase.
                            val purchaseHistoryRecord = (list?.firstOrNull())?.let {
                                Purchase(
                                    it.originalJson,
                                    it.signature
                                )
                            }
                            continuation.resume(
                               purchaseHistoryRecord
                            )
                        }
                    })
        } else {
            continuation.resume(null)
        }
    }

    /**
     * Looks up the single product named by payParams.skuId (or "" if null) as an INAPP product.
     * Returns the first match, or null after notifying listeners of an error. A null product list
     * returns null without notifying listeners.
     */
    private suspend fun querySkuDetails(): ProductDetails? {
        //查询东西
        PayStatReporter.reportStep("query_sku_details", payParams = payParams)
        val skuDetailsResult = GooglePlayManager.getInstance().querySkuDetails(listOf(payParams.skuId ?: ""), BillingClient.ProductType.INAPP)
        val cde = skuDetailsResult.billingResult.responseCode
        Logger.i(TAG, "querySkuDetails skuDetailsResult resultCode $cde")
        if (cde != BillingClient.BillingResponseCode.OK) {
            Logger.i(TAG, "querySkuDetails billingResult is no ok return")
            // Listeners receive the billing response code as the code shown with the error.
            notifyPayResult(-1, skuDetailsResult.billingResult.responseCode)
            PayStatReporter.reportFail("query_sku_details_data_fail", errorCode = cde, payParams = payParams)
            return null
        }
        val skuDetailsList = skuDetailsResult.productDetailsList ?: return null
        if (skuDetailsList.isEmpty()) {
            Logger.i(TAG, "querySkuDetails billingResult skuDetailsList isEmpty return")
            notifyPayResult(-1, skuDetailsResult.billingResult.responseCode)

            PayStatReporter.reportFail("query_sku_details_data_empty", payParams = payParams)
            return null
        }
        return skuDetailsList[0]
    }

    /**
     * The billing flow needs a foreground activity and a connected client. Missing either ends
     * with an error callback (codes 1002 or 2) and a failure report. A successful launch only
     * opens the dialog; the result comes later through onPurchasesUpdated.
     */
    private fun realPay(skuDetails: ProductDetails) {
        Logger.i(TAG, "realPay skuDetails ${skuDetails.productId}")
        Logger.d(TAG, "realPay skuDetails $skuDetails")
        val activity = BaseApp.gStack.topActivity
        if (activity == null) {
            Logger.i(TAG, "realPay topActivity is null")
            notifyPayResult(-1, 1002)
            PayStatReporter.reportFail("empty_top_activity", payParams = payParams)
            return
        }
        val googlePlayManager = GooglePlayManager.getInstance()
        if (googlePlayManager.isConnected()) {
            PayStatReporter.reportStep("launch_billing_flow", payParams = payParams)
            val responseCode = googlePlayManager.launchBillingFlow(skuDetails, payParams.orderId ?: "", null, activity)
            Logger.i(TAG, "realPay responseCode ${responseCode.responseCode} msg: ${responseCode.debugMessage} ")
            if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                Logger.w(TAG, "realPay googlePayDialog is not show")
                PayStatReporter.reportFail("fail_show_google_pay_dialog", responseCode.responseCode, payParams = payParams)
            } else {
                // The restore counter is set to 6. Each restore-mode checkPurchasesAndConsume uses
                // one unit, so up to six automatic checks can follow before consumePurchase resets
                // the counter to 0.
                KeyValueStore.getInstance(BaseApp.gContext).putInt("key_un_handle_purchase_restore_count", 6)
            }
        } else {
            Logger.i(TAG, "realPay ServiceConnected return")
            notifyPayResult(-1, 2)
            PayStatReporter.reportFail("billing_client_not_connect", payParams = payParams)
        }
    }

    private fun buildRechargeKey(orderId: String): String = "recharge_key-$orderId"

    /**
     * Handles a purchase from onPurchasesUpdated. The AppsFlyer purchase event is tracked only
     * when purchase.orderId is non-null, and this happens before the connection and state checks.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        Logger.i(TAG, "handlePurchase purchase $purchase")
        val googlePlayManager = GooglePlayManager.getInstance()

        val accountIdentifiers = purchase.accountIdentifiers
        val orderId = accountIdentifiers?.obfuscatedProfileId ?: ""
        val price = googlePlayManager.getPrice(buildRechargeKey(orderId))
        val currency = purchase.orderId
        if (currency != null) {
            ServiceManager.getService(ReportHub::class.java)
                .appsFlyerReport.trackPurchase(
                    purchase.products[0], currency, price, purchase.purchaseState
                )
        }
        if (!googlePlayManager.isConnected()) {
            Logger.i(TAG, "handlePurchase ServiceConnected return")
            notifyPayResult(-1, 2)
            return
        }
        // PENDING maps to notifyPayResult(2, 2), which calls onGooglePayPending. Any other state
        // that is not PURCHASED becomes an error with code 1001.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Logger.i(TAG, "handlePurchase is PENDING  state return")
            notifyPayResult(2, 2)
            return
        }
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Logger.i(TAG, "handlePurchase is not PURCHASED  state return")
            notifyPayResult(-1, 1001)
            return
        }
        // An acknowledged purchase is consumed directly, without server verification and without a
        // success callback. An unacknowledged one goes through realHandlePurchase.
        if (purchase.isAcknowledged) {
            consumePurchase(purchase)
        } else {
            realHandlePurchase(purchase)
        }

    }

    /**
     * Shared by the purchase flow and the restore checks. The server verifies the first product
     * and token first. On success the purchase is consumed, and success is reported, notified,
     * posted on CoroutineBus and passed to the callback even if the consume call itself failed. On
     * failure listeners get code 1000, and the callback gets the server error message or "".
     */
    suspend fun realHandlePurchase(purchase: Purchase, callback: ResultCallback<String>? = null) {
        Logger.i(TAG, "realHandlePurchase purchase " + purchase.products[0])
        val sku = purchase.products[0]
        val purchaseToken = purchase.purchaseToken
        val postRes = postPurchaseVerify(sku, purchaseToken, true)
        Logger.i(TAG, "handlePurchase postPurchaseVerify, $postRes")
        if (postRes.isSuccess) {
            val consumeResult = consumePurchase(purchase)
            Logger.i(TAG, "consumePurchase consumeResult code: " + consumeResult.billingResult.responseCode)
            PayStatReporter.reportSuccess(payParams)
            notifyPayResult(BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.OK)
            CoroutineBus.post(PaySuccessEvent())
            callback?.onSuccess("")
        } else {
            val error = postRes.error
            PayStatReporter.reportFail("postPurchaseVerify error", 1000, error?.code ?: -1, payParams)
            notifyPayResult(-1, 1000)
            callback?.onError(-1, error?.message ?: "")
        }
    }

    /**
     * The consume call runs on Dispatchers.IO. A non-OK response is only logged and reported; the
     * result is returned so callers can inspect it.
     */
    private suspend fun consumePurchase(purchase: Purchase): ConsumeResult {
        val purchaseToken = purchase.purchaseToken
        PayStatReporter.reportStep("consumer_goods", payParams = payParams)
        Logger.i(TAG, "consumePurchase")
        Logger.d(
            TAG,
            "consumePurchase purchaseToken: $purchaseToken"
        )
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken).build()
        val consumeResult = withContext(Dispatchers.IO) {
            GooglePlayManager.getInstance().billingClient.consumePurchase(params)
        }
        if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.w(TAG, "consumerPurchase is fail")
            PayStatReporter.reportFail("consumer_goods_fail", payParams = payParams)
        }
        // The restore counter is cleared whatever the consume response code, so later restore
        // checks stop until realPay sets it again.
        KeyValueStore.getInstance(BaseApp.gContext).putInt("key_un_handle_purchase_restore_count", 0)
        return consumeResult
    }

    /**
     * The check code selects the callback, and the show code is what an error displays. For
     * example, (-1, 1000) with no message calls onGooglePayError(1000,
     * ErrorMessages.getMessage(1000)). Both 2 and ITEM_ALREADY_OWNED lead to onGooglePayPending,
     * and a check code matching no branch notifies nothing.
     */
    private fun notifyPayResult(checkCode: Int, showCode: Int, errorMsg: String? = "") {
        listeners.forEach {
            when (checkCode) {
                -1 -> it.onGooglePayError(
                    showCode,
                    errorMsg.takeIf { !it.isNullOrEmpty() }
                        ?: ErrorMessages.getMessage(showCode))
                BillingClient.BillingResponseCode.USER_CANCELED -> it.onGooglePayCancel()
                2 -> it.onGooglePayPending()
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> it.onGooglePayPending()
                BillingClient.BillingResponseCode.OK -> {
                    val orderId = payParams.orderId ?: ""
                    it.onGooglePaySuccess(orderId)
                }
            }
        }
    }

    /**
     * The private overload runs on the UI thread. Note the argument order: isAutoCheck is passed
     * as its isRestore parameter.
     */
    override fun checkPurchasesAndConsume(
        isAutoCheck: Boolean,
        fromType: String,
        callback: ResultCallback<String>?
    ) {
        ThreadUtil.runOnUiThread {
            checkPurchasesAndConsume(
                callback, isAutoCheck, fromType
            )
        }
    }

    private fun checkPurchasesAndConsume(
        callback: ResultCallback<String>?,
        isRestore: Boolean,
        fromType: String
    ) {
        // A check that is already running rejects new ones with an error instead of waiting for it
        // to finish.
        if (checkingPurchases.get()) {
            Logger.i(TAG, "checkPurchasesAndConsume repeat, return")
            callback?.onError(-1, ResourceUtil.getString(R.string.o0))
            return
        }
        // In restore mode the stored counter must be positive, and it is decremented before the
        // query. For example, 6 becomes 5 here, and at 0 the check ends with an empty error
        // message.
        if (isRestore) {
            val count = KeyValueStore.getInstance(BaseApp.gContext).getInt("key_un_handle_purchase_restore_count", 0)
            if (count <= 0) {
                Logger.i(TAG, "checkPurchasesAndConsume not need check, return")
                callback?.onError(-1, "")
                return
            }
            KeyValueStore.getInstance(BaseApp.gContext).putInt("key_un_handle_purchase_restore_count", count - 1)
        }
        val clientConnectionState =
            GooglePlayManager.getInstance().billingClient.connectionState
        val c = ConnectManagerImpl.getInstance().isConnected()
        // The flag is raised before the connection check. Each branch below lowers it again: the
        // coroutine after handling, and the else branch at once.
        checkingPurchases.set(true)
        if (clientConnectionState == 2 && c) {
            Logger.i(TAG, "checkPurchasesAndConsume")
            ServiceManager.getService(ReportHub::class.java)
                .report("pay_purchase_restore", mapOf("fromType" to fromType))
            GlobalScope.launch {
                // Restore mode looks at currently owned purchases. A manual check reads purchase
                // history instead.
                val queryPurchases = if (!isRestore) queryPurchaseHistory() else queryPurchase()
                Logger.i(
                    TAG,
                    "checkPurchasesAndConsume queryPurchaseHistory ${queryPurchases?.orderId}"
                )
                queryPurchases?.let {
                    realHandlePurchase(it, callback)
                } ?: kotlin.run {
                    callback?.onError(-1, ResourceUtil.getString(R.string.H))
                }
                checkingPurchases.set(false)
            }
        } else {
            Logger.i(
                TAG,
                "checkPurchasesAndConsume not connected($clientConnectionState, $c), return"
            )
            checkingPurchases.set(false)
            callback?.onError(-1, ResourceUtil.getString(R.string.s0))
        }
    }

    /**
     * Tells the server that a purchase failed, with the reason text. The call runs without
     * waiting, and its outcome is only logged. Nothing is sent when the order id is empty.
     */
    private fun reportPurchaseFail(orderId: String, reason: String) {
        Logger.i(TAG, "playPurchaseFail orderId $orderId,reason=$reason")
        if (orderId.isEmpty()) return
        object : StoreExtCall.GooglePlayPurchaseFailCall(StoreExt.GooglePlayPurchaseFailReq().also {
            it.orderId = orderId
            it.reason = reason
        }) {
            override fun onResponse(
                response: StoreExt.GooglePlayPurchaseFailRes,
                fromCache: Boolean
            ) {
                super.onResponse(response, fromCache)
                Logger.i(TAG, "playPurchaseFail success orderId $orderId ")

            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                Logger.e(TAG, "playPurchaseFail  error orderId $orderId ")
            }
        }.execute()
    }

    /**
     * Hands this instance to GooglePlayManager as a purchase-update listener, with the value 1.
     */
    fun registerPurchaseListener() {
        GooglePlayManager.getInstance().addPurchaseUpdateListener(
            1,
            this
        )
    }

    /**
     * Sends the app package name, product id and purchase token to the server and suspends until
     * the reply arrives. The returned ContinueResult's isSuccess and error decide the branch taken
     * in realHandlePurchase.
     */
    private suspend fun postPurchaseVerify(
        sku: String,
        purchaseToken: String,
        isNeedReport: Boolean?
    ): ContinueResult<StoreExt.GooglePlayPurchaseVerifyRes> {
        if (isNeedReport == true) {
            PayStatReporter.reportStep("verify_order", payParams)
        }
        Logger.i(TAG, "postPurchaseVerify sku:$sku")
        Logger.d(TAG, "postPurchaseVerify sku:$sku, purchaseToken:$purchaseToken")
        val req = StoreExt.GooglePlayPurchaseVerifyReq()
        req.packageName = BaseApp.getContext().packageName
        req.productId = sku
        req.token = purchaseToken
        return object : StoreExtCall.GooglePlayPurchaseVerifyCall(req) {
            override fun onResponse(
                response: StoreExt.GooglePlayPurchaseVerifyRes,
                fromCache: Boolean
            ) {
                super.onResponse(response, fromCache)
                Logger.i(TAG, "postPurchaseVerify onResponse success")
            }

            /**
             * A failure is reported under verify_order_fail only when isNeedReport is true, and
             * the error code is logged either way.
             */
            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                if (isNeedReport == true) {
                    PayStatReporter.reportFail("verify_order_fail", errorCode = dataException.code, payParams = payParams)
                }
                Logger.e(TAG, "postPurchaseVerify onResponse error code: " + dataException.code + " msg: " + dataException.message + " ")
            }
        }.executeSuspend()
    }
}
