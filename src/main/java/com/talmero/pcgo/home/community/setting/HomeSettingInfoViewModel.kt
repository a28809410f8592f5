/*
 * Listens on the event bus for avatar upload results for as long as this ViewModel lives. A
 * successful result is forwarded to observers through imageEvents, and a failed one only shows a
 * toast. Registration in init and unregistration in onCleared must stay paired, so the bus stops
 * delivering to a cleared ViewModel.
 */
package com.talmero.pcgo.home.community.setting

import log.Logger
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.model.AvatarUploadResult as AvatarUpdateEvent
import app.event.model.UploadType
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import app.config3.AppLogger
import kotlin.Pair
import org.greenrobot.eventbus.ThreadMode

class HomeSettingInfoViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeSettingInfoViewModel"
    }

    var messageLiveData = MutableLiveData<Pair<UploadType, String>>()
    var imageEvents = MutableLiveData<AvatarUpdateEvent>()

    init {
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Delivery already happens on the main thread, but postValue still dispatches later, and when
     * several values are posted before that dispatch only the last one reaches observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateImage(event: AvatarUpdateEvent) {
        Logger.info(TAG, "updateAvatar event=$event", 45, "_HomeSettingInfoViewModel.kt")
        if (event.isSuccess) {
            imageEvents.postValue(event)
        } else {
            ToastUtils.showToast(R.string.common_upload_fail)
        }
    }
}
