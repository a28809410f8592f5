/*
 * Keeps the logged-in user's money snapshot in step with the server and passes each new snapshot
 * on to the user info, to event subscribers and to the gold-expiry controller. Snapshots arrive in
 * two ways: from pushes with id 1300101, which this service watches once onStart has registered
 * it, and from queryAssetsMoney, whose callback hands the response back. Both routes end in
 * updateAssetsMoney, so every consumer gets the same value. On logout the cached snapshot is
 * dropped and a blank AssetsMoney is written to the user info. onStart must run before any update,
 * because the expiry controller is created only there.
 */
package com.talmero.pcgo.extras.assets

import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.service.ServiceParam
import assets.gold.AssetsGoldExpireCtrl
import log.Logger
import app.rpc.AssetsRequest
import app.user.ctrl.UserService2 as IUserService
import valuebox.GoldExpireListener
import valuebox.AssetsService as IAssetsService
import valuebox.IntBase
import pelbevio.nano.AssetsExt.AssetsMoney
import pelbevio.nano.AssetsExt.AssetsMoneyReq
import pelbevio.nano.AssetsExt.AssetsMoneyRes

class AssetsService : ServiceBase(), IAssetsService, PushListener {
    /**
     * Holds the latest snapshot from a push or a query; it is null before the first one arrives
     * and again after logout.
     */
    private var mAssetsMoney: AssetsMoney? = null

    private lateinit var mGoldExpirationDateCtrl: AssetsGoldExpireCtrl

    /**
     * Throws if called before onStart, because this lateinit field is assigned only there.
     */
    override fun getAssetsGoldExpireCtrl(): GoldExpireListener {
        return mGoldExpirationDateCtrl
    }

    override fun getAssetsMoney(): AssetsMoney? {
        return mAssetsMoney
    }

    override fun onLogin() {
        super.onLogin()
        Logger.info(TAG, "AssetsService onLogin", 52, "_AssetsService.kt")
    }

    override fun onLogout() {
        super.onLogout()
        mAssetsMoney = null
        val assetsGoldBox = ServiceManager.getService(IUserService::class.java).userSession.userInfo
        val assetsMoney = AssetsMoney()
        // A freshly built AssetsMoney replaces the gold in the user info, so the previous
        // account's values do not stay there.
        assetsGoldBox.updateGold(assetsMoney)
    }

    override fun onPush(msg: Int, message: MessageNano?, context: Map<String, String>?) {
        Logger.info(TAG, "AssetsService push msg $msg", 66, "_AssetsService.kt")
        // 1300101 is the money update push registered in onStart
        if (msg == 1300101 && message is AssetsMoney) {
            Logger.info(TAG, "money $message", 70, "_AssetsService.kt")
            updateAssetsMoney(message)
        }
    }

    override fun onStart(vararg args: ServiceParam) {
        super.onStart(*args)
        Logger.info(TAG, "AssetsService start", 39, "_AssetsService.kt")
        mGoldExpirationDateCtrl = AssetsGoldExpireCtrl()
        TransmitService.getInstance().addProtoWatcher(this, 1300101, AssetsMoney::class.java)
    }

    override fun queryAssetsMoney() {
        Logger.info(TAG, "queryAssetsMoney", 78, "_AssetsService.kt")
        val req = AssetsMoneyReq()
        // Nothing is returned here; the result arrives through AssetsMoneyQueryCallback's
        // onResponse or onFailure.
        AssetsMoneyQueryCallback(req, this).execute()
    }

    private fun updateAssetsMoney(money: AssetsMoney) {
        Logger.info(TAG, "setAssetsMoney:$money", 56, "_AssetsService.kt")
        // The snapshot is cached first, so getAssetsMoney already returns the new value by the
        // time the events below are posted.
        mAssetsMoney = money
        val assetsGoldBox = ServiceManager.getService(IUserService::class.java).userSession.userInfo
        assetsGoldBox.updateGold(money)
        // Gold and gift tickets are posted as separate events in different wrapper types.
        postEvent(IntBase.IntBox(money.gold))
        postEvent(IntBase.IntHolder(money.giftTicket))
        // goldExpireSecond is widened to Long before it reaches the controller.
        mGoldExpirationDateCtrl.setGoldExpired(money.goldExpireSecond.toLong())
    }

    class AssetsMoneyQueryCallback(req: AssetsMoneyReq, private val service: AssetsService) :
        AssetsRequest.GetMoneyRequest(req) {

        override fun onResponse(response: AssetsMoneyRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG,
                "queryAssetsMoney response=" + (response.money?.gold?.toString() ?: " is null"),
                83,
                "_AssetsService.kt"
            )
            // A response with no money is logged as " is null" and changes nothing, so the
            // previous snapshot stays in place.
            response.money?.let { assetsMoney ->
                service.updateAssetsMoney(assetsMoney)
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            // A failure is only logged; the cached snapshot is kept and no retry is made here.
            Logger.error(TAG, "queryAssetsMoney error =" + dataException.message, 94, "_AssetsService.kt")
        }
    }

    companion object {
        private const val TAG = "AssetsService"
    }
}
