/*
 * Drives a chat input panel: it decides which features apply to the current input type, builds
 * text, emoji and dice messages, and routes each message to the matching view model for sending.
 * The input type is the count field of the activity's ChatInputViewModel and is read again on each
 * call, so methods that need the activity return early or fall back when the view has none. A
 * successful join-chat-room event for input type 1 stores the current group and builds an
 * interceptor chain. After that, messages sent through sendBaseMessage or sendUnlessFiltered must
 * pass the chain, and slow-mode tips are refreshed after each send. A dice game takes two RPC
 * steps in the panel view model's coroutine scope: query the price, then start a game and post its
 * uuid as a custom message.
 */
package app.im.chatinput

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.im.MessageHelper
import imservice.ImServiceProvider
import app.im.interceptor.InterceptorChain
import app.im.interceptor.JoinCommunityInterceptor
import app.im.interceptor.LimitFrequencyInterceptor
import app.im.interceptor.SlowModeInterceptor
import app.im.message.AtUserHelper as GroupAtHelper
import app.im.message.MessageDisplayHelper
import app.im.util.ImUserUtil
import app.im4.GroupInfo
import app.im4.GroupService
import app.config.AppComponent
import app.presenter.BaseOuterPresenter
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import app.ui.ViewModelUtils
import app.util.GroupInfoProvider
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import chat.dialog.DialogChatItem
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomEmoji
import com.talmero.pcgo.im.api.data.custom.CustomEmojiSend
import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.api.event.EmojiClickEvent
import imevent.ChatRoomEnterResultEvent as JoinChatRoomEvent
import com.talmero.pcgo.im.ui.common.ChatInputViewModel
import com.talmero.pcgo.im.ui.msgcenter.model.ChatSysAssistantMsgViewModel
import com.dalvenix.core.data.exception.DataException
import log.Logger
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMMessage
import im.chatroom.report.ChatRoomReporter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ChatRoomExt
import app.user.ctrl.UserService2
import im.event.PayloadHolder

