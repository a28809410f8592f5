/*
 * Keeps Google Play prices on the device for goods IDs that come from a store RPC. syncPriceData
 * loads the goods-to-product table, queries one-time and subscription product details, and reduces
 * each product and base plan to currency and micros entries in a map. fillPriceMap then writes
 * formatted strings under per-goods keys in KeyValueStore, and getPrice and getPriceOrDefault read
 * them back. A failed or empty step schedules a retry six seconds later. A finished sync posts
 * GoogleProductSyncEvent and records the sync time.
 */
package pay.util

import app.config3.AppInfo
import app.config3.AppLogger
import app.rpc.StoreExtCall
import app.util2.ThreadUtil
import com.android.billingclient.api.ProductDetails
import com.dalvenix.core.app.BaseApp
import event.GoogleProductSyncEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import pay.google.GooglePlayManager
import storage.KeyValueStore
import pelbevio.nano.StoreExt
import java.math.BigDecimal
import java.math.RoundingMode

object PayPriceHelper {

    /**
     * Set to true only after a sync has fully run. Because it is private and never cleared here,
     * every later syncPriceData call in the same process logs and stops.
     */
    private var syncing = false
    /**
     * Set to true when any pricing phase has a three-day ISO 8601 billing period. Nothing here
     * sets it to false, so it stays null until such a phase is seen.
     */
    var trialFlag: Boolean? = null
        private set

    // 读取缓存的价格，没有则返回默认价格
    fun getPriceOrDefault(
        goodsID: String,
        iffyPrice: String,
        isExperiment: Boolean,
        isRecharge: Boolean,
    ): String {
        // Stored values use "|" between currency and amount, so "USD|4.99/month" is shown as "USD
        // 4.99/month". An empty stored value falls back to iffyPrice.
        val originPrice = getPrice(goodsID, isExperiment, isRecharge)
        return if (originPrice.replace("|", " ").isNotEmpty()) {
            originPrice.replace("|", " ")
        } else iffyPrice
    }

    // 使用储备字串
    fun getPrice(goodsID: String, isExperiment: Boolean, isRecharge: Boolean): String {
        // Returns an empty string when nothing has been saved for this goods ID and variant.
        val priceKey = buildPriceKey(goodsID, isExperiment, isRecharge)
        return KeyValueStore.getInstance(BaseApp.gContext)
            .getString(priceKey, "")
    }

    private fun buildPriceKey(goodsID: String, isExperiment: Boolean, isRecharge: Boolean): String {
        val pre = if (isRecharge) "r" else "g"
        // Example: goodsID "12", a recharge item, not the experiment variant gives
        // key_google_price_<env>_r_12_false, so environments and the two ID tables never share an
        // entry.
        return "key_google_price_" + AppInfo.getEnv().name + "_" + pre + "_" + goodsID + "_" + isExperiment
    }

    // 格式化为 币种|金额
    private fun formatPrice(currencyCode: String, priceAmountMicros: Long): String {
        // Integer division first cuts micros to whole hundredths, and the division by 100 only
        // places the decimal point. For example, 4995000 becomes 499 and then 4.99.
        val bigDecimal =
            BigDecimal((priceAmountMicros / 10000).toInt()).divide(
                BigDecimal(100),
                2,
                RoundingMode.HALF_UP
            )

        // stripTrailingZeros drops zero cents: 12000000 micros gives "12", and 0 gives "0".
        return currencyCode + "|" + bigDecimal.stripTrailingZeros().toPlainString()
    }

    private suspend fun queryProductDetails(
        skuIds: List<String>,
        produceType: String,
    ): List<ProductDetails> {
        Logger.info("PayPriceHelper", "queryProductDetails produceType:$produceType", 36, "_PayPriceHelper.kt")
        val result = GooglePlayManager.instanceLazy.querySkuDetails(skuIds, produceType)
        // A non-zero response code and a null or empty list both return an empty list, so callers
        // cannot tell a failure from having no products.
        if (result.billingResult.responseCode != 0) {
            Logger.warn("PayPriceHelper", "queryProductDetails fail, result:${result.billingResult}", 40, "_PayPriceHelper.kt")
            return emptyList()
        }

        if (result.productDetailsList.isNullOrEmpty()) {
            Logger.warn("PayPriceHelper", "queryProductDetails empty", 44, "_PayPriceHelper.kt")
            return emptyList()
        }
        return result.productDetailsList!!
    }

