/*
 * Loads the friend list of a given type from the group service's friendship controller in one
 * request, with no paging. initData places online friends ahead of offline ones, sorts each group
 * with FriendSortUtils.sortByCreateDate and posts the result to friendList; a failed or empty
 * response posts an empty list.
 */
package com.talmero.pcgo.im.ui.friend.viewmodel

import log.Logger
import app.im.util.FriendSortUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.FriendExt

class FriendViewModel : ViewModel() {

    companion object {
        private const val TAG = "FriendViewModel"
    }

    private val friendListLiveData = MutableLiveData<List<FriendItem>>()

    private fun toFriendItemMap(frienders: Array<FriendExt.Friender>?): Map<Long, FriendItem> {
        return if (frienders.isNullOrEmpty()) {
            emptyMap()
        } else {
            // HashMap order is unspecified and a repeated id keeps the last item; initData
            // reorders the values afterwards.
            val map = HashMap<Long, FriendItem>()
            frienders.forEach {
                val item = FriendItem(it)
                map[it.id] = item
            }
            map
        }
    }

    fun initData(type: Int) {
        viewModelScope.launch {
            val map = queryFriendGroups(type)
            val list = ArrayList<FriendItem>()

            val listOnline = ArrayList<FriendItem>()
            val listOffline = ArrayList<FriendItem>()

            // Each friend lands in exactly one group, decided by isOnline at load time.
            for (e in map.entries) {
                if (e.value.isOnline) {
                    listOnline.add(e.value)
                } else {
                    listOffline.add(e.value)
                }
            }

            FriendSortUtils.sortByCreateDate(listOnline)
            FriendSortUtils.sortByCreateDate(listOffline)
            list += listOnline
            list += listOffline

            Logger.d(TAG, "initData friend, list:${list.size}")
            // postValue delivers on the main thread; toList hands observers a separate list from
            // the one built here.
            friendList.postValue(list.toList())
        }
    }

    suspend fun queryFriendGroups(type: Int): Map<Long, FriendItem> {
        val ctrl = ServiceManager.getService(GroupService::class.java).friendShipCtrl
        val result = ctrl.queryFriendList(type)
        var frienders: Array<FriendExt.Friender>? = null
        // Both a failed call and a missing body fall through to an empty map.
        if (result.isSuccess) {
            val list = result.data
            if (list != null && list.list != null) {
                frienders = list.list
            } else {
                Logger.w(TAG, "queryFriendGroups faild, cause list == null")
            }
        } else {
            Logger.w(TAG, "queryFriendGroups faild, cause error")
        }
        return toFriendItemMap(frienders)
    }

    val friendList: MutableLiveData<List<FriendItem>>
        get() = friendListLiveData
}
