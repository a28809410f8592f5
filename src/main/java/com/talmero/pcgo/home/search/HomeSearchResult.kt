/*
 * Wraps an optional list with a state code: empty() gives null data and -1, success() gives the
 * list and 0.
 */
package com.talmero.pcgo.home.search

data class HomeSearchResult<T>(val data: List<T>? = null, val state: Int = 0) {
    companion object {
        @JvmStatic
        fun <T : Any> empty() = HomeSearchResult<T>(null, -1)

        @JvmStatic
        fun <T : Any> success(data: List<T>) = HomeSearchResult(data, 0)
    }
}
