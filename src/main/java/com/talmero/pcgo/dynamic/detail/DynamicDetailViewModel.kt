/*
 * Backs a post detail screen. handleIntent reads the post's tag and display options from the
 * launching Intent, and it must run first because every request below is built from those fields.
 * Each load or action starts a coroutine in viewModelScope, awaits a WebExtCall or service call,
 * and publishes the outcome through a LiveData field that the UI observes, or shows a toast. The
 * @Subscribe handlers take shield, delete and edit events on the main thread and act only on
 * events that match the current tag. Registration in init is paired with unregistration in
 * onCleared.
 */
package com.talmero.pcgo.dynamic.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.dynamic.DynamicSettingDialog
import com.talmero.pcgo.dynamic.R
import com.dalvenix.core.service.ServiceManager
import app.dynamic.compose.DynamicOnlyTagHolder
import app.dynamic.compose.EditPostRequestHolder
import app.config3.AppLogger
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import proto.ProtoIntentHelper
import app.rpc.WebExtCall
import app.home.ActivityService
import app.event.model.ShieldOptEvent
import app.event.model.ShieldOptResult
import org.greenrobot.eventbus.Subscribe
import ui.helper.ToastUtils
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import java.util.concurrent.atomic.AtomicBoolean
import pelbevio.nano.Common
import pelbevio.nano.WebExt

@StabilityInferred(parameters = 0)
class DynamicDetailViewModel : ViewModel() {

    companion object

    /**
     * Stays null until handleIntent sets it. It is sent as unionKey or uniqueTag in requests, and
     * it is compared by eventId, dynamicOwnerId and eventType against incoming delete and edit
     * events.
     */
    var dynamicUniTag: WebExt.DynamicOnlyTag? = null
        private set

    var from = "other"
        private set

    var isJump = false
        private set
    /**
     * Together with imGroupId, this is attached to the detail request only when the sequence is
     * above 0 and the group id is non-empty.
     */
    private var imMsgSeq = 0L
    private var imGroupId = ""
    var showPoster = true
        private set
    val detailLiveData: MutableLiveData<WebExt.UgcDetail> = MutableLiveData()
    /**
     * The first value is the isInit argument passed through unchanged, so observers can tell a
     * fresh first page from an appended one. The second value is the page's replies, or null when
     * the response carries no listReply.
     */
    val commentListLiveData: MutableLiveData<Pair<Boolean?, List<Common.CommentAndReply>?>> =
        MutableLiveData()
    /**
     * Holds the comment type, the floor reply's msgId (0 when there is no floor reply), and the
     * server response, in that order.
     */
    val commentOrReplyLiveData: MutableLiveData<Triple<Int, Long, WebExt.CommentOrReplyRes>> =
        MutableLiveData()
    /**
     * The Boolean is true for a shield event and false for an unshield event, paired with the
     * affected target id.
     */
    val shieldUserLiveData: MutableLiveData<Pair<Boolean, Long>> =
        MutableLiveData()
    /**
     * Posted true after every comment-list response, whether it failed or succeeded. It is not
     * posted when a call is rejected because a request is already in flight.
     */
    val commentListDoneLiveData: MutableLiveData<Boolean> =
        MutableLiveData()
    val commentReplyLiveData: MutableLiveData<Pair<Long, WebExt.GetCommentReplyRes>> =
        MutableLiveData()
    /**
     * Only ever written on a failed like, with the reverted value.
     */
    val likeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val dynamicDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val posterVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * An empty token asks for the first page. It is reset when isInit is true and replaced only by
     * a successful, non-null response.
     */
    private var nextPageToken = ""
    /**
     * Keeps a single comment-list request in flight at a time.
     */
    private val isRequestingComments = AtomicBoolean(false)
    var hasMore: Boolean = false
        private set
    private var sortType = 0

    init {
        // Paired with unregisterSafely in onCleared, so the registration lasts exactly as long as
        // the ViewModel.
        AppLogger.registerSafely(this)
    }

