/*
 * Turns chat-room and IM events into analytics reports, fetching the ReportHub service through
 * getService on every call. Most methods build a ReportParams with a fixed event id, fill it with
 * string params, and pass it to reportEntryWithCompass or reportEntry. The rest call report with
 * an event name and, in some cases, a map of values. When a caller gives no ids, the chat room,
 * channel and community ids come from the group module's current group through getChatRoomId,
 * getChannelId and getCommunityId. Those getters return 0 when no group is current. The object
 * keeps no state of its own, so the result of each call depends only on its arguments and on
 * whichever group is current at that moment.
 */
package im.chatroom.report

import androidx.collection.ArrayMap
import app.im4.GroupService
import app.im.message.MessageDisplayHelper
import app.report.ReportHub
import app.report.ReportParams
import app.user.ctrl.UserService2 as UserService
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.service.ServiceManager.getService
import com.tencent.imsdk.v2.V2TIMConversation

object ChatRoomReporter {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: ChatRoomReporter get() = this

    /**
     * Sends the follow flag as the text true or false through reportWithCompass, using a plain
     * ArrayMap instead of ReportParams.
     */
    fun reportImportFriendsFollow(isFollow:Boolean){
        val params = ArrayMap<String, String>()
        params["follow"] = isFollow.toString()
        getService(ReportHub::class.java).reportWithCompass("dy_im_import_friends_follow_click",params)
    }

