/*
 * Keeps one Google Play Billing client for the app, builds it and starts its connection when the
 * single lazily created instance is made. Purchase updates are sent to one listener per integer
 * type. When an update has purchases, the type comes from the first purchase's JSON. When it has
 * none, prices saved under the secondary key, then the primary key, decide the type. Both keys are
 * cleared after every update, so callers set them before launching a billing flow, and `run` lets
 * the object be posted to retry the connection.
 */
package pay.google

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import org.json.JSONObject
import app.pay3.PayService
import pay.util.PayPriceHelper
import pay.PaymentChannel
import storage.KeyValueStore
import app.user.ctrl.UserService2

class GooglePlayManager : Runnable {

    lateinit var billingClient: BillingClient
    /**
     * Keys are the types 1 and 2 chosen in the purchase listener; each type holds at most one
     * listener.
     */
    val purchaseListeners = HashMap<Int, PurchasesUpdatedListener>()
    /**
     * Store key whose saved nonzero price sends an empty purchase update to the type 1 listener;
     * it lasts only until the next update.
     */
    @set:JvmName("assignPrimaryKey")
    var primaryKey: String = ""
    private var secondaryKey: String = ""
    /**
     * Changed only by the connection callbacks in `startConnection`, and false until setup reports
     * success.
     */
    var connected = false
        private set

    /**
     * Told of each connection success or failure reported by the billing client.
     */
    private var callback: CallBack? = CallBack(this, 10)

    init {
        // Must run before `startConnection`, which uses the lateinit `billingClient`.
        initBillingClient()
        startConnection()
    }

    companion object {
        const val TAG = "GooglePlayManager"

        @get:JvmName("instanceValue")
        val instance: GooglePlayManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GooglePlayManager() }

        val instanceLazy: GooglePlayManager get() = instance

