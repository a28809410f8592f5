package com.talmero.pcgo.home.mall.more

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pelbevio.nano.WebExt.GetGameStoreModuleRes as GetGameStoreModuleRes
import pelbevio.nano.WebExt.MallGoods as MallGoods

/**
 * Base for the mall "more" page view models. The activity observes both moduleLiveData and
 * goodsLiveData, so a subclass can drive the page through either one.
 */
open class BaseMallMoreViewModel : ViewModel() {
    var isLoaded = false

    val moduleLiveData = MutableLiveData<GetGameStoreModuleRes>()
    var title = ""

    val goodsLiveData = MutableLiveData<List<MallGoods>>()

    // The subclasses post under these names.
    val mModuleLiveData: MutableLiveData<GetGameStoreModuleRes> get() = moduleLiveData
    val mGoodsLiveData: MutableLiveData<List<MallGoods>> get() = goodsLiveData
    var pageName = ""
    var isEnabled = true

    // Subclasses read their launch arguments here.
    open fun handleIntent(intent: Intent?) {
    }

    // Subclasses request the page (or the next page) of goods here.
    open fun loadData() {
    }
}