    /**
     * A commentType of 1 sends a reply: msgId, toUserId and floorsMsgId are taken from the given
     * comments, with 0 for any that are null. Any other type sends only the content and the key.
     * For example, replying to comment 42 inside floor 7 sends msgId=42 and floorsMsgId=7.
     */
    fun commentOrReply(
        commentType: Int,
        content: String,
        reply: Common.CommentAndReply?,
        floorReply: Common.CommentAndReply?
    ) {
        Logger.info(
            "HomeCommentViewModel",
            "commentOrReply commentType=$commentType,unionKey=$dynamicUniTag" +
                " msgId=${reply?.msgId},floorsMsgId=${floorReply?.msgId}"
        )
        viewModelScope.launch {
            // The dialog is shown before the request and hidden right after awaitResponse returns,
            // so it is dismissed on success, on error and on null data.
            showLoadingDialog()
            val request = WebExt.CommentOrReplyReq().apply {
                if (commentType == 1) {
                    msgId = reply?.msgId ?: 0
                    toUserId = reply?.userId ?: 0
                    floorsMsgId = floorReply?.msgId ?: 0
                }

                this.content = content
                unionKey = dynamicUniTag
            }
            val result = WebExtCall.CommentOrReplyCall(request).awaitResponse()
            hideLoadingDialog()
            if (!result.isSuccess) {
                Logger.warn(
                    "HomeCommentViewModel",
                    "commentOrReply error msg=${result.error?.message} "
                )
                // The server's message is passed along, and showCommentResultToast falls back to
                // the default failure text when it is null or empty.
                showCommentResultToast(false, commentType, result.error?.message)
                return@launch
            }
            val data = result.data

            if (data == null) {
                showCommentResultToast(false, commentType)
                Logger.info("HomeCommentViewModel", "commentOrReply data is null")
                return@launch
            }

            showCommentResultToast(true, commentType)
            // Carrying the floor msgId lets observers place the new reply under the right floor.
            commentOrReplyLiveData.postValue(
                Triple(
                    commentType,
                    floorReply?.msgId ?: 0L,
                    data
                )
            )
        }
    }

    fun loadCommentDetail() {
        Logger.info("HomeCommentViewModel", "getCommentDetailData unionKey=$dynamicUniTag")
        viewModelScope.launch {
            val request = WebExt.GetUgcDetailReq().apply {
                uniqueTag = dynamicUniTag
                // If either value is missing, the request is sent without an ImMsg.
                if (imMsgSeq > 0 && imGroupId.isNotEmpty()) {
                    imMsg = WebExt.ImMsg().apply {
                        msgSeq = imMsgSeq
                        msgGroupId = imGroupId
                    }
                }
            }
            val result = WebExtCall.GetUgcDetailCall(request).awaitResponse()
            if (!result.isSuccess) {
                Logger.info("HomeCommentViewModel", "getCommentDetailData error=${result.error}")
                ToastUtils.showText(result.error?.message)
                return@launch
            }

            val response = result.data
            // A missing response or detail ends the load silently: nothing is posted and no toast
            // is shown.
            if (response?.detail == null) {
                Logger.info("HomeCommentViewModel", "getCommentDetailData data is null")
                return@launch
            }

            Logger.info("HomeCommentViewModel", "getCommentDetailData response success=${response.detail}")
            detailLiveData.postValue(response.detail)
        }
    }

    /**
     * Pages through comments using nextPageToken. Passing isInit as null or false continues from
     * the stored token, and only true restarts from the first page.
     */
    fun loadCommentList(isInit: Boolean?, sortType: Int, isLocalLang: Boolean) {
        Logger.info(
            "HomeCommentViewModel",
            "getCommentListData unionKey=$dynamicUniTag,isInit=$isInit,nexPageToken=$nextPageToken,sortType=$sortType" +
                " ,isLocalLang=$isLocalLang"
        )
        // A call made while another is in flight returns at once, without posting to
        // commentListDoneLiveData.
        if (isRequestingComments.get()) {
            Logger.info("HomeCommentViewModel", "getCommentListData requesting")
            return
        }
        if (isInit == true) {
            nextPageToken = ""
        }
        isRequestingComments.set(true)
        viewModelScope.launch {
            val request = WebExt.GetDynamicCommentReq().apply {
                unionKey = dynamicUniTag
                // The token is read inside the coroutine when the request is built, after any
                // isInit reset above.
                nexPageToken = this@DynamicDetailViewModel.nextPageToken
                isReplayOrder = sortType
                this.isLocalLang = isLocalLang
            }
            val result = WebExtCall.GetDynamicCommentCall(request).awaitResponse()
            // The flag is cleared before the result is checked, so a failed page can be requested
            // again.
            isRequestingComments.set(false)
            commentListDoneLiveData.postValue(true)
            this@DynamicDetailViewModel.sortType = sortType
            if (!result.isSuccess) {
                Logger.info("HomeCommentViewModel", "getCommentListData error=${result.error}")
                return@launch
            }
            val data = result.data
            if (data == null) {
                Logger.info("HomeCommentViewModel", "getCommentListData data is null")
                return@launch
            }
            commentListLiveData.postValue(Pair(isInit, data.listReply?.toList()))
            // Example: the first page returns token "t1" with hasMore true, so the next call with
            // isInit false sends "t1". On error or null data, the old token and hasMore stay
            // unchanged.
            nextPageToken = data.nexPageToken
            hasMore = data.hasMore

            Logger.info("HomeCommentViewModel", "getCommentListData success data=$data")
        }
    }