        fun getInstance(): GooglePlayManager = instance
    }

    fun addPurchaseUpdateListener(type: Int, purchasesUpdatedListener: PurchasesUpdatedListener?) {
        // A null listener is ignored, and a second listener for a type already present is dropped,
        // so the first one registered stays.
        purchasesUpdatedListener ?: return
        if (!purchaseListeners.containsKey(type)) {
            Logger.log(TAG, "addPurchaseUpdateListener hashCode=${purchasesUpdatedListener.hashCode()}", 125, "_GooglePlayManager.kt")
            purchaseListeners[type] = purchasesUpdatedListener
        }
    }

    fun setPrice(key: String, price: Int) {
        Logger.log(TAG, "setPrice,key=${key},price=${price}", 199, "_GooglePlayManager.kt")
        // The price is saved as an int; `getPrice` reads 0 for an absent key, which the purchase
        // listener takes as no pending price.
        KeyValueStore.getInstance(BaseApp.getContext()).putInt(key, price)
    }

    fun getPrice(key: String): Int {
        val pirce = KeyValueStore.getInstance(BaseApp.getContext()).getInt(key, 0)
        Logger.log(TAG, "getPrice,key=${key},price=${pirce}", 194, "_GooglePlayManager.kt")
        return pirce
    }

    val isConnected: Boolean @JvmName("isConnectedState") get() = connected

    fun isConnected(): Boolean = connected

    fun usingBillingClient(): BillingClient = billingClient

    fun getBillClient(): BillingClient {
        return billingClient
    }

    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(BaseApp.gContext)
            .enablePendingPurchases()
            .setListener(PurchasesUpdatedListener { billingResult, purchases ->
                if (!purchases.isNullOrEmpty()) {
                    // Only the first purchase sets the type, but the whole list goes to that
                    // listener.
                    val purchasesUpdatedType = checkPurchaseType(purchases[0])
                    Logger.log(TAG, "PurchasesUpdatedListener type=${purchasesUpdatedType}", 56, "_GooglePlayManager.kt")
                    notifyListener(purchasesUpdatedType, billingResult, purchases)
                } else {
                    // The secondary key is checked first, so if both keys have nonzero prices only
                    // the type 2 listener is told; if neither does, no listener is called.
                    if (getPrice(secondaryKey) != 0) {
                        notifyListener(2, billingResult, purchases)
                    } else if (getPrice(primaryKey) != 0) {
                        notifyListener(1, billingResult, purchases)
                    }
                }
                // Runs after every update, with or without purchases, so a key set for one flow is
                // not reused by the next.
                resetKeys()
            }).build()
    }

    private fun startConnection() {
        Logger.log(TAG, "startConnection", 85, "_GooglePlayManager.kt")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.log(TAG, "startConnection onBillingSetupFinished code: ${billingResult.responseCode} msg: ${billingResult.debugMessage}", 95, "_GooglePlayManager.kt")
                // Response code 0 is the billing OK code; price sync and the init report happen
                // only on success.
                if (billingResult.responseCode == 0) {
                    connected = true
                    callback?.onConnected()
                    PayPriceHelper.syncPriceData()
                    PaymentChannel.Companion.report(ServiceManager.getService(PayService::class.java).getGooglePayCtrl(), true, "sdkInit")
                } else {
                    connected = false
                    callback?.onDisconnected()
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.log(TAG, "startConnection onBillingServiceDisconnected", 88, "_GooglePlayManager.kt")
                connected = false
                callback?.onDisconnected()
            }
        })
    }

    override fun run() {
        Logger.log(TAG, "run startConnection ", 212, "_GooglePlayManager.kt")
        startConnection()
    }

    /**
     * Every id gets the same product type, and the query runs on the IO dispatcher; the result
     * carries both the billing result and the details list.
     */
    suspend fun querySkuDetails(skuIds: List<String>, produceType: String): ProductDetailsResult {
        val products = ArrayList<QueryProductDetailsParams.Product>(skuIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(produceType)
                .build()
        })

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
        return withContext(Dispatchers.IO) {
            getBillClient().queryProductDetails(params.build())
        }
    }

    private fun resetKeys() {
        secondaryKey = ""
        primaryKey = ""
    }

    fun setPrimaryKey(key: String) {
        primaryKey = key
    }

    fun setSecondaryKey(key: String) {
        secondaryKey = key
    }

    private fun notifyListener(type: Int, billingResult: BillingResult, purchases: List<Purchase>?) {
        var listener = purchaseListeners.get(type)
        if (listener != null && purchaseListeners.containsKey(type)) {
            listener.onPurchasesUpdated(billingResult, purchases)
        }
    }

    // 0: nothing to handle, 1: unacknowledged purchase without auto-renewal, 2: unacknowledged auto-renewing purchase
    fun checkPurchaseType(purchase: Purchase): Int {
        val json = purchase.originalJson
        // An empty JSON string gives 0 without parsing.
        if (json.isEmpty()) {
            return 0
        } else {
            Logger.log(TAG, "checkPurchaseType originalJson=${purchase.originalJson}", 135, "_GooglePlayManager.kt")
            val jsonObject = JSONObject(purchase.originalJson)
            val hasAutoRenewing = jsonObject.has("autoRenewing")
            val acknowledged = jsonObject.optBoolean("acknowledged")
            // A missing `acknowledged` reads as false. For example, {"acknowledged":false} gives
            // 1, and {"autoRenewing":true,"acknowledged":false} gives 2.
            // {"autoRenewing":false,"acknowledged":false} gives 0 because the key is present but
            // false, and any acknowledged purchase gives 0.
            return if (!acknowledged && !hasAutoRenewing) {
                1
            } else if (jsonObject.optBoolean("autoRenewing") && !acknowledged) {
                2
            } else {
                0
            }
        }
    }

    fun launchBillingFlow(skuDetails: ProductDetails, orderId: String, offerToken: String?, topActivity: Activity): BillingResult {
        var productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(skuDetails)
        // The offer token is added only when one is given; otherwise the product details alone are
        // used.
        if (offerToken != null) {
            productDetailsParamsList = productDetailsParamsList.setOfferToken(offerToken)
        }
        val paramsList = listOf(
            productDetailsParamsList.build()
        )
        // The current user's id and the caller's order id are attached to the purchase as its
        // account and profile identifiers.
        var billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(paramsList)
            .setObfuscatedAccountId(ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId.toString())
            .setObfuscatedProfileId(orderId)
            .build()

        // This is only the result of starting the flow; the purchase outcome arrives later through
        // the listener set in `initBillingClient`.
        val result = getBillClient().launchBillingFlow(topActivity, billingFlowParams)
        return result
    }
}
