/*
 * Backs a group chat settings screen. It reads the chat room, channel and community ids from the
 * launching Intent, then runs coroutine RPC calls that load the settings page, the community info
 * and the list of channels, and that rename the group, move it to another channel or cancel its
 * pinned content. Results reach the UI through LiveData updated with postValue. Failures are
 * logged, and most calls also report them through ErrorUtils. setChatRoomId must run before any
 * request, because until then every id is zero.
 */
package com.talmero.pcgo.channel.chatgroupsetting

import log.Logger
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class ChatGroupSettingViewModel : ViewModel() {
    /**
     * These ids are set only by setChatRoomId. Every request built below reads them.
     */
    private var chatRoomId = 0L
    private var channelId = 0L
    private var communityId = 0
    val communityBaseInfo = MutableLiveData<Common.CommunityBase>()
    val chatRoomSettingPage = MutableLiveData<ChatRoomExt.GetChatRoomSettingPageRes>()
    val loadingState = MutableLiveData<Boolean>()
    val groupName = MutableLiveData<String>()
    val cancelTopContentResult = MutableLiveData<Boolean>()
    val belongChannelName = MutableLiveData<String>()
    /**
     * This is a plain list, not LiveData, so observers get no update when it changes.
     * getGroupBelongListData appends to it on each successful call and never clears it.
     */
    val channelSettingList = arrayListOf<WebExt.ChannelSettingData>()

    fun setChatRoomId(intent: Intent) {
        // A missing extra leaves the id at 0 (0L for the Long ids). Nothing here rejects that
        // value.
        chatRoomId = intent.getLongExtra("group_id", 0L)
        channelId = intent.getLongExtra("channelId", 0L)
        communityId = intent.getIntExtra("community_id_key", 0)
        Logger.i(
            TAG,
            "setChatRoomId chatRoomId=$chatRoomId,mChannelId=$channelId,mCommunityId=$communityId"
        )
    }

    fun cancelTopContent() {
        viewModelScope.launch {
            Logger.i(TAG, "cancelTopContent")
            showLoading()
            // The call suspends until the result arrives. The dialog is dismissed before the error
            // check, so it closes on both the failure and success paths.
            val result = ServiceManager.getService(GroupService::class.java).groupToppingCtrl.cancelTop(chatRoomId)
            dismissLoading()
            if (null != result.error) {
                Logger.i(
                    TAG,
                    "cancelTopContent error=${result.error}"
                )
                ErrorUtils.showError(result.error)
                return@launch
            }
            // true is posted only on success. On failure nothing is posted, so observers only ever
            // see true.
            cancelTopContentResult.postValue(true)
        }
    }

    /**
     * 获取群设置页信息
     */
    fun getChatGroupSettingData(isForce: Boolean? = false) {
        // This method never shows the loading dialog itself. With isForce true it dismisses one. A
        // null isForce is treated like false.
        Logger.i(TAG, "getChatGroupSettingData isForce=$isForce mChatRoomId=$chatRoomId")
        viewModelScope.launch {
            val request = ChatRoomRpcRequest.GetChatRoomSettingPageRequest(
                ChatRoomExt.GetChatRoomSettingPageReq().apply {
                    // Inside apply, a bare chatRoomId would refer to the request's own field, so
                    // the qualified this is needed to read the view model's id.
                    chatRoomId = this@ChatGroupSettingViewModel.chatRoomId
                })
            val result = request.awaitResponse()
            Logger.i(TAG, "getChatGroupSettingData result=$result")
            if (isForce == true) {
                dismissLoading()
            }
            val data = result.data
            // Only the presence of data is checked here. A result that carries both data and an
            // error still posts the data and shows no error.
            if (data != null) {
                chatRoomSettingPage.postValue(data)
            } else {
                ErrorUtils.showError(result.error)
                Logger.e(
                    TAG,
                    "getChatGroupSettingData date is error error=${result.error}"
                )
            }
        }
    }

    fun getChatRoomId(): Long {
        Logger.d(TAG, "getChatRoomId =$chatRoomId")
        return chatRoomId
    }

    // 获取社区基础信息
    fun getCommunityBaseInfo() {
        Logger.i(TAG, "getCommunityBaseInfo")
        viewModelScope.launch {
            val request = WebExtCall.GetCommunityBaseInfoCall(WebExt.GetCommunityBaseInfoReq().apply {
                communityId = getCommunityId()
            })
            request.awaitResponse().apply {
                // Unlike the settings page load, this error is only logged and is not shown to the
                // user.
                if (null != error) {
                    Logger.e(
                        TAG,
                        "getCommunityBaseInfo error =$error"
                    )
                    return@launch
                }
                Logger.d(
                    TAG,
                    "getCommunityBaseInfo data=$data"
                )
                // If the result has neither an error nor data, nothing is posted.
                data?.let {
                    communityBaseInfo.postValue(it.baseInfo)
                }
            }
        }
    }

    fun getCommunityId(): Int {
        Logger.d(TAG, "getCommunityId =$communityId")
        return communityId
    }

    fun getGroupBelongListData() {
        Logger.i(TAG, "getGroupBelongListData mCommunityId=$communityId")
        viewModelScope.launch {
            val request =
                WebExtCall.GetCommunityChannelChatSettingPageCall(WebExt.GetCommunityChannelChatSettingPageReq().apply {
                    // This uses the field directly, while getCommunityBaseInfo goes through
                    // getCommunityId, which also logs the value.
                    communityId = this@ChatGroupSettingViewModel.communityId
                    justChannel = true
                })
            request.awaitResponse().apply {
                if (null != error) {
                    Logger.e(
                        TAG,
                        "getGroupClassifyNameList error =$error"
                    )
                    return@launch
                }
                Logger.i(
                    TAG,
                    "getGroupClassifyNameList data=$data"
                )
                data?.let {
                    // Calling this twice appends the same channels a second time.
                    channelSettingList.addAll(it.list)
                }
            }
        }
    }

    fun modCommunityChatBelong(targetChannelId: Int, targetChannelName: String) {
        Logger.i(
            TAG,
            "targetChannelId =$targetChannelId,targetChannelName=$targetChannelName,mChatRoomId=$chatRoomId,mCommunityId=$communityId"
        )
        viewModelScope.launch {
            showLoading()
            val request =
                WebExtCall.ModCommunityChatBelongCall(WebExt.ModCommunityChatBelongReq().apply {
                    chatRoomId = this@ChatGroupSettingViewModel.chatRoomId
                    // this is needed because the parameter has the same name as the request field.
                    this.targetChannelId = targetChannelId
                    communityId = this@ChatGroupSettingViewModel.communityId
                }).awaitResponse()
            dismissLoading()
            Logger.i(TAG, "modCommunityChatBelong result=$request")
            if (null != request.error) {
                ErrorUtils.showError(request.error)
                Logger.e(
                    TAG,
                    "modCommunityChatBelong error=${request.error}"
                )
                return@launch
            }
            // The name posted is the one the caller passed in, not a value returned by the server.
            belongChannelName.postValue(targetChannelName)
        }
    }

    /**
     * 修改群名称
     */
    fun modifyGroupName(modifyGroupName: String) {
        Logger.i(
            TAG,
            "modifyGroupName =$modifyGroupName mChanelId=$channelId,chatRoomId=$chatRoomId,mCommunityId=$communityId"
        )
        viewModelScope.launch {
            showLoading()
            val result =
                WebExtCall.ModCommunityChannelChatRoomCall(WebExt.ModCommunityChannelChatRoomReq().apply {
                    // Long.toInt keeps only the low 32 bits. For example, 4294967297 (2^32 + 1)
                    // would be sent as 1.
                    channelId = this@ChatGroupSettingViewModel.channelId.toInt()
                    chatRoomId = this@ChatGroupSettingViewModel.chatRoomId
                    // This request names the field community, while the other requests use
                    // communityId.
                    community = this@ChatGroupSettingViewModel.communityId
                    name = modifyGroupName
                }).awaitResponse()
            dismissLoading()
            if (null != result.error) {
                Logger.i(
                    TAG,
                    "modifyGroupName error modifyGroupName=$modifyGroupName"
                )
                ErrorUtils.showError(result.error)
                return@launch
            }
            // The new name is posted before the toast. Both happen only when no error was
            // returned.
            groupName.postValue(modifyGroupName)
            ToastUtils.show(ResourceUtil.getString(R.string.modify_success))
        }
    }

    /**
     * The dialog is attached to whichever activity is in the foreground when this runs, and it is
     * built as cancelable.
     */
    private fun showLoading() {
        val bundle = Bundle()
        bundle.putString(
            "common_loding_content",
            ResourceUtil.getString(R.string.loading_tip_content)
        )
        bundle.putBoolean("common_loding_is_countdown", true)
        bundle.putBoolean("common_loding_is_cancelable", true)
        bundle.putLong("common_loding_countdown", 30000)
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
    }

    /**
     * The foreground activity is looked up again at dismissal time. If the foreground changed
     * after showLoading, the dismiss targets a different activity than the one that showed the
     * dialog.
     */
    private fun dismissLoading() {
        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }

    companion object {
        private const val TAG = "ChatGroupSettingViewModel"
    }
}
