/*
 * Declares the payment operations: suspending server requests that return a ContinueResult
 * wrapping a StoreExt or VipExt response, and getters for the Google Play one-time and
 * subscription PaymentChannel objects.
 */
package app.pay3

import app.protocol.result.ContinueResult
import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.pay.api.RechargeParam
import com.talmero.pcgo.pay.api.SubscribeParam
import pay.PaymentChannel
import pelbevio.nano.StoreExt
import pelbevio.nano.VipExt

interface PayService {

    /*** 充值金币 */
    suspend fun rechargeGold(rechargeParam: RechargeParam): ContinueResult<StoreExt.RechargeGoldRes>

    /*** GooglePay通道*/
    fun getGooglePayCtrl(): PaymentChannel

    /*** Google订阅通道 */
    fun getGoogleSubCtrl(): PaymentChannel

    /*** 游戏购买请求 */
    suspend fun orderGoods(buyGoodsParam: BuyGoodsParam): ContinueResult<StoreExt.OrderGoodsRes>


    /*** 获取VIP订阅商品 */
    suspend fun getVipSubscribeData(payChannel: Int, goodsBuyType: Int, subscribeParam: SubscribeParam?): ContinueResult<StoreExt.SubscriptionVipRes>

    /*** 通知VIP奖励 */
    suspend fun notifyVipReward(): ContinueResult<VipExt.NotifyVipRewardRes>
    /*** 更新订阅货币信息 */
    fun updateOrderCurrencyInfo(currency: String, price: Long, params: PayParams?)

    /**
     * Fetches the VIP sign-in reward as a VipExt.GetVipRewardRes wrapped in ContinueResult.
     */
    suspend fun getVipSignInReward(): ContinueResult<VipExt.GetVipRewardRes>

    /**
     * 停止订阅
     */
    suspend fun stopSubscribe(): ContinueResult<StoreExt.StopSubscriptionVipRes>

    /**
     * Returns the VIP page data as StoreExt.GetVipPageInfoRes.
     */
    suspend fun getVipPageInfo(): ContinueResult<StoreExt.GetVipPageInfoRes>
}
