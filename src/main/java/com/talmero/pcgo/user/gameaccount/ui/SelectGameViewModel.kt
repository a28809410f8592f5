/*
 * Fetches the game account type list for SelectGameDialogFragment and exposes it as LiveData.
 * Construction registers for events and sends the first query. Results come back through the
 * subscribed handler on the main thread, and onCleared undoes the registration.
 */
package com.talmero.pcgo.user.gameaccount.ui

import log.Logger
import org.greenrobot.eventbus.Subscribe
import accounthelper.AccountHelperList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.GameAccountService
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.WebExt.AccountHelperInfo

class SelectGameViewModel : ViewModel() {

    val accountTypes: MutableLiveData<List<AccountHelperInfo>?> = MutableLiveData()

    init {
        AppLogger.registerSafely(this)
        queryAccountTypes()
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryGameAccountTypeListEvent(event: AccountHelperList) {
        // A null list is logged but still published, which the fragment shows as a failure.
        event.accountHelperInfos ?: run {
            Logger.error(this, "onSaveGameAccountEvent list is null", 37, "_SelectGameViewModel.kt")
        }
        accountTypes.value = event.accountHelperInfos
    }

    fun queryAccountTypes() {
        ServiceManager.getService(GameAccountService::class.java).queryGameAccountTypeList()
    }
}
