/*
 * Holds the user's bag contents in a BagNormalManager and keeps them current through one full
 * query and later incremental pushes. After login, queryBag fetches the whole bag, and its success
 * callback replaces the item list and sets mIsInit. Later logins then skip the query until logout
 * resets the flag and clears the manager. Pushes with cmd 13000001 that carry a
 * BagItemsUpdateNotify go to the manager's update path instead of replacing the list. The diamond
 * and gem properties each read a single entry from the manager's type-1 list.
 */
package com.talmero.pcgo.extras.bag

import app.bag.BagNormalManager
import app.gift.BagManager
import app.gift.BagService2 as IBagService
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import log.Logger
import app.rpc.AssetsRequest.GetBagItemsRequest
import pelbevio.nano.AssetsExt.BagItemsUpdateNotify
import pelbevio.nano.AssetsExt.GetBagItemsReq
import pelbevio.nano.AssetsExt.GetBagItemsRes

class BagService : ServiceBase(), IBagService, PushListener {
    private val mNormalMgr =
        BagNormalManager()
    /**
     * True only after a query has succeeded in this session; a failed query leaves it false, so
     * the next onLogin tries again.
     */
    var mIsInit = false

    /**
     * Finds the type-1 entry whose itemId is 5 and returns its amount; if there is no such entry,
     * for example before the first query, the result is 0.
     */
    override val diamondAmount: Int get() {
        return mNormalMgr.getBagListByType(1)
            .find {
                it.itemId.toInt() == 5
            }?.amount ?: 0
    }

    /**
     * Uses the same lookup as diamondAmount, but for itemId 2, and also falls back to 0.
     */
    override val gemAmount: Int get() {
        return mNormalMgr.getBagListByType(1)
            .find {
                it.itemId.toInt() == 2
            }?.amount ?: 0
    }

    override val normalCtrl: BagManager get() {
        return mNormalMgr
    }

    private fun updateBagItems(bags: GetBagItemsRes?) {
        if (bags == null) return
        // A null or empty item list leaves the stored items untouched, but the speedCard count
        // below is still applied.
        bags.itemList?.let {
            if (it.isNotEmpty()) mNormalMgr.setBagItemList(it.toMutableList())
        }
        mNormalMgr.setTotalCount(bags.speedCard)
    }

    fun handleBagMsg(body: MessageNano) {
        // Any other message type is ignored, and the speedCard count is left alone too.
        if (body is BagItemsUpdateNotify) {
            Logger.infoFormat(TAG, "handleBagMsg assetsBag %s ", arrayOf(body), 87, "_BagService.kt")
            body.itemList?.let {
                if (it.isNotEmpty() == true) mNormalMgr.updateBagItemList(
                    it.toMutableList()
                )
            }
            mNormalMgr.setTotalCount(body.speedCard)
        }
    }

    override fun onLogin() {
        super.onLogin()
        if (!mIsInit) {
            Logger.info(TAG, "onLogin queryBag", 105, "_BagService.kt")
            queryBag()
        }
    }

    override fun onLogout() {
        super.onLogout()
        Logger.info(TAG, "onLogout clear bag data", 97, "_BagService.kt")
        mIsInit = false
        mNormalMgr.clear()
    }

    override fun onPush(cmd: Int, message: MessageNano, context: Map<String, String>?) {
        Logger.infoFormat(TAG, "Bag push msg =%d, message=%s", arrayOf(cmd, message), 37, "_BagService.kt")
        // 13000001 carries bag item updates
        if (cmd == 13000001) {
            handleBagMsg(message)
        }
    }

    override fun onStart(vararg args: ServiceParam) {
        super.onStart(*args)
        Logger.info(TAG, "onStart", 33, "_BagService.kt")
    }

    fun queryBag() {
        Logger.info(TAG, "queryBag", 44, "_BagService.kt")
        val req = GetBagItemsReq()
        BagQueryCallback(req, this).execute()
    }

    class BagQueryCallback(req: GetBagItemsReq, private val service: BagService) :
        GetBagItemsRequest(req) {
        override fun onResponse(response: GetBagItemsRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.infoFormat(TAG, "queryBag response=%s", arrayOf(response), 49, "_BagService.kt")
            service.updateBagItems(response)
            // Set only after the items are stored; onFailure never sets it.
            service.mIsInit = true
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.error(TAG, "queryBag response=" + error.message, 56, "_BagService.kt")
        }
    }

    companion object {
        private const val TAG = "BagService"
    }
}
