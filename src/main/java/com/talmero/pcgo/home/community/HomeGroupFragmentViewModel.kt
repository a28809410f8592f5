/*
 * Starts loading community data after a long-login success event, but only if the community
 * controller reports that its data is not yet initialised.
 */
package com.talmero.pcgo.home.community

import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import app.home.ActivityService
import log.Logger
import app.event.model.LongLoginSuccessEvent
import org.greenrobot.eventbus.ThreadMode

class HomeGroupFragmentViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeCommunityFragmentViewModel"
    }

    /**
     * BACKGROUND mode runs this handler off the main thread. The check and the initialisation are
     * two separate service lookups, so nothing here stops two events from both starting
     * initialisation.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLongLoginSuccessEvent(event: LongLoginSuccessEvent) {
        // Loads the community data after the long login if it has not been loaded yet
        if (!ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.isCommunityDataInit()) {
            Logger.info(TAG, "onLongLoginSuccessEvent communityData init", 34, "_HomeGroupFragmentViewModel.kt")
            ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.initCommunityData()
        }
    }
}
