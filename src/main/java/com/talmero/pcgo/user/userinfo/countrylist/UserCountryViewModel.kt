/*
 * Fetches the country list from the app service and can put an "all regions" entry in front. It
 * moves the matching country to the top and posts the result to countryListLiveData.
 * setSelectedCountryCode has to run before the result arrives, because moveSelectedCountryToTop
 * reads mSystemCountry. Errors and empty or null results are only logged, and nothing is posted
 * for them.
 */
package com.talmero.pcgo.user.userinfo.countrylist

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppComponent
import app.locale.LanguageHelper
import app.util2.ResourceUtil
import callback.ResultCallback
import com.talmero.pcgo.common.R.string
import com.dalvenix.core.service.ServiceManager
import java.util.Locale
import pelbevio.nano.Common.CountryInfo

class UserCountryViewModel : ViewModel() {
    val countryListLiveData = MutableLiveData<List<CountryInfo>>()

    /**
     * An uppercase country code compared against each item's code; "" when no code is available.
     */
    private var mSystemCountry: String = ""

    fun setSelectedCountryCode(userCountryCode: String?, needAddAllCountry: Boolean) {
        // With needAddAllCountry false and code "", the app locale is used: a locale with country
        // "fr" gives "FR". Otherwise the given code is uppercased, and null gives "". With the
        // flag true and code "", the value "" matches the all-regions option, whose code is "".
        mSystemCountry = if (!needAddAllCountry && userCountryCode == "") {
            val locale = LanguageHelper.getAppLocale()
            val country = locale?.country
            country?.uppercase(Locale.getDefault()) ?: ""
        }else
            userCountryCode?.uppercase(Locale.getDefault()) ?: ""
    }

    fun requestCountryList(needAddAllCountry: Boolean) {
        Logger.i(TAG, "getCountryList needAddAllCountry=$needAddAllCountry", 46, "_UserCountryViewModel.kt")
        ServiceManager.getService(AppComponent::class.java).appInfoCtrl.getCountryList(1, object : ResultCallback<List<CountryInfo>> {
            override fun onSuccess(countryList: List<CountryInfo>?) {
                Logger.i(TAG, "getCountryList onSuccess", 55, "_UserCountryViewModel.kt")

                // A null or empty result leaves the LiveData at whatever it held before.
                countryList?.takeIf { it.isNotEmpty() }?.let { publishCountryList(it, needAddAllCountry) }
            }

            override fun onError(code: Int, msg: String?) {
                Logger.i(TAG, "getCountryList onError msg=$msg,code=$code", 51, "_UserCountryViewModel.kt")
            }
        })
    }

    private fun publishCountryList(data: List<CountryInfo>, needAddAllCountry: Boolean) {
        buildCountryList(data, needAddAllCountry).run {
            moveSelectedCountryToTop(this)
            // postValue is used so the update can be posted from the service callback, whatever
            // thread it runs on.
            countryListLiveData.postValue(this)
        }
    }

    fun buildCountryList(sourceData: List<CountryInfo>?, needAddAllCountry: Boolean): MutableList<CountryInfo>? =
        sourceData?.takeIf { it.isNotEmpty() }?.toMutableList()?.apply {
            if (needAddAllCountry) add(0, createAllCountryOption())
        }

    fun createAllCountryOption(): CountryInfo {
        return  CountryInfo().apply {
            name = ResourceUtil.getString(string.common_all_country)
            code = ""
        }
    }

    fun moveSelectedCountryToTop( countryList: MutableList<CountryInfo>?) {
        if (countryList.isNullOrEmpty()) return

        Logger.i(TAG, "systemCountry=$mSystemCountry", 79, "_UserCountryViewModel.kt")
        // Only the first match moves: [All(""), FR, DE] with "DE" gives index 2, then [DE, All,
        // FR]; with no match the order stays as it is.
        val index = countryList.indexOfFirst { it.code.uppercase(Locale.getDefault()) == mSystemCountry }
        if (index >= 0 && index < countryList.size) {
            val selected = countryList[index]
            countryList.removeAt(index)
            countryList.add(0, selected)
        }
    }

    companion object {
        private const val TAG = "UserCountryViewModel"
    }
}
