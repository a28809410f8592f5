/*
 * Holds the goods item GameTryPlayDialogFragment offers after a trial. queryGoods asks the store
 * for the goods by id (StoreExt GetGoodsInfoByGoodsId) and publishes it as Compose state, which
 * RootView reads; until a reply arrives the state holds an empty item.
 */
package com.talmero.pcgo.game.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.StoreExtCall
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.StoreExt

class GameTryPlayViewModel : ViewModel() {

    /** The fields of a store goods item the dialog draws; discount is a fraction (0.2 = 20% off). */
    data class TryPlayGoods(
        val id: Int = 0,
        val price: Int = 0,
        val localCurrency: String = "",
        val localPrice: String = "",
        val discount: Double = 0.0,
        val imageUrl: String = "",
        val desc: String = ""
    )

    private val goods: MutableState<TryPlayGoods> = mutableStateOf(TryPlayGoods())

    fun goodsState(): State<TryPlayGoods> = goods

    fun queryGoods(goodsId: Int) {
        if (goodsId <= 0) return
        viewModelScope.launch {
            val req = StoreExt.GetGoodsInfoReq().apply { this.goodsId = goodsId }
            val result = StoreExtCall.GoodsInfoCall(req).awaitResponse()
            val item = result.data?.goods
            if (item == null) {
                Logger.warn(TAG, "queryGoods $goodsId failed: ${result.error}")
                return@launch
            }
            goods.value = from(item)
        }
    }

    companion object {
        private const val TAG = "GameTryPlayViewModel"

        /** StoreExt.Goods carries the price in cents and the discount in percent. */
        fun from(item: StoreExt.Goods): TryPlayGoods = TryPlayGoods(
            id = item.id,
            price = item.price,
            localCurrency = item.localCurrency ?: "",
            localPrice = item.localPrice ?: "",
            discount = item.discount / 100.0,
            imageUrl = item.imageUrl ?: "",
            desc = item.name ?: ""
        )
    }
}
