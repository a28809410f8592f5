/*
 * Loads the bottom navigation items for one tab and publishes them through navigationLiveData.
 * initBottomTab stores the tab and triggers a load. Logout and short-login events reload with the
 * stored tab, so the list follows the login state. The instance is registered with AppLogger in
 * init and unregistered in onCleared.
 */
package com.talmero.pcgo.home.ui.main

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.user.ctrl.UserService2
import app.event.model.LogoutEvent
import app.event.model.ShortLoginSuccessEvent
import app.home.ActivityService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.WebExt.NavigationBarItem

class HomeFrameViewModel : ViewModel() {

    val navigationLiveData = MutableLiveData<List<NavigationBarItem>>()

    /**
     * Stays 0 until initBottomTab is called, and event-triggered reloads use whatever value is
     * stored.
     */
    private var bottomTab = 0

    init {
        AppLogger.registerSafely(this)
    }

    private fun loadNavigationData() {
        Logger.info("HomeFrameViewModel", "loadData bottomTab:$bottomTab", 47, "_HomeFrameViewModel.kt")
        viewModelScope.launch {
            val serviceRes = ServiceManager.getService(ActivityService::class.java).getNavigationList(bottomTab)
            val dataArray = serviceRes.data
            // A null response and an empty response both publish an empty list, so observers
            // receive a value in every case.
            if (dataArray != null && dataArray.isNotEmpty()) {
                // Login state is read after the fetch returns. Items that need login are dropped
                // for logged-out users: with A (needLogin false) and B (needLogin true), a
                // logged-out user gets [A] and a logged-in user gets [A, B].
                val isLogin = ServiceManager.getService(UserService2::class.java).loginCtrl.isLoggedIn()
                val serviceList = mutableListOf<NavigationBarItem>()
                dataArray.forEach { item ->
                    if (isLogin || !item.needLogin) {
                        serviceList.add(item)
                    }
                }
                Logger.info(
                    "HomeFrameViewModel",
                    "loadData bottomTab:$bottomTab nvaList(id,name,type):${serviceList.map { "(${it.id},${it.name},${it.type})" }}",
                    55,
                    "_HomeFrameViewModel.kt"
                )
                // postValue hands the value to the main thread. If several loads post before it is
                // dispatched, observers see only the last list.
                navigationLiveData.postValue(serviceList)
            } else {
                Logger.info(
                    "HomeFrameViewModel",
                    "loadData bottomTab:$bottomTab nvaList:empty",
                    58,
                    "_HomeFrameViewModel.kt"
                )
                navigationLiveData.postValue(emptyList())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * MAIN_ORDERED queues the call on the main thread, so the code that posts the event is not
     * blocked by the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLogout(event: LogoutEvent) {
        Logger.info("HomeFrameViewModel", "onLogout", 72, "_HomeFrameViewModel.kt")
        loadNavigationData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onShortLoginSuccessEvent(event: ShortLoginSuccessEvent) {
        Logger.info("HomeFrameViewModel", "onShortLoginSuccessEvent", 66, "_HomeFrameViewModel.kt")
        loadNavigationData()
    }

    fun initBottomTab(tab: Int) {
        Logger.info("HomeFrameViewModel", "init bottomTab:$tab", 41, "_HomeFrameViewModel.kt")
        bottomTab = tab
        loadNavigationData()
    }
}
