/*
 * Holds the paging state for one community's room list and fetches further pages on demand.
 * loadArguments sets the community id and name from the launch Bundle, and loadMore should run
 * after it, or requests go out with communityId 0. Each loadMore reads the page token and
 * more-pages flag from roomsState and sends one rooms request. It applies either the error code or
 * the new rooms and next token to a copy of the section, then assigns that copy back to
 * roomsState.
 */
package com.talmero.pcgo.home.explore.party

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import log.Logger
import paging.AIGCIndexSection
import app.rpc.WebExtCall
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class HomeCommunityMoreRoomViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeCommunityMoreRoomViewModel"
    }

    private var groupId: Int = 0
    var groupName = ""
        private set
    /**
     * Compose-observable section of rooms. Each change is published by assigning a new value
     * rather than by changing the current one in place.
     */
    val roomsState = mutableStateOf(AIGCIndexSection<Common.LiveStreamItem>())

    /**
     * A null bundle or missing keys leave the id at 0 and the name empty.
     */
    fun loadArguments(bundle: Bundle?) {
        groupId = bundle?.getInt("community_id", 0) ?: 0
        groupName = bundle?.getString("community_name", "") ?: ""
    }

    fun loadMore() {
        viewModelScope.launch {
            val token = roomsState.value.getPageToken()
            Logger.info(
                TAG,
                "loadMore communityId=${groupId}, pageToken=${token}", 36, "_HomeCommunityMoreRoomViewModel.kt"
            )
            // Checked before the request, so once paging has ended, further calls only log and
            // return.
            if (!roomsState.value.hasMore()) {
                Logger.info(TAG, "loadMore no more, return", 38, "_HomeCommunityMoreRoomViewModel.kt")
                return@launch
            }
            val req = WebExt.GetCommunityRoomsReq().apply {
                communityId = groupId
                pageToken = token
            }
            val result = WebExtCall.GetCommunityRoomsCall(req).awaitResponse()
            // The response is applied to a copy, so roomsState keeps its old value until one of
            // the assignments below.
            val newState = roomsState.value.copy()
            if (result.error != null || result.data == null) {
                val error = result.error
                Logger.warn(
                    TAG,
                    "loadMore error, code:${error?.code} msg:${error?.message}", 47, "_HomeCommunityMoreRoomViewModel.kt"
                )
                // A result with no error but null data still counts as a failure, and is recorded
                // with code -1.
                newState.setErrorCode(error?.code ?: -1)
                roomsState.value = newState
                return@launch
            }
            val response = result.data!!
            Logger.info(TAG, "loadMore response size:${response.rooms.size}", 53, "_HomeCommunityMoreRoomViewModel.kt")
            newState.addItems(response.rooms)
            // A non-empty token allows another page only if this page held rooms. A token with
            // zero rooms ends paging, and an empty token always does.
            if (response.pageToken.isNotEmpty()) {
                newState.setPageToken(response.pageToken)
                newState.setHasMore(response.rooms.isNotEmpty())
            } else {
                newState.setHasMore(false)
            }
            roomsState.value = newState
        }
    }
}
