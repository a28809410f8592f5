/*
 * Loads pages of live-stream items for a country filter, mixes in native ads and marker items, and
 * publishes each page through listLiveData. The language tag chosen from countryList is saved in
 * KeyValueStore, read back in init, and sent with every list request. getVideoListData keeps
 * pageToken, hasMore and listCount between calls, so a call with isInit true must start a fresh
 * list before later calls add further pages. Native ads placed during conversion are held in
 * adList until onCleared destroys them.
 */
package com.talmero.pcgo.home.video

import ads.AdModule
import adconfig.AdPositionHelper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.home.bean.StreamItemWithAdBean
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.home.model.HomeCountryChoseData
import kotlinx.coroutines.launch
import app.home.ActivityService
import log.Logger
import app.util2.ResourceUtil
import storage.KeyValueStore
import pelbevio.nano.Common
import java.util.LinkedList

@StabilityInferred(parameters = 0)
class HomeVideoZoneViewModel : ViewModel() {

    /**
     * Set from the server's more flag on each successful page; while it is true, no marker items
     * are appended.
     */
    var hasMore = false
        private set
    /**
     * Next-page token from the last successful response; getVideoListData sends it unless isInit
     * is true.
     */
    private var pageToken = ""
    private var languageTag = ""
    val listLiveData = MutableLiveData<Pair<String, List<StreamItemWithAdBean>>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val countryList = ArrayList<HomeCountryChoseData>()
    /**
     * Counts stream items converted since the last init load, ads excluded; AdPositionHelper
     * decides ad slots from it, so slot positions carry across pages.
     */
    private var listCount = 0
    /**
     * Every native ad put into the list, kept so that onCleared can destroy them.
     */
    private var adList = LinkedList<Any>()

    init {
        // Reads the stored choice before countryList is built, so the tag is not checked against
        // the list here.
        languageTag =
            KeyValueStore.getInstance(BaseApp.getContext()).getString("language_chose_tag_key", "")
        initCountryList()
    }

    /**
     * With isInit true, paging restarts from an empty token and hasMore and listCount are reset;
     * otherwise the saved pageToken is sent.
     */
    fun getVideoListData(isInit: Boolean) {
        var pageTokenParams = pageToken
        if (isInit) {
            hasMore = false
            listCount = 0
            pageTokenParams = ""
        }
        Logger.info(TAG, "pageTokenParams=$pageTokenParams")
        viewModelScope.launch {
            val result = ServiceManager.getService(ActivityService::class.java)
                .getAllVideoList(pageTokenParams, languageTag)
            loadingLiveData.postValue(true)
            if (result.isSuccess) {
                val res = result.data
                if (res != null) {
                    hasMore = res.more
                    val newList = convertToItems(res.data.toList())
                    appendNoMoreItems(newList)
                    // The first element is the token this page was requested with, so an observer
                    // can tell which page the list belongs to.
                    listLiveData.postValue(Pair(pageTokenParams, newList))
                    // Updated only on success and after posting, so a failed request leaves the
                    // next call asking for the same page again.
                    pageToken = res.nextPageToken
                } else {
                    showEmptyList()
                }
            } else {
                // On failure nothing is posted and the paging state stays as it was.
                ToastUtils.showToast(result.error?.message)
            }
        }
    }

    private fun showEmptyList() {
        if (pageToken == "") {
            Logger.debug(TAG, "setHomeEmpty")
            listLiveData.postValue(Pair(pageToken, ArrayList<StreamItemWithAdBean>()))
        }
    }

    /**
     * Runs only for the last page: when hasMore is false and the page is not empty, two marker
     * items with urlType 9999 and then 8888 are appended. For example, a final page of 3 stream
     * items and no ads ends up with 5 entries.
     */
    private fun appendNoMoreItems(dataList: MutableList<StreamItemWithAdBean>) {
        if (hasMore) {
            Logger.warn(TAG, "hasMore not add NoMore data")
            return;
        }
        if (dataList.isEmpty()) {
            Logger.warn(TAG, "addNullDataWhenNoMore dataList is null not add NoMore data")
            return
        }
        val bean = StreamItemWithAdBean().apply {
            liveStreamItem = Common.LiveStreamItem().apply {
                urlType = 9999
            }
        }
        dataList.add(bean)
        val emptyBean = StreamItemWithAdBean().apply {
            liveStreamItem = Common.LiveStreamItem().apply {
                urlType = 8888
            }
        }
        dataList.add(emptyBean)
    }

