/*
 * Contract for fetching country info lists by request type, callback optional.
 */
package app.config

import callback.ResultCallback
import pelbevio.nano.Common

interface CountryRequester {

    fun requestCountries(reqType: Int, callback: ResultCallback<List<Common.CountryInfo>>?)
}
