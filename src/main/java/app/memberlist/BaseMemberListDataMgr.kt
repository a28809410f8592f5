/*
 * Fetches member lists for chat rooms and communities and searches members in them, then hands the
 * results to the attached MemberListViewModel. Each fetch or search logs the request, then
 * launches a coroutine in the view model's scope that calls CommunityMemberService. On success the
 * data goes to updateMemberList or updateSearchResult. On failure the error is shown and logged.
 * The class also opens a user's info card and shows a fixed toast.
 */
package app.memberlist

import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import com.dalvenix.core.service.ServiceManager
import channel.community.CommunityMemberService
import kotlinx.coroutines.launch
import log.Logger
import ui.helper.ToastUtils
import app.user.ctrl.UserService2 as UserService
import user.model.UserInfoCard
import app.util2.ErrorUtils
import app.util2.ResourceUtil

/**
 * viewModel may be null; in that case the fetch and search methods only log, because no coroutine
 * is launched and nothing is updated.
 */
abstract class BaseMemberListDataMgr(val viewModel: MemberListViewModel?) {

    /**
     * 拿聊天室成员列表数据
     */
    fun getChatRoomMemberListData(chatRoomId: Long?, pageToken: String, reqType: Int? = 0) {
        Logger.info(
            TAG,
            "getChatRoomMemberListData chatRoomId=$chatRoomId,pageToken=$pageToken,reqType=$reqType",
            33,
            "_BaseMemberListMgr.kt"
        )
        // Running in viewModelScope ties the request to the view model's lifetime, so clearing the
        // view model cancels a pending fetch.
        viewModel?.viewModelScope?.launch {
            // Requests pages of 30 members. A null chatRoomId is sent as 0 and a null reqType is
            // sent as 0.
            val result = ServiceManager.getService(CommunityMemberService::class.java)
                .getChatRoomMemberList(chatRoomId ?: 0, pageToken, pageNum = 30, reqType ?: 0)

            val data = result.data
            if (data != null) {
                // Passes both the returned next-page token and the token this request used. A null
                // members list is passed on as null.
                viewModel?.updateMemberList(
                    data.nextPageToken,
                    pageToken,
                    data.members?.toList()
                )
            } else {
                // On failure the member list in the view model is left as it was; only the error
                // is shown and logged.
                ErrorUtils.showError(result.error)
                Logger.e(TAG, "getMemberListData error msg=${result.error}", 44, "_BaseMemberListMgr.kt")
            }
        }
    }

    /**
     * 拿社区成员列表数据
     */
    fun getCommunityMemberListData(communityId: Int?, pageToken: String, reqType: Int?) {
        Logger.info(
            TAG,
            "getCommunityMemberListData communityId=$communityId,pageToken=$pageToken",
            53,
            "_BaseMemberListMgr.kt"
        )
        // Same flow as the chat-room fetch, keyed by community id; a null communityId is sent as
        // 0.
        viewModel?.viewModelScope?.launch {
            val result = ServiceManager.getService(CommunityMemberService::class.java)
                .getCommunityMemberList(communityId ?: 0, pageToken, pageNum = 30, reqType ?: 0)

            val data = result.data
            if (data != null) {
                viewModel?.updateMemberList(
                    data.nextPageToken,
                    pageToken,
                    data.members?.toList()
                )
            } else {
                ErrorUtils.showError(result.error)
                Logger.e(TAG, "getMemberListData error msg=${result.error}", 63, "_BaseMemberListMgr.kt")
            }
        }
    }

    /**
     * 显示用户信息卡
     */
    fun showUserCard(uid: Long?) {
        // A null uid is sent as 0L.
        val param = UserInfoCard(uid ?: 0L, 11)
        ServiceManager.getService(UserService::class.java).userCardCtrl.show(param)
    }

    fun searchChatRoomMemberByKey(
        chatRoomId: Long?,
        communityId: Int?,
        searchKey: String,
        searchType: Int,
    ) {
        Logger.info(
            TAG,
            "searchChatRoomMemberByKey chatRoomId=$chatRoomId,searchKey=$searchKey,communityId=$communityId " +
                    ",searchType=$searchType",
            72,
            "_BaseMemberListMgr.kt"
        )
        // Search takes no page token, so one call delivers the whole result the service returns.
        viewModel?.viewModelScope?.launch {
            val result = ServiceManager.getService(CommunityMemberService::class.java)
                .searchChatRoomMemberByKey(
                    chatRoomId ?: 0, communityId ?: 0, searchKey, searchType
                )
            val data = result.data
            if (data != null) {
                // On success the search result is replaced with the returned members, or with null
                // if the response has no member list.
                viewModel?.updateSearchResult(data.members?.toList())
            } else {
                // Clear the search result on failure
                viewModel?.updateSearchResult(emptyList())
                ErrorUtils.showError(result.error)
                Logger.e(TAG, "searchChatRoomMemberByKey error msg=${result.error}", 83, "_BaseMemberListMgr.kt")
            }
        }
    }

    /**
     * Searches within a community only. A null communityId is sent as 0, and results and failures
     * are handled the same way as in the chat-room search.
     */
    fun searchCommunityMemberByKey(communityId: Int?, searchKey: String, searchType: Int) {
        Logger.info(
            TAG,
            "searchCommunityMemberByKey communityId=$communityId,searchKey=$searchKey,searchType=$searchType",
            92,
            "_BaseMemberListMgr.kt"
        )
        viewModel?.viewModelScope?.launch {
            val result = ServiceManager.getService(CommunityMemberService::class.java)
                .searchCommunityMemberByKey(communityId ?: 0, searchKey, searchType)
            val data = result.data
            if (data != null) {
                viewModel?.updateSearchResult(data.members?.toList())
            } else {
                // Clear the search result on failure
                viewModel?.updateSearchResult(emptyList())
                ErrorUtils.showError(result.error)
                Logger.e(TAG, "searchCommunityMemberByKey error msg=${result.error}", 102, "_BaseMemberListMgr.kt")
            }
        }
    }

    companion object {
        private const val TAG = "BaseMemberListDataMgr"
    }

    /**
     * Always shows the same string resource; no arguments are taken.
     */
    fun showToast() {
        ToastUtils.showText(ResourceUtil.getString(R.string.z))
    }
}