    /**
     * Returns false only when the tag equals the current one. An unknown tag is replaced by the
     * first country's tag, and true is returned even if that fallback equals the current tag.
     */
    fun checkAndSetLanguageTag(languageTag: String): Boolean {
        Logger.info(TAG, "checkAndSetLanguageTag languageTag=$languageTag mLanguageTag=${this.languageTag}")
        if (languageTag == this.languageTag) {
            return false
        }
        val list = countryList.filter { it.languageTag == languageTag }
        if (list.isNotEmpty()) {
            setLanguageTag(languageTag)
        } else if (countryList.size > 0) {
            val saveLanguageTag = countryList[0].languageTag
            Logger.info(TAG, "checkAndSetLanguageTag saveLanguageTag=$saveLanguageTag")
            setLanguageTag(saveLanguageTag)
        }
        return true
    }

    /**
     * Falls back to the first entry when the current tag matches no country.
     */
    fun getSelectedCountry(): HomeCountryChoseData? {
        val index = countryList.indexOfFirst { it.languageTag == this.languageTag }
        val selectIndex = if (index in 0..countryList.size) { index } else { 0 }
        return countryList.getOrNull(selectIndex)
    }

    fun getLanguageTag(): String {
        return this.languageTag
    }

    /**
     * Entry order matters because the first entry is the fallback used by checkAndSetLanguageTag
     * and getSelectedCountry.
     */
    fun initCountryList() {
        countryList.add(
            HomeCountryChoseData(
                R.drawable.common_all_country_icon,
                "",
                ResourceUtil.getString(R.string.common_all_country_name)
            )
        )
        countryList.add(
            HomeCountryChoseData(
                R.drawable.common_vi_country_icon,
                "vi",
                ResourceUtil.getString(R.string.common_vi_country_name)
            )
        )
        countryList.add(
            HomeCountryChoseData(
                R.drawable.common_th_country_icon,
                "th",
                ResourceUtil.getString(R.string.common_th_country_name)
            )
        )
        countryList.add(
            HomeCountryChoseData(
                R.drawable.common_id_country_icon,
                "id",
                ResourceUtil.getString(R.string.common_id_country_name)
            )
        )
        countryList.add(
            HomeCountryChoseData(
                R.drawable.common_bz_country_icon,
                "pt",
                ResourceUtil.getString(R.string.common_bz_country_name)
            )
        )
    }

    /**
     * The value is saved before the field is updated; nothing reloads here, so the new tag takes
     * effect on the next list request.
     */
    fun setLanguageTag(languageTag: String) {
        saveLanguageTag(languageTag)
        this.languageTag = languageTag
    }

    private fun saveLanguageTag(languageTag: String) {
        Logger.info(TAG, "saveChoseLanguageTag languageTag=$languageTag")
        KeyValueStore.getInstance(BaseApp.getContext()).putString("language_chose_tag_key", languageTag)
    }

    /**
     * Each stream item is wrapped and counted. If AdPositionHelper then asks for an ad at that
     * count, a wrapper with urlType 7777 that carries the native ad follows it. When there is no
     * scenario id or no ad is ready, that slot is skipped and is not retried later.
     */
    private fun convertToItems(list: List<Common.LiveStreamItem>?): MutableList<StreamItemWithAdBean> {
        if (list.isNullOrEmpty()) return arrayListOf()
        val newList = arrayListOf<StreamItemWithAdBean>()
        for (item in list) {
            newList.add(StreamItemWithAdBean().apply {
                liveStreamItem = item
            })
            listCount++
            if (AdPositionHelper.shouldInsertAd(listCount)) {
                val adScenId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.getScenarioId()
                if (adScenId.isEmpty()) {
                    Logger.warn(TAG, "tryInsertListData, no scenarioId, return")
                    continue
                }
                val nativeAd = ServiceManager.getService(AdModule::class.java).nativeProxy.getNativeAd(adScenId)
                if (nativeAd == null) {
                    Logger.info(TAG, "tryInsertListData nativeAd is null,so dont insert mListCount=$listCount")
                    continue
                }

                //插入广告数据
                Logger.info(TAG, "tryInsertListData homeVideoZone addAdData adPos=$listCount")
                adList.add(nativeAd)
                val nativeBean = StreamItemWithAdBean().apply {
                    liveStreamItem = Common.LiveStreamItem().apply {
                        urlType = 7777
                    }
                }
                nativeBean.nativeAd = nativeAd
                newList.add(nativeBean)
            }
        }
        return newList
    }

    /**
     * Destroys each collected ad through the native proxy, then empties adList.
     */
    override fun onCleared() {
        super.onCleared()
        val nativeCtrl = ServiceManager.getService(AdModule::class.java).nativeProxy
        for (item in adList) {
            nativeCtrl.destroyNativeAd(item)
        }
        adList.clear()
    }

    companion object {
        private const val TAG = "ChannelHomeViewModel"
    }

}
