package app.config

import callback.ResultCallback
import pelbevio.nano.Common.CountryInfo

/**
 * App-level info lookups; the country list of a request type (CountryListCtrl).
 */
interface AppInfoCtrl {
    fun getCountryList(reqType: Int, callback: ResultCallback<List<CountryInfo>>?)
}
