/*
 * Sends a leave-community request and, on success, tells the rest of the app before publishing the
 * outcome. The coroutine runs in viewModelScope, so it ends when the view model is cleared. A
 * failed call shows the error and returns without posting anything to exitResult. A successful
 * call posts an exit event, reports it, updates the home community controller on the main thread,
 * and then posts to exitResult.
 */
package com.talmero.pcgo.home.community.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import app.community.CommunityExitEvent
import app.home.ActivityService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import pelbevio.nano.WebExt

class HomeCommunityExitViewModel : ViewModel() {

    /**
     * Starts at false, so a new observer gets false before any request has run.
     */
    val exitResult = MutableLiveData<Boolean>(false)

    fun exitCommunity(communityId: Int) {
        viewModelScope.launch {
            val req = WebExt.LeaveCommunityReq().apply {
                this.communityId = communityId
            }
            Logger.i(TAG, "LeaveCommunityReq req:$req", 32, "_HomeCommunityExitViewModel.kt")
            // Suspends the coroutine until the server replies.
            val result = WebExtCall.LeaveCommunityCall(req).awaitResponse()

            if (!result.isSuccess) {
                ErrorUtils.showError(result.error)
                Logger.w(TAG, "LeaveCommunityReq failed, cause error:${result.error}", 39, "_HomeCommunityExitViewModel.kt")
                return@launch
            }

            // The exit event is posted only once the request has succeeded.
            AppLogger.postCallback(CommunityExitEvent(communityId))

            // Reporting and the controller updates run on the main thread.
            withContext(Dispatchers.Main) {
                Logger.i(TAG, "LeaveCommunityReq success, exit communityId:$communityId", 44, "_HomeCommunityExitViewModel.kt")

                ReportParams("community_exit").apply {
                    putParam("community_id", "$communityId")
                    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
                }

                // The exit state is marked before the community is removed from the controller.
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.updateExitState(communityId, true)
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.removeCommunity(communityId)
            }
            // Only reached on the success path, so the value posted here is true; postValue
            // delivers it to observers on the main thread.
            exitResult.postValue(result.isSuccess)
        }
    }

    companion object {
        private const val TAG = "HomeCommunityExitViewModel"
    }
}