    /**
     * Goes through ActivityService's commentCtrl rather than WebExtCall, passing "comment" as the
     * second argument. A null result counts as a failure.
     */
    fun likeToDynamic(isLike: Boolean) {
        Logger.info(
            "HomeCommentViewModel",
            "likeToDynamic DynamicUniTag=${dynamicUniTag} like $isLike"
        )
        viewModelScope.launch {
            val commandService = ServiceManager.getService(ActivityService::class.java)
            val result = commandService.commentCtrl.likeDynamic(
                dynamicUniTag,
                "comment",
                isLike
            )
            if (result?.isSuccess != true) {
                Logger.warn("HomeCommentViewModel", "likeToDynamic fail error=${result?.error}")
                // Setting the opposite of the requested state lets the UI undo its optimistic
                // toggle. This is a direct value assignment, which relies on viewModelScope
                // running on the main dispatcher.
                likeLiveData.value = !isLike
                ToastUtils.showText(result?.error?.message)
                return@launch
            }
            Logger.info("HomeCommentViewModel", "likeToDynamic success=${result.data}")
        }
    }

    /**
     * Nothing is published on success. The outcome is only logged, and a toast is shown on
     * failure.
     */
    fun likeToDynamicComment(commentId: Long, isLike: Boolean) {
        Logger.info("HomeCommentViewModel", "likeToDynamicComment commentId=$commentId,isLike=$isLike")
        viewModelScope.launch {
            val request = WebExt.HandleDynamicCommentLikeReq().apply {
                this.commentId = commentId
                like = isLike
            }

            val result = WebExtCall.HandleDynamicCommentLikeCall(request).awaitResponse()
            if (result.isSuccess) {
                Logger.info(
                    "HomeCommentViewModel",
                    "likeToDynamicComment success likeNum=${result.data?.nowLikeNum}"
                )
            } else {
                Logger.warn(
                    "HomeCommentViewModel",
                    "likeToDynamicComment fail error=${result.error}"
                )
                ToastUtils.showText(result.error?.message)
            }
        }
    }

    /**
     * Fetches one page of replies under msgId, using the caller's pageToken; no reply token is
     * stored in this ViewModel.
     */
    fun loadMoreCommentReplies(pageToken: String, msgId: Long) {
        Logger.info(
            "HomeCommentViewModel",
            "getCommentReplayListData msgId=$msgId,pageToken=$pageToken"
        )
        viewModelScope.launch {
            val request = WebExt.GetCommentReplyReq().apply {
                this.msgId = msgId
                nexPageToken = pageToken
            }
            val result = WebExtCall.GetCommentReplyCall(request).awaitResponse()

            if (!result.isSuccess) {
                Logger.info(
                    "HomeCommentViewModel",
                    "getCommentReplayListData error=${result.error}"
                )
                ToastUtils.showText(result.error?.message)
                return@launch
            }

            val response = result.data
            if (response == null) {
                // Unlike the detail load, a null response here shows the empty-list message.
                ToastUtils.showText(ResourceUtil.getString(R.string.dynamic_reply_list_empty))
                Logger.info("HomeCommentViewModel", "getCommentReplayListData data is null")
                return@launch
            }
            Logger.info("HomeCommentViewModel", "HomeCommentReplyViewModel success")
            // Pairing with msgId lets observers route the page to its parent comment.
            commentReplyLiveData.postValue(msgId to response)
        }
    }