    // 批量查询商品id列表
    private suspend fun queryProductIDList(): StoreExt.GetGoodsProductIdTableRes? {
        Logger.info("PayPriceHelper", "queryProductIDList", 51, "_PayPriceHelper.kt")
        // Suspends until the RPC answers. Data with no productIdTable entries is treated as no
        // answer, even if rechargeIdTable has entries.
        val awaitResponse = StoreExtCall.GoodsProductIdTableCall(StoreExt.GetGoodsProductIdTableReq()).awaitResponse()
        val data = awaitResponse.data

        if (data == null || data.productIdTable.isNullOrEmpty()) {
            Logger.info("PayPriceHelper", "queryProductIDList, $awaitResponse", 56, "_PayPriceHelper.kt")
            return null
        }


        // This loop and the next only log how each entry is classified. The table is returned
        // unchanged.
        data.productIdTable?.forEach {
            if (it.value.googleProductId.isEmpty()) {
                Logger.warn("PayPriceHelper", "queryProductIDList productEmpty, goodsID:${it.key}", 62, "_PayPriceHelper.kt")
            } else if (it.value.basePlan.isNotEmpty()) {
                Logger.info("PayPriceHelper", "queryProductIDList showSubs, goodsID:${it.key} , ${it.value}", 66, "_PayPriceHelper.kt")
            } else {
                Logger.debug("PayPriceHelper", "queryProductIDList, goodsID:${it.key} , ${it.value}", 70, "_PayPriceHelper.kt")
            }
        }

        data.rechargeIdTable?.forEach {
            if ("" == it.value.googleProductId) {
                Logger.warn("PayPriceHelper","queryProductIDList recharge productEmpty, goodsID:${it.key}", 74, "_PayPriceHelper.kt")
            } else {
                Logger.debug("PayPriceHelper", "queryProductIDList, goodsID:${it.key} , ${it.value}", 78, "_PayPriceHelper.kt")
            }
        }

        return data
    }

    private fun savePrice(key: String, value: String) {
        Logger.info("PayPriceHelper", "savePrice: $key $value", 305, "_PayPriceHelper.kt")
        return KeyValueStore.getInstance(BaseApp.gContext)
            .putString(key, value)
    }