class ChatInputPresenter : BaseOuterPresenter<ChatInputActions>() {
    /**
     * Set by setGroupAtHelper. sendTextMessage dereferences it with !!, so it must be set before
     * any text send. onJoinChatRoomEvent updates its group and community ids only if it is already
     * set.
     */
    private var groupAtHelper: GroupAtHelper? = null
    /**
     * Null until a successful join event arrives for input type 1. While it is null, slow-mode
     * tips are hidden, the dice conversation id is an empty string and the dice report uses 0.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * Resolved from the view's activity on first use by the dice calls. LazyThreadSafetyMode.NONE
     * skips locking, so a first access from two threads at once could build it twice.
     */
    private val panelViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getActivityViewModel(
            ActivityUtil2.getActivity(view),
            ImMessagePanelViewModel::class.java
        )
    }
    /**
     * Null until the join event builds it. A null chain lets every message through in
     * sendUnlessFiltered and queryStartDiceParam.
     */
    private var messageInterceptor: InterceptorChain? = null

    /**
     * Keeps the base request handling and adds only a log line on response and on failure.
     * queryGameDiceParams awaits it as a ContinueResult.
     */
    class GameDiceParamsCall(params: ChatRoomExt.ReqGameDiceParamsReq) :
        ChatRoomRpcRequest.ReqGameDiceParamsRequest(params) {
        override fun onResponse(response: ChatRoomExt.ReqGameDiceParamsRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                "ChatInputPresenter",
                "queryGameDiceParams rsp $response",
                321,
                "_ChatInputPresenter.kt"
            )
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(
                "ChatInputPresenter",
                "queryGameDiceParams dataException $dataException",
                326,
                "_ChatInputPresenter.kt"
            )
        }
    }

    /**
     * Same pattern as GameDiceParamsCall, for the request that starts a new dice game; awaited by
     * startNewGameDice.
     */
    class StartNewGameDiceCall(params: ChatRoomExt.StartNewGameDiceReq) :
        ChatRoomRpcRequest.StartNewGameDiceRequest(params) {
        override fun onResponse(response: ChatRoomExt.StartNewGameDiceRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                "ChatInputPresenter",
                "startDiceGame rsp $response",
                358,
                "_ChatInputPresenter.kt"
            )
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(
                "ChatInputPresenter",
                "startDiceGame dataException $dataException",
                363,
                "_ChatInputPresenter.kt"
            )
        }
    }

    /**
     * Decides by input type whether image sending is offered. Type 1 reads the group stub and
     * allows images only for room types 7 or 6, and then only when the group's own flag is on.
     * Type 3 is always true. Any other type, a missing activity or a missing stub gives false.
     */
    fun isShowImg(): Boolean {
        val activity = ActivityUtil2.getActivity(this.view) ?: run {
            Logger.warn(
                "ChatInputPresenter",
                "checkSupportSendImage activity = null, return",
                206,
                "_ChatInputPresenter.kt"
            )
            return false
        }
        val chatInputViewModel = ViewModelUtils.getActivityViewModel(
            activity,
            ChatInputViewModel::class.java
        )
        val i = chatInputViewModel.count
        return when (i) {
            1 -> {
                val groupStub = GroupInfoProvider.getGroupInfo(this.view) ?: run {
                    Logger.warn(
                        "ChatInputPresenter",
                        "checkSupportSendImage, groupStub = null, return",
                        214,
                        "_ChatInputPresenter.kt"
                    )
                    return false
                }
                val roomType = groupStub.getRoomType()
                if (roomType == 7 || roomType == 6) {
                    val sendImgValue = groupStub.isSendImgEnabled()
                    Logger.info(
                        "ChatInputPresenter",
                        "isSupportSendImgOff roomType:$roomType, sendImgValue:$sendImgValue",
                        224,
                        "_ChatInputPresenter.kt"
                    )
                    sendImgValue
                } else {
                    Logger.info(
                        "ChatInputPresenter",
                        "isSupportSendImgOff roomType:$roomType is unknow, return false",
                        220,
                        "_ChatInputPresenter.kt"
                    )
                    false
                }
            }
            2 -> {
                // Type 2 tests bit 4 of the remote config value: 5 has that bit set and gives
                // true, while 3 does not and gives false.
                val chatSendImgOnOff = (ServiceManager.getService(AppComponent::class.java))
                    .getDyConfigCtrl().getLongValue("chat_send_img_onoff")
                Logger.infoFormat(
                    "ChatInputPresenter",
                    "isSupportSendImgOff flag:%d, sendImgValue:%d",
                    arrayOf<Any>(4L, chatSendImgOnOff),
                    231,
                    "_ChatInputPresenter.kt"
                )
                (chatSendImgOnOff and 4L) == 4L
            }
            3 -> true
            else -> false
        }
    }

    /**
     * Converts a raw SDK message, passing the panel's messageCount and draftText (empty string
     * when null) to the converter. Returns null when there is no activity or when the converter's
     * result is not a MessageChat.
     */
    fun convertToMessageChat(tIMMessage: V2TIMMessage): MessageChat<*>? {
        var messageChat: Any? = null
        val activity = ActivityUtil2.getActivity(this.view)
        if (activity != null) {
            val panelViewModel =
                ViewModelUtils.getActivityViewModel(activity, ImMessagePanelViewModel::class.java)
            messageChat = ServiceManager.getService(ImServiceProvider::class.java)
                .imMsgConverterCtrl()
                .convertWithConversation(
                    tIMMessage,
                    panelViewModel.messageCount,
                    panelViewModel.draftText ?: ""
                )
            if (messageChat !is MessageChat<*>) {
                return null
            }
        }
        // Here messageChat is either still null (no activity) or already checked to be a
        // MessageChat, so the cast cannot fail.
        return messageChat as MessageChat<*>?
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chain exists only after a successful join event, so without one there is nothing to
        // clear.
        if (this.messageInterceptor != null) {
            this.messageInterceptor!!.clearInterceptors()
        }
    }

    /**
     * Returns -1 when the view has no activity. No branch in isShowImg or sendMessage handles -1,
     * and onEmojiClick compares it against the event's input type.
     */
    fun getInputType(): Int {
        val activity = ActivityUtil2.getActivity(this.view) ?: return -1
        return ViewModelUtils.getActivityViewModel(
            activity,
            ChatInputViewModel::class.java
        ).count
    }

    // Runs the block only when no interceptor rejects the message.
    fun sendUnlessFiltered(baseMsg: ImBaseMsg? = null, functionBlock: () -> Unit) {
        val interceptor = this.messageInterceptor
        // intercept returning true means the message is rejected and the block is skipped. A null
        // baseMsg is still run through the chain.
        if (interceptor == null || !interceptor.intercept(baseMsg)) {
            functionBlock()
        }
    }

    /**
     * True only when the view's group info exists and its room type is 4. The input type is not
     * checked.
     */
    fun isFamilyChat(): Boolean {
        val info = GroupInfoProvider.getGroupInfo(this.view)
        return info != null && 4 ==
                info.getRoomType()
    }

    fun isGroupChat(): Boolean {
        return getInputType() == 1
    }

    /**
     * Suspends until the RPC finishes. The result carries either data or an error.
     */
    suspend fun queryGameDiceParams(): ContinueResult<ChatRoomExt.ReqGameDiceParamsRes> {
        return GameDiceParamsCall(ChatRoomExt.ReqGameDiceParamsReq()).awaitResponse()
    }

    fun queryStartDiceParam() {
        Logger.info(
            "ChatInputPresenter",
            "queryStartDiceParam",
            301,
            "_ChatInputPresenter.kt"
        )
        // The same gate as sendUnlessFiltered with a null message. A rejection skips the price
        // query without any toast from this method.
        if (this.messageInterceptor == null || !this.messageInterceptor!!.intercept(null as ImBaseMsg?)) {
            panelViewModel.viewModelScope.launch {
                val queryGameDiceParams = queryGameDiceParams()
                Logger.info(
                    "ChatInputPresenter",
                    "queryStartDiceParam result isSuccess " + queryGameDiceParams.isSuccess,
                    305,
                    "_ChatInputPresenter.kt"
                )
                if (queryGameDiceParams.isSuccess) {
                    // The price falls back to 0 when the response data is null.
                    view?.setStartDicePrice(((queryGameDiceParams.getData() as ChatRoomExt.ReqGameDiceParamsRes?)?.price ?: 0))
                } else {
                    ToastUtils.showRes(R.string.dice_request_failed)
                }
            }
        }
    }

    /**
     * Sets status 1 before dispatch, then picks the sender by input type. Types 1 and 2 both go
     * through the activity's ImMessagePanelViewModel. Type 1 also reports a room-wide send and
     * reports the chat send with true, while type 2 reports it with false. Type 3 hands the raw
     * V2TIMMessage to ChatSysAssistantMsgViewModel. Any other type only gets its status set. This
     * method does not consult the interceptor chain.
     */
    fun sendMessage(baseMessage: ImBaseMsg) {
        val activity = ActivityUtil2.getActivity(this.view) ?: return
        val chatInputViewModel = ViewModelUtils.getActivityViewModel(
            activity,
            ChatInputViewModel::class.java
        )
        val v2TIMMessage = baseMessage.message
        baseMessage.status = 1
        val i = chatInputViewModel.count
        if (i == 1) {
            val conversationId = ViewModelUtils.getActivityViewModel(
                activity,
                ImMessagePanelViewModel::class.java
            )
            conversationId.sendMessage(baseMessage)
            ChatRoomReporter.reportRoomSendAll(
                baseMessage.conversationId,
                baseMessage.messageType
            )
            ChatRoomReporter.reportChatSend(
                true,
                baseMessage.conversationId,
                baseMessage.messageType
            )
        } else if (i != 2) {
            if (i == 3) {
                (ViewModelUtils.getActivityViewModel(
                    activity,
                    ChatSysAssistantMsgViewModel::class.java
                )).sendMessage(v2TIMMessage, activity)
            }
        } else {
            val conversationId2 = ViewModelUtils.getActivityViewModel(
                activity,
                ImMessagePanelViewModel::class.java
            )
            conversationId2.sendMessage(baseMessage)
            ChatRoomReporter.reportChatSend(
                false,
                baseMessage.conversationId,
                baseMessage.messageType
            )
        }
    }

    /**
     * Builds a custom dice message holding the game uuid and the current user id, addressed to the
     * stored group's conversation, and sends it straight through sendMessage. A null or empty uuid
     * shows the failure toast. A null built message returns with no toast.
     */
    fun sendStartDiceMessage(diceUUid: String?) {
        Logger.info(
            "ChatInputPresenter",
            "sendStartDiceTIMMessage diceUUid $diceUUid",
            369,
            "_ChatInputPresenter.kt"
        )
        if (diceUUid != null && diceUUid.length != 0) {
            val userId = (ServiceManager.getService(UserService2::class.java))
                .userSession.userInfo.userId
            // Falls back to an empty conversation id when no group has been stored by the join
            // event.
            val convId = this.groupInfo?.getConversationId() ?: ""
            val baseMessage = ServiceManager.getService(ImServiceProvider::class.java)
                .imMsgConverterCtrl().createCustomMessage(
                    convId, 2, (
                        CustomMessageDice(
                            diceUUid,
                            userId
                        )
                        )
                )
            if (baseMessage != null) {
                sendMessage(baseMessage)
                // Slow-mode tips are refreshed after the dispatch, just as in sendBaseMessage.
                checkAndShowSlowModeTips()
                return
            }
            return
        }
        ToastUtils.showRes(R.string.dice_request_failed)
    }

    /**
     * Rejects input that is empty or made only of newlines: for "\n\n" the string with newlines
     * removed is empty, so the method toasts and returns false. Otherwise it builds reply content
     * from messageWrapperInfo with the current group id (0 when there is none), collects at-users
     * and builds the SDK text message. It then converts and sends that message through
     * sendBaseMessage. It returns false only when conversion yields null.
     */
    fun sendTextMessage(inputText: CharSequence, messageWrapperInfo: DialogChatItem? = null): Boolean {
        return if (!TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(
                inputText.toString().replace(
                    "\n",
                    ""
                )
            ) && !TextUtils.equals(inputText, "\n")
        ) {
            val currentGroup = GroupInfoProvider.getGroupInfo(this.view)
            val replyToGroupContent = MessageDisplayHelper.buildReply(
                messageWrapperInfo,
                (if (currentGroup == null) 0L else currentGroup.getGroupId())
            )
            // Throws if setGroupAtHelper has not been called yet.
            val atUsers = MessageDisplayHelper.collectAtUsers(
                messageWrapperInfo,
                this.groupAtHelper!!
            )
            val buildTextMessage =
                MessageHelper.buildTextMessage(inputText.toString(), replyToGroupContent, atUsers)
            val convertToMessageChat = convertToMessageChat(buildTextMessage) ?: return false
            sendBaseMessage(convertToMessageChat)
        } else {
            ToastUtils.showText(ResourceUtil.getString(R.string.input_text_empty))
            false
        }
    }

    fun setGroupAtHelper(groupAtHelper: GroupAtHelper) {
        this.groupAtHelper = groupAtHelper
    }

    /**
     * startDicePrice is only logged; the start request is sent empty. On success the returned uuid
     * goes to sendStartDiceMessage, and the start is reported with the chat room id, or 0 without
     * a group. On failure the error message is toasted. The interceptor chain is not consulted
     * here.
     */
    fun startDice(startDicePrice: Int) {
        Logger.info(
            "ChatInputPresenter",
            "startDice startDicePrice $startDicePrice",
            339,
            "_ChatInputPresenter.kt"
        )
        panelViewModel.viewModelScope.launch {
            val startNewGameDice = startNewGameDice()
            Logger.info(
                "ChatInputPresenter",
                "showStartDiceDialog result isSuccess " + startNewGameDice.isSuccess,
                342,
                "_ChatInputPresenter.kt"
            )
            if (startNewGameDice.isSuccess) {
                sendStartDiceMessage((startNewGameDice.getData() as ChatRoomExt.StartNewGameDiceRes?)?.uuid)
                ChatRoomReporter.reportStartDice(
                    (if (this@ChatInputPresenter.groupInfo == null) 0L else this@ChatInputPresenter.groupInfo!!.getChatRoomId())
                )
            } else {
                ToastUtils.showText(startNewGameDice.getError()?.message)
            }
        }
    }

    suspend fun startNewGameDice(): ContinueResult<ChatRoomExt.StartNewGameDiceRes> {
        return StartNewGameDiceCall(ChatRoomExt.StartNewGameDiceReq()).awaitResponse()
    }

    /**
     * Returns true whether the chain let the message through or rejected it, so callers cannot
     * tell the two cases apart.
     */
    fun sendBaseMessage(baseMsg: ImBaseMsg): Boolean {
        sendUnlessFiltered(baseMsg) {
            sendMessage(baseMsg)
            checkAndShowSlowModeTips()
        }
        return true
    }

    /**
     * Acts only when the event's input type matches this presenter's, so a panel ignores clicks
     * meant for another input type. Click type 1 passes the emojicon to the view, click type 2
     * sends a custom emoji at once, and other click types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmojiClick(emojiClick: EmojiClickEvent?) {
        if (emojiClick != null && getInputType() == emojiClick.inputType) {
            if (emojiClick.clickType == 1) {
                view?.sendEmojicon(emojiClick.emojicon)
            } else if (emojiClick.clickType == 2) {
                sendCustomEmoji(emojiClick.customEmoji)
            }
        }
    }

    /**
     * On success with input type 1, replaces groupInfo with GroupService's current group. It then
     * builds a new chain of join-community, frequency-limit and slow-mode interceptors in that
     * order. The !! dereferences require getCurrentGroup to return a non-null group here. Failed
     * events and other input types only log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinChatRoomEvent(event: JoinChatRoomEvent) {
        if (!event.isSuccess) {
            Logger.warn(
                "ChatInputPresenter",
                "onJoinChatRoomEvent return, cause faild",
                95,
                "_ChatInputPresenter.kt"
            )
        } else if (isGroupChat()) {
            Logger.info(
                "ChatInputPresenter",
                "onJoinChatRoomEvent",
                104,
                "_ChatInputPresenter.kt"
            )
            this.groupInfo = ServiceManager.getService(GroupService::class.java).getGroupModule().getCurrentGroup()
            this.messageInterceptor = InterceptorChain()
            this.messageInterceptor!!.addInterceptor(JoinCommunityInterceptor(this.groupInfo!!))
            this.messageInterceptor!!.addInterceptor(LimitFrequencyInterceptor())
            this.messageInterceptor!!.addInterceptor(SlowModeInterceptor(this.groupInfo!!))
            (view)?.resetInput()
            // groupInfo was already dereferenced with !! above, so the fallbacks to 0 are not
            // reached on this path.
            val groupId = if (this.groupInfo == null) 0L else this.groupInfo!!.getChatRoomId()
            if (this.groupAtHelper != null) {
                this.groupAtHelper!!.setGroupId(groupId)
                this.groupAtHelper!!.setCommunityId(
                    if (this.groupInfo == null) 0 else this.groupInfo!!.getCommunityId()
                )
            }
        } else {
            Logger.warn(
                "ChatInputPresenter",
                "onJoinChatRoomEvent return, cause isnt GroupChat",
                101,
                "_ChatInputPresenter.kt"
            )
        }
    }

    /**
     * Forwards the event payload to the view as the current reply target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplyAction(event: PayloadHolder) {
        view?.setReplyTarget(event.payload)
    }

    /**
     * Builds a custom emoji-send message from the emoji's id and catalog id (as Long) and an empty
     * third field, and passes the panel's draftText and messageCount to createCustomMessage. It
     * then sends the message through the chain with sendBaseMessage. Nothing happens without an
     * activity, and a null built message throws at the !!.
     */
    fun sendCustomEmoji(customEmoji: CustomEmoji) {
        val activity = ActivityUtil2.getActivity(this.view)
        if (activity != null) {
            val panelViewModel =
                ViewModelUtils.getActivityViewModel(activity, ImMessagePanelViewModel::class.java)
            val convId = panelViewModel.draftText ?: ""
            val messageChat =
                ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl()
                    .createCustomMessage(
                        convId,
                        panelViewModel.messageCount,
                        (CustomEmojiSend(
                            customEmoji.getId().toLong(),
                            customEmoji.getCatalogId().toLong(), ""
                        ))
                    )
            sendBaseMessage(messageChat!!)
        }
    }

    /**
     * Hides the tips when ImUserUtil.isOnlineOrBusy reports true for the group. Otherwise it
     * prefers the server's remaining seconds and falls back to the configured seconds when the
     * remaining value is 0. For example, surplusTime 0 with secondTime 30 gives 30000 ms, and
     * surplusTime 12 gives 12000 ms. A result of zero or less, which includes a missing slow-mode
     * info, hides the tips.
     */
    fun checkAndShowSlowModeTips() {
        val canSlowMode = !ImUserUtil.isOnlineOrBusy(this.groupInfo)
        var slowTime = 0L
        Logger.info(
            "ChatInputPresenter",
            "checkAndShowSlowModeTipsView canSlowMode:$canSlowMode",
            275,
            "_ChatInputPresenter.kt"
        )
        if (!canSlowMode) {
            view?.showSlowModeTipsView(false)
            return
        }
        val slowModeInfo = groupInfo?.getSlowMode()
        val slowTime4Server: Int = slowModeInfo?.surplusTime ?: 0
        slowTime = if (slowTime4Server == 0) {
            (groupInfo?.getSlowMode()?.secondTime ?: 0).toLong()
        } else {
            slowTime4Server.toLong()
        }
        val targetMillis = slowTime * 1000L
        Logger.debug(
            "ChatInputPresenter",
            "checkAndShowSlowModeTipsView slowTime:$targetMillis",
            287,
            "_ChatInputPresenter.kt"
        )
        if (targetMillis <= 0) {
            view?.showSlowModeTipsView(false)
        } else {
            view?.showSlowModeTipsView(true, targetMillis)
        }
    }
}
