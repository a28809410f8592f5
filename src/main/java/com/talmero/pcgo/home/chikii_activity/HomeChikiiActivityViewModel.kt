/*
 * Loads the activity list from ActivityService and flattens it into adapter rows, publishing them
 * through resultLiveData. getActivityList runs the request in viewModelScope. On success it builds
 * the row list and posts it, using null in place of an empty list. Failed requests and responses
 * without data post nothing.
 */
package com.talmero.pcgo.home.chikii_activity

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.home.model.HomeChikiiItemBean
import app.home.ActivityService
import app.community.LoadingEvent
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import pelbevio.nano.ActivityExt.GetActivityListRes

class HomeChikiiActivityViewModel : ViewModel() {

    /**
     * Null stands for an empty result, which the activity shows as its empty state.
     */
    private val _resultLiveData = MutableLiveData<List<HomeChikiiItemBean>?>()
    val resultLiveData get() = _resultLiveData

    // Flattens the response into section headers, each followed by its activity items
    private fun buildItemList(originData: GetActivityListRes): List<HomeChikiiItemBean> {
        val newList = mutableListOf<HomeChikiiItemBean>()
        // Sections come in a fixed order: ongoing, coming soon, resident. An empty or null list
        // adds no header. For example, 2 ongoing, 0 coming soon and 1 resident give types [0, 3,
        // 3, 2, 3].
        if (!originData.ongoingList.isNullOrEmpty()) {
            newList.add(HomeChikiiItemBean(0))
            originData.ongoingList.forEach {
                newList.add(HomeChikiiItemBean(3, it))
            }
        }
        if (!originData.comingSoonList.isNullOrEmpty()) {
            newList.add(HomeChikiiItemBean(1))
            originData.comingSoonList.forEach {
                newList.add(HomeChikiiItemBean(3, it))
            }
        }
        if (!originData.residentList.isNullOrEmpty()) {
            newList.add(HomeChikiiItemBean(2))
            originData.residentList.forEach {
                newList.add(HomeChikiiItemBean(3, it))
            }
        }
        return newList
    }

    fun getActivityList() {
        Logger.info("HomeChikiiActivityViewModel", "getActivityList()", 26, "_HomeChikiiActivityViewModel.kt")
        viewModelScope.launch {
            val result = ServiceManager.getService(ActivityService::class.java).getChikiiAcitivityList()
            // Only a successful result ends the loading state and may update the list.
            if (result.isSuccess) {
                AppLogger.postCallback(LoadingEvent(false))
                result.data?.let {
                    val newList = buildItemList(it)
                    // postValue hands the value to observers on the main thread.
                    _resultLiveData.postValue(if (newList.isEmpty()) null else newList)
                }
            }
        }
    }

    companion object
}
