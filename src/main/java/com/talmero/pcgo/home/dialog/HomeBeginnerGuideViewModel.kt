/*
 * Loads the communities offered to a new user, lets the UI collect the chosen IDs, then joins them
 * all in one request and, if the first returned community counts as joined, routes to its group
 * tab. initData fills the Compose state communityGroups, which the UI reads to tell pending,
 * loaded and failed apart. The UI adds IDs to selectedCommunityIds, which batchJoinCommunity
 * reads, so selection has to happen before the join call. The join outcome is published through
 * joinedLiveData, and the joined list is handed to the shared home community controller before
 * navigation is decided.
 */
package com.talmero.pcgo.home.dialog

import log.Logger
import androidx.collection.ArraySet
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.ReportHub
import app.home.model.HomeCommunityGroupBean
import app.navigation.RouterHelper
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager
import app.product.AppIdUtil
import kotlinx.coroutines.launch
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.BatchJoinCommunityReq
import pelbevio.nano.WebExt.CommunitySuperGroupInfp
import pelbevio.nano.WebExt.NewUserCommentCommunityListReq

class HomeBeginnerGuideViewModel : ViewModel() {
    // First: result code (Int.MAX_VALUE until loaded), second: communities to choose from
    val communityGroups = mutableStateOf<Pair<Int, Array<CommunityBase>>>(Int.MAX_VALUE to arrayOf())
    /**
     * Written by the UI and read at join time; as a set it drops duplicate IDs, so each community
     * is sent once.
     */
    val selectedCommunityIds = ArraySet<Int>()
    /**
     * Posted as true only when the first community in the join reply has a positive ID, and as
     * false when the join request fails. It is not touched when nothing is selected.
     */
    val joinedLiveData = MutableLiveData(false)

    fun initData() {
        viewModelScope.launch {
            val param = NewUserCommentCommunityListReq()
            param.campaignId = AppIdUtil.getCampaignId()
            val result = WebExtCall.NewUserCommentCommunityListCall(param).awaitResponse()
            if (result.isSuccess) {
                // Code 0 marks success, so the UI can tell three states apart: Int.MAX_VALUE still
                // loading, 0 loaded, anything else failed. A null payload still counts as success,
                // with an empty list.
                communityGroups.value = 0 to (result.data?.list ?: arrayOf())
                Logger.info(TAG, "NewUserCommentCommunityList success, communityGroups:${communityGroups.value}")
            } else {
                ErrorUtils.showError(result.error)
                // A failure with no error object is stored as -1, so the code never stays at the
                // loading value after a reply.
                communityGroups.value = (result.error?.code ?: -1) to arrayOf()
                Logger.error(TAG, "NewUserCommentCommunityList error, cause ${result.error}")
            }
        }
    }

    fun batchJoinCommunity() {
        viewModelScope.launch {
            // Returns before the report event or any request is made.
            if (selectedCommunityIds.isEmpty()) {
                Logger.warn(TAG, "BatchJoinCommunity return, cause isnt selected community")
                return@launch
            }
            ServiceManager.getService(ReportHub::class.java).report("home_community_select_finish")
            Logger.info(TAG, "BatchJoinCommunity communityIds:$selectedCommunityIds")

            val param = BatchJoinCommunityReq()
            param.ids = selectedCommunityIds.toIntArray()
            val httpResponse = WebExtCall.BatchJoinCommunityCall(param).awaitResponse()
            if (httpResponse.isSuccess) {
                // Keeps only the first IM group of each community. An empty or null group list
                // gets a default info object instead.
                val groupBeans = httpResponse.data?.list?.map {
                    val infp = if (!it.imGroupIds.isNullOrEmpty()) it.imGroupIds[0] else CommunitySuperGroupInfp()
                    HomeCommunityGroupBean(it.baseInfo, infp, it.isImGroupResident)
                } ?: emptyList()
                ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.updateCommunityList(groupBeans)

                // The ID falls back to 0 when the reply list is empty or the first entry has no
                // baseInfo. In that case joinedLiveData gets false and isJoined(0) is still asked.
                val communityId = groupBeans.firstOrNull()?.run { baseInfo?.communityId ?: 0 } ?: 0
                joinedLiveData.postValue(communityId > 0)
                val isStart = ServiceManager.getService(ActivityService::class.java)
                    .homeCommunityCtrl
                    .isJoined(communityId)
                // Relies on updateCommunityList above having already stored the new list in the
                // controller.
                if (isStart.not()) {
                    Logger.info(TAG, "BatchJoinCommunity success, dont start beginner guide, cause communityId:$communityId isnt joined")
                    return@launch
                }
                // Open the group tab of the first joined community
                val deeplink = "gameapp://www.game.example?dyaction=home&tab=group&community_id=$communityId"
                Logger.info(TAG, "BatchJoinCommunity success, deeplink:${deeplink}")
                RouterHelper.jumpRouter(deeplink, null, null)
            } else {
                ErrorUtils.showError(httpResponse.error)
                Logger.error(TAG, "BatchJoinCommunity error, cause ${httpResponse.error}")
                joinedLiveData.postValue(false)
            }
        }
    }

    companion object {
        private const val TAG = "HomeBeginnerGuideViewModel"
    }
}