    fun syncPriceData() {
        GlobalScope.launch {
            // This check runs inside the launched coroutine, so the skip happens asynchronously
            // after syncPriceData has already returned.
            if (syncing) {
                Logger.warn("PayPriceHelper", "syncPriceData repeat, skip!!!", 98, "_PayPriceHelper.kt")
                return@launch
            }

            // Without a billing connection no query can run, so the sync only reschedules itself.
            if (!GooglePlayManager.instanceLazy.isConnected) {
                Logger.warn("PayPriceHelper", "syncPriceData sdk not connect, skip!!!", 103, "_PayPriceHelper.kt")
                scheduleRetry()
                return@launch
            }

            Logger.info("PayPriceHelper", "syncPriceData", 108, "_PayPriceHelper.kt")
            // fetch googleProductID

            val pbRes = queryProductIDList()
            // 取出inapp的id
            val inappIDList =
                pbRes?.productIdTable?.values?.plus(pbRes.rechargeIdTable?.values ?: emptyList())
                    ?.filter {
                        // One-time IDs come from both tables: entries without a base plan that
                        // name a Google product. The set removes products shared by several goods.
                        it.basePlan.isEmpty() && it.googleProductId.isNotEmpty()
                    }?.map {
                        it.googleProductId
                    }?.toSet()


            // 取出订阅的id
            val subsIDList =
                pbRes?.productIdTable?.values?.filter {
                    // Subscription IDs come only from productIdTable, so recharge goods are always
                    // queried as one-time products.
                    it.basePlan.isNotEmpty() && it.googleProductId.isNotEmpty()
                }
                    ?.map {
                        it.googleProductId
                    }?.toSet()

            // Both kinds are required. A table with no subscriptions retries every six seconds and
            // never saves prices.
            if (inappIDList.isNullOrEmpty() || subsIDList.isNullOrEmpty()) {
                Logger.warn("PayPriceHelper", "syncPriceData no IDList request, skip!!!", 130, "_PayPriceHelper.kt")
                scheduleRetry()
                return@launch
            }

            val googleInAppProductList = queryProductDetails(inappIDList.toList(), "inapp")
            // Waits 200 ms between the two billing queries. The subscription query starts only
            // after the one-time query returns.
            delay(200)
            val googleSubscriptionProductList = queryProductDetails(subsIDList.toList(), "subs")

            if (googleInAppProductList.isEmpty() || googleSubscriptionProductList.isEmpty()) {
                Logger.warn("PayPriceHelper", "syncPriceData no productList found, skip!!!", 144, "_PayPriceHelper.kt")
                scheduleRetry()
                return@launch
            }

            Logger.info("PayPriceHelper", "syncPriceData subsResultSize:${googleSubscriptionProductList.size}", 149, "_PayPriceHelper.kt")

            // 处理订阅
            val allGoogleProductList =
                googleInAppProductList + googleSubscriptionProductList
            // A product returned by both queries is processed once, on its first appearance.
            val hasSetIds = mutableSetOf<String>()
            // 定义进行价格处理的map
            val priceMap = mutableMapOf<String, Pair<String, Long>>()
            // 去重处理
            allGoogleProductList.forEach {
                if (hasSetIds.contains(it.productId)) {
                    return@forEach
                }

                val iaapDetail = it.oneTimePurchaseOfferDetails
                val offerDetailList = it.subscriptionOfferDetails
                // The key with an empty plan ID holds the product-level price: the one-time price,
                // or for a subscription the first phase of the first offer.
                val key = priceMapKey(it.productId, "", false)
                if (iaapDetail != null) {
                    priceMap[key] = iaapDetail.priceCurrencyCode to iaapDetail.priceAmountMicros
                } else if (offerDetailList != null) {
                    val hasPlanIds = mutableSetOf<String>()
                    offerDetailList.forEach sub@{ offerDetail ->
                        if (hasPlanIds.contains(offerDetail.basePlanId)) {
                            return@sub
                        }
                        val key2 = priceMapKey(it.productId, offerDetail.basePlanId, false)
                        val key3 = priceMapKey(it.productId, offerDetail.basePlanId, true)
                        offerDetail.pricingPhases.pricingPhaseList.forEach { pricePhase ->
                            if (pricePhase.billingPeriod == "P3D") {
                                trialFlag = true
                            }
                            val formattedPrice = pricePhase.priceCurrencyCode
                            val priceMicros = pricePhase.priceAmountMicros
                            // 首期价格
                            if (priceMap[key] == null) {
                                priceMap[key] = formattedPrice to priceMicros
                            }

                            // 记录金额最高为原价
                            val originPriceRes = priceMap[key2]
                            // For each product and base plan, the key ending in false keeps the
                            // highest phase amount. Example: phases of 0 (P3D) and 9990000 (P1M)
                            // leave 9990000 here.
                            if ((originPriceRes == null || pricePhase.priceAmountMicros > originPriceRes.second)) {
                                priceMap[key2] = pricePhase.priceCurrencyCode to pricePhase.priceAmountMicros
                            }

                            // 记录金额最小为首期价格
                            val firstPriceRes = priceMap[key3]
                            // The key ending in true keeps the lowest phase amount, which is 0 in
                            // the same example. Both keys are always written together.
                            if (firstPriceRes == null || pricePhase.priceAmountMicros < firstPriceRes.second) {
                                priceMap[key3] = pricePhase.priceCurrencyCode to pricePhase.priceAmountMicros
                            }
                        }
                    }
                }
                hasSetIds.add(it.productId)
            }

            // pbRes cannot be null here, because the non-empty ID sets above were built from it.
            pbRes!!.productIdTable.forEach {
                fillPriceMap(priceMap, it.key, it.value, false)
            }

            pbRes.rechargeIdTable.forEach {
                fillPriceMap(priceMap, it.key, it.value, true)
            }

            // Set before the event is posted, so a sync started from an event handler is skipped.
            syncing = true

            // 刷新完数据通知一次
            val now = System.currentTimeMillis()
            val lastSyncTime = KeyValueStore.getInstance(BaseApp.gContext)
                .getLong("key_google_price_sync_time", 0)
            // A stored time of 0 on the first sync makes this true. After that it is true only
            // when more than 86,400,000 ms (24 hours) have passed since the last completed sync.
            val isActiveRequest = now - lastSyncTime > 24 * 60 * 60 * 1000
            AppLogger.postCallback(GoogleProductSyncEvent(isActiveRequest = isActiveRequest))

            // Written after the comparison, so isActiveRequest is based on the previous sync time.
            KeyValueStore.getInstance(BaseApp.gContext)
                .putLong("key_google_price_sync_time", now)
        }
    }