    /**
     * A null Intent leaves every field at its current value.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            Logger.info("HomeCommentViewModel", "setIntent intent is null")
            return
        }
        dynamicUniTag = ProtoIntentHelper.getProto(intent, "dynamic_uni", WebExt.DynamicOnlyTag::class.java)
        // Missing extras fall back to "other", false, 0, an empty string and true respectively.
        from = intent.getStringExtra("from") ?: "other"
        isJump = intent.getBooleanExtra("jump", false)
        imMsgSeq = intent.getLongExtra("key_im_group_msg_seq", 0)
        imGroupId = intent.getStringExtra("key_im_group_id") ?: ""
        showPoster = intent.getBooleanExtra("show_poster", true)
        Logger.info(
            "HomeCommentViewModel",
            "setIntent mDynamicUniTag=$dynamicUniTag,mFrom=$from,mShowPoster=$showPoster"
        )
    }

    fun setPosterVisible(show: Boolean) {
        posterVisibleLiveData.postValue(show)
    }

    /**
     * commentType 0 selects the comment strings, and any other value selects the reply strings. A
     * null or empty errorMsg uses the default failure string, which is why the parameter defaults
     * to "".
     */
    fun showCommentResultToast(isSuccess: Boolean, commentType: Int, errorMsg: String? = "") {
        if (commentType == 0) {
            if (isSuccess) {
                ToastUtils.showText(ResourceUtil.getString(R.string.dynamic_comment_success))
            } else {
                ToastUtils.showText(errorMsg?.takeIf { it.isNotEmpty() }
                    ?: ResourceUtil.getString(R.string.dynamic_comment_fail))
            }
        } else {
            if (isSuccess) {
                ToastUtils.showText(ResourceUtil.getString(R.string.dynamic_reply_success))
            } else {
                ToastUtils.showText(errorMsg?.takeIf { it.isNotEmpty() }
                    ?: ResourceUtil.getString(R.string.dynamic_reply_fail))
            }
        }
    }

    /**
     * When no tag or detail is loaded yet, empty proto objects are passed instead. In the
     * callback, only action 0 is handled, and its data is cast to Boolean.
     */
    fun showSettingDialog(context: Context) {
        DynamicSettingDialog.show(
            ActivityUtil2.getFragmentActivity(context),
            dynamicUniTag ?: WebExt.DynamicOnlyTag(),
            detailLiveData.value?.commonModule ?: WebExt.UgcCommonModule()
        ) { action, data ->
            if (action == 0) {
                // canComment is changed on the current detail object itself, and then that same
                // object is re-posted so observers are notified.
                detailLiveData.value?.commonModule?.canComment = data as Boolean
                detailLiveData.postValue(detailLiveData.value)
            }
        }
    }

    /**
     * Sets up a cancelable loading tip with a 30_000 ms countdown on the foreground activity.
     */
    private fun showLoadingDialog() {
        val bundle = Bundle().apply {
            putString("common_loding_content", ResourceUtil.getString(R.string.dynamic_loading))
            putBoolean("common_loding_is_countdown", true)
            putBoolean("common_loding_is_cancelable", true)
            putLong("common_loding_countdown", 30_000)
        }
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
    }

    private fun hideLoadingDialog() {
        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShieldUserEvent(event: ShieldOptEvent) {
        Logger.info("HomeCommentViewModel", "onShieldUserEvent optBean=${event.optBean}")
        // A targetId of 0 is treated as invalid and ignored.
        if (event.optBean.targetId == 0L) {
            Logger.warn("HomeCommentViewModel", "targetId==0 return!!")
            return
        }
        shieldUserLiveData.postValue(Pair(true, event.optBean.targetId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnShieldUserEvent(event: ShieldOptResult) {
        Logger.info("HomeCommentViewModel", "onUnShieldUserEvent optBean=${event.optBean}")
        if (event.optBean.targetId == 0L) {
            Logger.warn("HomeCommentViewModel", "targetId==0 return!!")
            return
        }
        // Mirrors onShieldUserEvent but posts false, so observers can restore the user's content.
        shieldUserLiveData.postValue(Pair(false, event.optBean.targetId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicTopicDeleteEvent(event: DynamicOnlyTagHolder) {
        Logger.info("HomeCommentViewModel", "onDynamicTopicDeleteEvent tag=${event.tag}")
        dynamicUniTag?.let {
            if (it.eventId == event.tag.eventId &&
                it.dynamicOwnerId == event.tag.dynamicOwnerId &&
                it.eventType == event.tag.eventType
            ) {
                dynamicDeletedLiveData.postValue(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicEditEvent(event: EditPostRequestHolder) {
        Logger.info("HomeCommentViewModel", "onDynamicEditEvent tag=${event.req}")
        dynamicUniTag?.let {
            if (it.eventId == event.req.uniqueTag.eventId &&
                it.dynamicOwnerId == event.req.uniqueTag.dynamicOwnerId &&
                it.eventType == event.req.uniqueTag.eventType
            ) {
                Logger.info("HomeCommentViewModel", "onDynamicEditEvent hasSameTag")
                loadCommentDetail()
            }
        }
    }
}
