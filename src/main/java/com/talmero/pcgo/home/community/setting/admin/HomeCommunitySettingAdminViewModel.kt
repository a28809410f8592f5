/*
 * Backs a screen for choosing community admins. It loads the community's members in pages of 30 or
 * by search, posts each batch to membersLiveData, records which members the user marks as admin or
 * normal, and submits those two id sets. Every load and the submit run in viewModelScope
 * coroutines. They share communityId, which setCommunityId must set first, and nextPageToken,
 * which each successful page load advances. A load that starts from an empty token, such as a
 * refresh or a search, discards the picked ids, so picks survive only load-more.
 */
package com.talmero.pcgo.home.community.setting.admin

import log.Logger
import android.text.TextUtils
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.SearchRequest
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import channel.community.CommunityMemberService
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import pelbevio.nano.Common.CommunityJoinedMember
import pelbevio.nano.SearchExt.SearchCommunityMembersReq
import pelbevio.nano.WebExt.GetCommunityMembersReq

class HomeCommunitySettingAdminViewModel : ViewModel() {
    companion object {
        private const val TAG = "HomeCommunitySettingAdminViewModel"
    }

    /**
     * Stays 0 until setCommunityId is called, and each request sends whatever value it holds when
     * its coroutine builds the request.
     */
    private var communityId: Int = 0
    /**
     * The first value is the page token the batch was requested with: "" for a refresh or search,
     * or the previous nextPageToken for load-more. The second is that batch's members, which may
     * be empty.
     */
    val membersLiveData = MutableLiveData<Pair<String, List<CommunityJoinedMember>>>()
    /**
     * Together with selectedNormalIds, this holds the uids whose role the user changed. pickMember
     * keeps a uid in at most one of the two sets.
     */
    var selectedAdminIds: ArraySet<Long> = ArraySet()
        private set
    var selectedNormalIds: ArraySet<Long> = ArraySet()
        private set

    /**
     * Empty means no further page is known: before the first load, after a search starts, or when
     * the server returns an empty token. In that case loadMoreMembers does nothing. A failed load
     * leaves this unchanged, so the next load-more retries the same page.
     */
    private var nextPageToken = ""

    fun postEmptyData(currentToken: String) {
        // A failed page load after the first one only shows a toast; the first load posts an empty list
        if (!TextUtils.isEmpty(currentToken)) {
            Logger.w(TAG, "emptyData return, cause token:${currentToken} is Empty", 98, "_HomeCommunitySettingAdminViewModel.kt")
            ToastUtils.showToast(R.string.load_failed)
            return
        }
        Logger.w(TAG, "emptyData token:$currentToken", 104, "_HomeCommunitySettingAdminViewModel.kt")
        membersLiveData.postValue(Pair(currentToken, emptyList()))
    }

    fun getCommunityMembers(isInit: Boolean) {
        viewModelScope.launch {
            // With isInit the load starts from the first page. Otherwise it continues from the
            // token the last successful page returned.
            val currentToken = if (isInit) "" else nextPageToken
            // Any load from the first page drops earlier picks, while load-more keeps them.
            if(TextUtils.isEmpty(currentToken)){
                resetPickedMembers()
            }
            val req = GetCommunityMembersReq().apply {
                communityId = this@HomeCommunitySettingAdminViewModel.communityId
                pageToken = currentToken
                pageNum = 30
            }
            Logger.i(TAG, "GetCommunityMembers req:$req", 70, "_HomeCommunitySettingAdminViewModel.kt")
            WebExtCall.GetCommunityMembersCall(req).awaitResponse().let {
                if (it.isSuccess) {
                    val response = it.data
                    if (response != null) {
                        // This is only saved on success, so the token is replaced before the batch
                        // is posted.
                        nextPageToken = response.nextPageToken
                        // A null member array becomes an empty list, which is still posted along
                        // with its token.
                        val list: List<CommunityJoinedMember> = response.members?.toList()?.toMutableList() ?: ArrayList()
                        Logger.i(TAG, "GetCommunityMembers currentToken:${currentToken}, nextPageToken:${response.nextPageToken}, size:${list.size}", 79, "_HomeCommunitySettingAdminViewModel.kt")
                        membersLiveData.postValue(Pair(currentToken, list))
                    } else {
                        Logger.w(TAG, "GetCommunityMembers token:$currentToken, data == null", 84, "_HomeCommunitySettingAdminViewModel.kt")
                        postEmptyData(currentToken)
                    }
                } else {
                    Logger.w(TAG, "GetCommunityMembers token:$currentToken, error:${it.error}", 88, "_HomeCommunitySettingAdminViewModel.kt")
                    ErrorUtils.showError(it.error)
                    postEmptyData(currentToken)
                }
            }
        }
    }