    private fun scheduleRetry() {
        // Runs syncPriceData again after 6000 ms. Each failing attempt schedules one more retry.
        ThreadUtil.postDelayed(
            2,
            {
                syncPriceData()
            },
            6000L
        )
    }

    // 根据价格map保存展示价格，用于界面获取
    private fun fillPriceMap(
        priceMap: Map<String, Pair<String, Long>>,
        goodsID: Int,
        pbInfo: StoreExt.PBInfo,
        isRecharge: Boolean,
    ) {
        val productID = pbInfo.googleProductId
        val basePlan = pbInfo.basePlan
        var perthPerSubs = ""
        var perthSubsToContinue = ""
        // First writes the product-level price to both the experiment and non-experiment keys. For
        // goods with a base plan, these values are overwritten below when plan prices exist.
        priceMap[priceMapKey(productID, "", false)]?.apply {
            savePrice(
                buildPriceKey(goodsID.toString(), false, isRecharge),
                formatPrice(this.first, this.second)
            )
            savePrice(
                buildPriceKey(goodsID.toString(), true, isRecharge),
                formatPrice(this.first, this.second)
            )
        }

        // One-time and recharge goods end here with the same string in both variants.
        if (basePlan.isEmpty()) {
            return
        }

        // 计算出订阅的单位
        if (pbInfo.periods.size == 1) {
            // With one period, both suffixes are the same. With two periods, the first is for the
            // continuing price and the second for the per-subscription price.
            perthPerSubs = "/${pbInfo.periods[0]}"
            perthSubsToContinue = perthPerSubs
        } else if (pbInfo.periods.size > 1) {
            perthSubsToContinue = "/${pbInfo.periods[0]}"
            perthPerSubs = "/${pbInfo.periods[1]}"
        }

        // From the map rules above, firstPrice holds the plan's highest phase amount and
        // originPrice its lowest.
        val firstPrice = priceMap[priceMapKey(productID, basePlan, false)]
        val originPrice = priceMap[priceMapKey(productID, basePlan, true)]
        // A plan missing from the query results keeps the product-level strings written above.
        if (firstPrice == null) {
            return
        }

        // The non-experiment key gets the highest amount with the second period. Example: periods
        // ["week", "month"] and 9990000 USD give "USD|9.99/month".
        savePrice(
            buildPriceKey(goodsID.toString(), false, isRecharge),
            formatPrice(firstPrice.first, firstPrice.second) + perthPerSubs
        )

        if (originPrice != null) {
            // 可以做双段展示
            val realPerthToContinue = if (firstPrice.second != originPrice.second)
                perthSubsToContinue
            else
                perthPerSubs

            savePrice(
                buildPriceKey(goodsID.toString(), true, isRecharge),
                formatPrice(originPrice.first, originPrice.second) + realPerthToContinue
            )
        } else {
            // 退化到单一显示
            savePrice(
                buildPriceKey(goodsID.toString(), true, isRecharge),
                formatPrice(firstPrice.first, firstPrice.second) + perthSubsToContinue
            )
        }
    }

    /**
     * Example: product "p1", plan "m", true gives "p1_m_true". Product-level entries have an empty
     * middle, as in "p1__false".
     */
    private fun priceMapKey(googleProductID: String, planID: String, isInitialPlan: Boolean) =
        "${googleProductID}_${planID}_$isInitialPlan"
}