    fun reportChatRoomInTime(time: Long, reportBase: ChatRoomReportBase) {
        // A zero or negative duration is dropped without any report, and the ids come from the
        // passed reportBase rather than from the current group.
        if (time <= 0) {
            return
        }
        ReportParams("chat_room_in_time").apply {
            putParam("chat_room_id", reportBase.chatRoomId.toString())
            putParam("community_id", reportBase.communityId.toString())
            putParam("channel_id", reportBase.channelId.toString())
            putParam("time", time.toString())

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportJoinGroup(
        chatRoomId: Long,
        chatRoomName: String,
        communityId: Int,
        channelId: Long,
        codeStr: String
    ) {
        // Sends two reports: the entry event, then trackChatRoom on the hub's appsFlyerReport with
        // only the room name.
        ReportParams("dy_join_group").apply {
            putParam("chat_room_id", chatRoomId.toString())
            putParam("chat_room_name", chatRoomName)
            putParam("community_id", communityId.toString())
            putParam("channel_id", channelId.toString())
            putParam("result", codeStr)

            getService(ReportHub::class.java).reportEntryWithCompass(this)
            getService(ReportHub::class.java).appsFlyerReport.trackChatRoom(chatRoomName)
        }
    }

    fun reportQuitGroup(
        chatRoomId: Long,
        chatRoomName: String,
        communityId: Int,
        channelId: Long,
        codeStr: String
    ) {
        // Carries the same fields as reportJoinGroup under dy_quit_group, but without the
        // trackChatRoom call.
        ReportParams("dy_quit_group").apply {
            putParam("chat_room_id", chatRoomId.toString())
            putParam("chat_room_name", chatRoomName)
            putParam("community_id", communityId.toString())
            putParam("channel_id", channelId.toString())
            putParam("result", codeStr)

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportChatRoomRecall() {
        // Every id is read from the current group, so a recall reported while no group is current
        // carries 0 for all three.
        ReportParams("chat_room_recall").apply {
            putParam("chat_room_id", getChatRoomId().toString())
            putParam("community_id", getCommunityId().toString())
            putParam("channel_id", getChannelId().toString())
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportChatSig(code: String) {
        ReportParams("dy_chat_sig").apply {
            putParam("code", code)
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportChatSigFail(errorCode: String) {
        ReportParams("dy_chat_sig_fail").apply {
            putParam("code", errorCode)
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportSingleSendResult(code: Int, isStart: Boolean = false) {
        ReportParams("dy_im_single_send_result").apply {
            // isStart takes priority over code: (0, true) gives start, (0, false) gives success,
            // and (5, false) gives error; the raw code is sent in every case.
            putParam("status", if (isStart) "start" else if (code == 0) "success" else "error")
            putParam("code", code.toString())

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportStartDice(chatRoomId: Long) {
        ReportParams("chat_room_start_dice").apply {
            putParam("chat_room_id", chatRoomId.toString())
            // The chat room id comes from the caller, while channel and community are read from
            // the current group on their own.
            putParam("channel_id", getChannelId().toString())
            putParam("community_id", getCommunityId().toString())
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportSystemMsgImpress(msgId: Long, msgType: Int) {
        ReportParams("im_chat_system_msg_impress").apply {
            putParam("msgId", msgId.toString())
            putParam("msgType", msgType.toString())
            // Goes through reportEntry rather than reportEntryWithCompass, and its keys are
            // camelCase, unlike the other events.
            getService(ReportHub::class.java).reportEntry(this)
        }
    }

    /** "Reply" chosen on a message's long-press menu. */
    fun reportOperate(communityId: String?) {
        ReportParams("chat_room_msg_operate").apply {
            putParam("chat_room_id", getChatRoomId().toString())
            // A null communityId falls back to the current group's community id, and this event
            // sends no channel id.
            putParam("community_id", communityId ?: getCommunityId().toString())
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    /** A manager recalled a message from its long-press menu. */
    fun reportManageMessage() {
        ReportParams("chat_room_manage_msg").apply {
            putParam("chat_room_id", getChatRoomId().toString())
            putParam("community_id", getCommunityId().toString())
            putParam("channel_id", getChannelId().toString())
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportSetTopping() {
        ReportParams("chat_room_set_topping").apply {
            putParam("chat_room_id", getChatRoomId().toString())
            putParam("community_id", getCommunityId().toString())
            putParam("channel_id", getChannelId().toString())

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    /**
     * Each of these three getters reads the current group again on every call and returns 0 when
     * there is none.
     */
    fun getChannelId() =
        getService(GroupService::class.java).groupModule.getCurrentGroup()?.getChannelId() ?: 0L

    fun getCommunityId() =
        getService(GroupService::class.java).groupModule.getCurrentGroup()?.getCommunityId() ?: 0

    fun getChatRoomId() =
        getService(GroupService::class.java).groupModule.getCurrentGroup()?.getChatRoomId() ?: 0L

    /**
     * 申请加群人数统计
     */
    fun reportApplyJoinGroupNum(chatRoomId: Long) {
        // Looks up the group by the given chatRoomId instead of using the current group; if the
        // module or the group info is null, nothing is reported.
        val communityData = getService(GroupService::class.java).groupModule?.getGroupInfo(chatRoomId)
        // The user id is read before the null check, so it is fetched even when no report follows.
        val userId = getService(UserService::class.java).userSession.userInfo.userId
        communityData?.let {
            ReportParams("im_apply_join_group_num").apply {
                putParam("user_id", userId.toString())
                putParam("chat_room_id", chatRoomId.toString())
                putParam("community_id", communityData.getCommunityId().toString())
                getService(ReportHub::class.java).reportEntryWithCompass(this)
            }
        }
    }

    fun reportRoomEmoji(chatRoomId: Long) {
        // Each reportRoom method sends a bare event and then dy_im_channel_room, whose from field
        // repeats that event name; the map values stay Long and Int rather than strings.
        getService(ReportHub::class.java).report("dy_im_room_emoji")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_emoji",
                "chat_room_id" to chatRoomId,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomImg(chatRoomId: Long) {
        getService(ReportHub::class.java).report("dy_im_room_img")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_img",
                "chat_room_id" to chatRoomId,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomText(chatRoomId: Long) {
        // Unlike the other room methods, the text variant sends no channel_id or community_id in
        // its second event.
        getService(ReportHub::class.java).report("dy_im_room_text")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf("from" to "dy_im_room_text", "chat_room_id" to chatRoomId)
        )
    }

    fun reportRoomSendReplyClick(chatRoomId: Long) {
        getService(ReportHub::class.java).report("dy_im_room_send_reply_click")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_send_reply_click",
                "chat_room_id" to chatRoomId,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomSendAll(conversationId: String, msgType: Int) {
        getService(ReportHub::class.java).report("dy_im_room_send_all")
        // Here chat_room_id comes from the current group rather than from a parameter, and id
        // carries the conversation id.
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_send_all",
                "id" to conversationId,
                "chat_room_id" to getChatRoomId(),
                "msg_type" to msgType,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomSend(chatRoomId: Long) {
        getService(ReportHub::class.java).report("dy_im_room_send")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_send",
                "chat_room_id" to chatRoomId,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomSendReply(chatRoomId: Long) {
        getService(ReportHub::class.java).report("dy_im_room_send_reply")
        getService(ReportHub::class.java).report(
            "dy_im_channel_room",
            mapOf(
                "from" to "dy_im_room_send_reply",
                "chat_room_id" to chatRoomId,
                "channel_id" to getChannelId(),
                "community_id" to getCommunityId()
            )
        )
    }

    fun reportRoomSendResult(chatRoomId: Long, code: Int, isStart: Boolean = false) {
        ReportParams("dy_im_room_send_result").apply {
            // Follows the same status rule as reportSingleSendResult: isStart wins, then code 0
            // means success and any other code means error.
            val status = if (isStart) "start" else if (code == 0) "success" else "error"
            putParam("chat_room_id", chatRoomId.toString())
            putParam("status", status)
            putParam("code", code.toString())

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportChatSend(isGroup: Boolean, conversationId: String, msgType: Int) {
        // isGroup only chooses the event id; the chat room, channel and community ids come from
        // the current group even for a single chat.
        val eventId =
            if (isGroup) "dy_im_chat_room_send" else "dy_im_chat_single_send"
        ReportParams(eventId).apply {
            putParam("chat_id", conversationId)
            putParam("chat_room_id", getChatRoomId().toString())
            putParam("msg_type", msgType.toString())
            putParam("channel_id", getChannelId().toString())
            putParam("community_id", getCommunityId().toString())

            getService(ReportHub::class.java).reportEntry(this)
        }
    }

    fun reportJoinCommunity(
        result: String,
        communityId: Int,
        imGroupID: String,
        code: Int? = null,
        msg: String? = null
    ) {
        ReportParams("dy_im_join_community").apply {
            putParam("im_group_id", imGroupID)
            putParam("community_id", communityId.toString())
            putParam("result", result)
            // A null code or msg becomes the text null through Kotlin's nullable toString, so both
            // keys are always sent.
            putParam("code", code.toString())
            putParam("msg", msg.toString())

            getService(ReportHub::class.java).reportEntry(this)
        }
    }

    /**
     * 公屏发送消息
     */
    fun reportChatRoomDeclare(messageChat: MessageChat<*>) {
        // Only group conversations are reported; any other conversation type returns with no
        // report.
        if (messageChat.conversationType != V2TIMConversation.V2TIM_GROUP) {
            return
        }
        // Images are checked before emoji, and any other message sends its own text content as the
        // message value.
        val type = when {
            messageChat.isImageChat() -> "image"
            messageChat.isEmojiChat() -> "emoji"
            else -> MessageDisplayHelper.getTextContent(messageChat.message)
        }

        ReportParams("chat_room_declare").apply {
            putParam("chat_room_id", getChatRoomId().toString())
            putParam("community_id", getCommunityId().toString())
            putParam("channel_id", getChannelId().toString())
            putParam("message", type)

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    /**
     * 发送给好友
     */
    fun reportFriendChat(friendName: String) {
        ReportParams("dy_im_chat_friend").apply {
            putParam("name", friendName)
            getService(ReportHub::class.java).reportEntry(this)
        }
    }

    /**
     * Sends any event id the caller chooses through report, with no parameters.
     */
    fun reportEvent(eventId: String) {
        getService(ReportHub::class.java).report(eventId)
    }

    /**
     * result defaults to 1 when the caller passes none.
     */
    fun reportGuessDice(chatRoomId: Long, result: Int = 1) {
        ReportParams("chat_room_guess_dice").apply {
            putParam("chat_room_id", chatRoomId.toString())
            putParam("result", result.toString())
            putParam("channel_id", getChannelId().toString())
            putParam("community_id", getCommunityId().toString())
            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportHomeActivityNotify() {
        getService(ReportHub::class.java).report("dy_im_home_activity_notify")
    }

    fun reportHomeCommentNotify() {
        getService(ReportHub::class.java).report("dy_im_home_comment_notify")
    }

    fun reportJoinThreshold(chatRoomId: Long) {
        // Uses the same group lookup as reportApplyJoinGroupNum but sends no user id; if the group
        // info is missing, nothing is reported.
        val communityData = getService(GroupService::class.java).groupModule?.getGroupInfo(chatRoomId)
        communityData?.let {
            ReportParams("im_join_group_threshold").apply {
                putParam("chat_room_id", chatRoomId.toString())
                putParam("community_id", communityData.getCommunityId().toString())
                getService(ReportHub::class.java).reportEntryWithCompass(this)
            }
        }
    }

    fun reportImLogin(code:String){
        // The code is sent as given; failures are reported by reportImLoginFail under a separate
        // event id.
        ReportParams("dy_chat_im_login").apply {
            putParam("code",code)

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun reportImLoginFail(errorCode:String){
        ReportParams("dy_chat_im_login_fail").apply {
            putParam("code",errorCode)

            getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }
}
