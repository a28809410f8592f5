/*
 * Receives a loaded BuyAndRechargeListRes once the list has been fetched.
 */
package app.store.callback

import pelbevio.nano.StoreExt.BuyAndRechargeListRes

interface BuyAndRechargeListCallback {
    fun onListLoaded(data: BuyAndRechargeListRes)
}
