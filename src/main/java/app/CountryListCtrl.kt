/*
 * Serves country lists per request type. When the in-memory cache holds a non-empty list for that
 * type, the list is answered from the cache; otherwise a GetAllCountryReq is sent.
 * CountryListRequest writes non-empty responses back into the owning controller's countryCache and
 * forwards the result or the error to the caller's callback, which may be null.
 */
package app

import api.CountryListProvider
import callback.ResultCallback
import com.dalvenix.core.data.exception.DataException
import log.Logger
import app.rpc.UserExtCall
import pelbevio.nano.Common.CountryInfo
import pelbevio.nano.UserExt.GetAllCountryReq
import pelbevio.nano.UserExt.GetAllCountryRes

/**
 * 国家列表提供者
 */
class CountryListCtrl : CountryListProvider {

    // 国家列表数据缓存
    private val countryCache = HashMap<Int, List<CountryInfo>?>()

    override fun getCountryList(reqType: Int, callback: ResultCallback<List<CountryInfo>>?) {
        Logger.info(
            "AppInfoCtrl",
            "getCountryData cacheCountryListSize=${countryCache.size},reqType=$reqType",
            25,
            "_AppInfoCtrl.kt"
        )

        // A cached empty or null list counts as a miss, so that type is fetched again.
        var countryList = if (countryCache.containsKey(reqType)) {
            val list = countryCache[reqType]
            if (list?.isEmpty() == true) null else list
        } else {
            null
        }

        if (countryList != null) {
            Logger.info("AppInfoCtrl", "getCountryData onSuccess", 32, "_AppInfoCtrl.kt")
            // Hands back the cached list itself; countryList only serves the null check.
            callback?.onSuccess(countryCache[reqType])
            return
        }

        Logger.error("AppInfoCtrl", "getCountryData mCountryList is null,so query data", 35, "_AppInfoCtrl.kt")
        // Each miss sends a new request, so calls for one type made before the first response
        // arrives each issue their own.
        GetAllCountryReq().apply {
            type = reqType
        }.let {
            CountryListRequest(it, this@CountryListCtrl, reqType, callback).execute()
        }
    }

    private class CountryListRequest(
        req: GetAllCountryReq,
        private val ctrl: CountryListCtrl,
        private val reqType: Int,
        private val callback: ResultCallback<List<CountryInfo>>?
    ) : UserExtCall.UserExtGetAllCountryCall(req) {

        override fun onResponse(response: GetAllCountryRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("AppInfoCtrl", "getCountryData onResponse=$response", 41, "_AppInfoCtrl.kt")

            // Only non-empty results are cached, so an empty answer is requested again next time.
            response?.countrys?.apply {
                if (this.isNotEmpty()) {
                    ctrl.countryCache[reqType] = response.countrys?.toList()
                }
            }
            // The callback still receives the list when it is empty, and null when response or
            // countrys is null.
            callback?.onSuccess(response?.countrys?.toList())
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.error("AppInfoCtrl", "getCountryData onError=$dataException", 50, "_AppInfoCtrl.kt")
            // Failures leave the cache untouched and pass on the DataException code and message.
            callback?.onError(dataException.getCode(), dataException.message)
        }
    }

    companion object {
    }
}
