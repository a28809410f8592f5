/*
 * The class runs one of three keyword searches (users, community channels or live rooms) as RPC
 * requests and publishes each outcome into one shared LiveData. search picks a method by
 * SearchType. Each method handles a null or empty key at once; otherwise it builds a request
 * message, wraps it in an anonymous request subclass whose callbacks post the result, and executes
 * it inside viewModelScope. All three paths write to results, so observers cannot tell which
 * search produced a value except by its element type.
 */
package com.talmero.pcgo.home.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.home.bean.StreamItemWithAdBean
import com.dalvenix.core.data.exception.DataException
import util.SourceTypeResolver as SearchFilterTypes
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.SearchRequest as SearchFunction
import target.SearchType
import pelbevio.nano.SearchExt.SearchCommunityReq
import pelbevio.nano.SearchExt.SearchCommunityRes
import pelbevio.nano.SearchExt.SearchLivingRoomReq
import pelbevio.nano.SearchExt.SearchLivingRoomRes
import pelbevio.nano.SearchExt.SearchUserReq
import pelbevio.nano.SearchExt.SearchUserRes

class HomeSubSearchViewModel : ViewModel() {

    /**
     * Shared output for every search path. Users post playerList items, Live posts
     * StreamItemWithAdBean items, and Channel posts communityList items. postValue is used
     * throughout, which is valid from any thread.
     */
    val results: MutableLiveData<HomeSearchResult<Any>> = MutableLiveData()

    /**
     * Types other than User, Channel and Live fall through without posting, so observers keep
     * whatever value was last posted. functionSource only affects channel search.
     */
    fun search(type: SearchType, key: String?, functionSource: String) {
        Logger.info(TAG, "search(), type=$type,    key=$key,functionSource=$functionSource", 24, "_HomeSubSearchViewModel.kt")
        when (type) {
            SearchType.User -> {
                searchUser(key)
            }
            SearchType.Channel -> {
                searchChannel(key, functionSource)
            }
            SearchType.Live -> {
                searchLiveRoom(key)
            }
            else -> {
            }
        }
    }

    fun searchUser(key: String?) {
        Logger.info(TAG, "searchUser, key=$key", 36, "_HomeSubSearchViewModel.kt")
        // A null or empty key skips the network call and posts a result built from null and -1.
        // searchChannel posts empty() in this case instead.
        if (key.isNullOrEmpty()) {
            results.postValue(HomeSearchResult(null, -1))
            return
        }
        // The coroutine only builds and starts the request. The outcome arrives later through the
        // overridden callbacks, not as a return value.
        viewModelScope.launch {
            val req = SearchUserReq()
            req.searchMsg = key
            val resp = object : SearchFunction.SearchUserRequest(req) {
                override fun onResponse(response: SearchUserRes?, fromCache: Boolean) {
                    // The base handling runs before anything is posted.
                    super.onResponse(response, fromCache)
                    if (response != null) {
                        Logger.info(TAG, "SearchFunction.SearchUser success ,response=$response", 45, "_HomeSubSearchViewModel.kt")
                        results.postValue(HomeSearchResult.success(response.playerList.toList()))
                    } else {
                        Logger.info(TAG, "SearchFunction.SearchUser failed", 48, "_HomeSubSearchViewModel.kt")
                        // A null response is reported the same way as a failure, with an empty
                        // result.
                        results.postValue(HomeSearchResult.empty())
                    }
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.warn(TAG, "SearchFunction.SearchUser failed,exception=${dataException.message}", 55, "_HomeSubSearchViewModel.kt")
                    results.postValue(HomeSearchResult.empty())
                }
            }
            // Without execute no callback fires, so nothing would ever be posted for this key.
            resp.execute()
        }
    }

    fun searchLiveRoom(key: String?) {
        Logger.info(TAG, "searchLiveRoom, key=$key", 101, "_HomeSubSearchViewModel.kt")
        if (key.isNullOrEmpty()) {
            // Same empty-key handling as searchUser: a result of null and -1, with no request
            // sent.
            results.postValue(HomeSearchResult(null, -1))
            return
        }
        viewModelScope.launch {
            val req = SearchLivingRoomReq()
            req.searchMsg = key
            val resp = object : SearchFunction.SearchLivingRoomRequest(req) {
                override fun onResponse(response: SearchLivingRoomRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    if (response != null) {
                        Logger.info(TAG, "SearchFunction.SearchLivingRoom success ,response=$response", 110, "_HomeSubSearchViewModel.kt")
                        // Each room is wrapped with null as the second constructor argument. For
                        // example, three rooms give three StreamItemWithAdBean items in the same
                        // order.
                        var bean = response.roomList.map {
                            StreamItemWithAdBean(it, null)
                        }.toList()
                        results.postValue(HomeSearchResult.success(bean))
                    } else {
                        Logger.info(TAG, "SearchFunction.SearchLivingRoom failed", 115, "_HomeSubSearchViewModel.kt")
                        results.postValue(HomeSearchResult.empty())
                    }
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.warn(TAG, "SearchFunction.SearchLivingRoom failed,exception=${dataException.message}", 122, "_HomeSubSearchViewModel.kt")
                    // Failures and null responses both end as an empty result, so observers see no
                    // difference between them.
                    results.postValue(HomeSearchResult.empty())
                }
            }
            resp.execute()
        }
    }

    fun searchChannel(key: String?, functionSource: String?) {
        Logger.info(TAG, "searchChannel, key=$key functionSource=$functionSource", 66, "_HomeSubSearchViewModel.kt")
        if (key.isNullOrEmpty()) {
            // This empty-key path posts empty(), unlike the null and -1 result the other two
            // searches post.
            results.postValue(HomeSearchResult.empty())
            return
        }
        viewModelScope.launch {

            val req = SearchCommunityReq()
            req.searchMsg = key
            // filterType comes from functionSource through SearchFilterTypes, and a null
            // functionSource is passed through as is. This is the only request that sets a filter.
            req.filterType = SearchFilterTypes.fromFunctionSource(functionSource)
            val resp = object : SearchFunction.SearchCommunityRequest(req) {
                override fun onResponse(response: SearchCommunityRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    if (response != null) {
                        Logger.info(TAG, "SearchFunction.SearchChannel success ,response=$response", 79, "_HomeSubSearchViewModel.kt")
                        // Channel results are the communityList items converted to a List, with no
                        // wrapping.
                        results.postValue(HomeSearchResult.success(response.communityList.toList()))
                    } else {
                        Logger.info(TAG, "SearchFunction.SearchChannel failed", 82, "_HomeSubSearchViewModel.kt")
                        results.postValue(HomeSearchResult.empty())
                    }
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.warn(TAG, "SearchFunction.SearchChannel failed,exception=${dataException.message}", 89, "_HomeSubSearchViewModel.kt")
                    results.postValue(HomeSearchResult.empty())
                }
            }
            // This starts the request; the callbacks above post the channel result.
            resp.execute()
        }
    }

    companion object {
        /**
         * Log tag shared by every Logger call in this class.
         */
        private const val TAG = "HomeSubSearchViewModel"
    }

}