    fun refreshCommunityMembers() {
        getCommunityMembers(true)
    }

    fun loadMoreMembers() {
        // This guard keeps getCommunityMembers(false) from running with an empty token, which it
        // would treat as a fresh load that clears the picks.
        if (TextUtils.isEmpty(nextPageToken)) {
            Logger.w(TAG, "loadMore return, cause mNextPageToken is null", 48, "_HomeCommunitySettingAdminViewModel.kt")
            return
        }
        getCommunityMembers(false)
    }

    fun pickMember(position: Int, item: CommunityJoinedMember) {
        // 1000 is the power type the adapter gives a checked (admin) member
        val isAdmin = item.powerType == 1000
        Logger.i(TAG, "pickerMember position:${position}, userId:${item.uid}, isAdmin:${isAdmin}", 157, "_HomeCommunitySettingAdminViewModel.kt")

        if (isAdmin) {
            // Moving the uid between the sets means the last pick of a member wins, and repeating
            // the same pick changes nothing.
            selectedAdminIds.add(item.uid)
            selectedNormalIds.remove(item.uid)
        } else {
            selectedAdminIds.remove(item.uid)
            selectedNormalIds.add(item.uid)
        }
    }

    fun resetPickedMembers() {
        Logger.i(TAG, "resetPickMember", 169, "_HomeCommunitySettingAdminViewModel.kt")
        // These are new instances rather than clear(), so a set read earlier through the getter
        // keeps its old contents.
        selectedAdminIds = ArraySet()
        selectedNormalIds = ArraySet()
    }

    fun searchMember(searchKey: String) {
        // An empty key falls back to a full refresh, which also resets the picks.
        if (TextUtils.isEmpty(searchKey)) {
            Logger.w(TAG, "searchMember return, cause searchKey:$searchKey, to getCommunityMembers()", 114, "_HomeCommunitySettingAdminViewModel.kt")
            getCommunityMembers(true)
            return
        }

        // Both are cleared before the request, so a load-more made while the search runs finds no
        // token and returns.
        resetPickedMembers()
        nextPageToken = ""

        viewModelScope.launch {
            val req = SearchCommunityMembersReq()
            req.communityId = this@HomeCommunitySettingAdminViewModel.communityId
            req.searchMsg = searchKey
            Logger.i(TAG, "searchMember req:$req", 125, "_HomeCommunitySettingAdminViewModel.kt")
            SearchRequest.SearchCommunityMembersRequest(req).awaitResponse().let {
                if (it.isSuccess) {
                    val response = it.data
                    val list: List<CommunityJoinedMember> = response?.members?.toList()?.toMutableList() ?: emptyList()
                    Logger.i(TAG, "searchMember  size:${list.size}", 131, "_HomeCommunitySettingAdminViewModel.kt")
                    // Search results are posted with an empty token and have no paging.
                    // nextPageToken is cleared when a search starts, so load more does nothing.
                    membersLiveData.postValue(Pair("", list))
                } else {
                    Logger.w(TAG, "searchMember error:${it.error}", 134, "_HomeCommunitySettingAdminViewModel.kt")
                    ErrorUtils.showError(it.error)
                    postEmptyData("")
                }
            }
        }
    }

    /**
     * Must be called before any load or submit, because nothing here checks that it was set.
     */
    fun setCommunityId(communityId: Int) {
        this.communityId = communityId
    }

    fun appointCommunityAdminReq(){
      viewModelScope.launch {
          // Converts both sets to arrays for the request. They are not cleared on success, so a
          // later call sends the same ids again.
          val result = ServiceManager.getService(CommunityMemberService::class.java).appointCommunityAdmins(communityId,selectedAdminIds.toLongArray(),selectedNormalIds.toLongArray())
          if (result.isSuccess) {
              Logger.i(TAG, "appointCommunityAdminReq success", 146, "_HomeCommunitySettingAdminViewModel.kt")
              ToastUtils.showToastText(ResourceUtil.getString(R.string.operation_success))
          } else {
              Logger.i(TAG, "appointCommunityAdminReq faild, error:${result.error}", 149, "_HomeCommunitySettingAdminViewModel.kt")
              ErrorUtils.showError(result.error)
          }
      }
    }

}
