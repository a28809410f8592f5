/*
 * Wires a message bubble's interactions as soon as it is constructed. The init block builds one
 * DialogChatItem describing the message and hands that same object to every click and long-click
 * listener. Long-pressing the bubble views or the image, tapping the attitude bar's plus button,
 * or tapping an existing attitude all lead to changeDeclare. changeDeclare updates the attitude
 * list in memory and in the message panel's view model, and also passes the change to the group
 * service. Tapping the avatar opens the sender's user card, and messages from the "admin" sender
 * get none of these listeners.
 */
package app.im.bubble

import android.view.View
import android.widget.ImageView
import app.im.MessageHelper
import app.im.dialog.ImDialogManager
import app.im.message.MessageDisplayHelper
import app.im4.GroupService
import log.Logger
import app.ui.ViewModelUtils
import app.user.ctrl.UserService2
import app.user.view.ViewUserHelper
import chat.dialog.DialogChatItem
import click.setClickListener800
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.api.data.custom.DialogDisplayChatMsg
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ImChatDeclareView
import com.dalvenix.core.service.ServiceManager
import im.chatroom.report.ChatRoomReporter
import user.model.UserInfoCard
import pelbevio.nano.ChatRoomExt.MessageAttitude

/**
 * Listeners are attached in the constructor, so creating an instance is all that is needed;
 * optional views passed as null simply get no listener.
 */
class MessageBindHelper(val messageChat: MessageChat<*>,
                        val longClickViews: Array<View>? = null,
                        val avatarView: View,
                        val imgView: ImageView? = null,
                        val declareView: ImChatDeclareView? = null) {

    companion object

    /**
     * Only messages whose type is in messageTypes get long-press handlers on longClickViews; the
     * image view is bound regardless of type.
     */
    fun isLongClickable(messageChat: MessageChat<*>): Boolean {
        val messageType = messageChat.messageType
        return messageTypes.contains(messageType)
    }

    /**
     * Does nothing when there is no logged-in user id. Otherwise it stores that id on the shared
     * wrapperInfo before the dialog opens, so every later use of the same object sees it.
     */
    private fun showDeclareDialog(view: View, wrapperInfo: DialogChatItem) {
        val context = view.context
        val selfId = getSelfUserId()
        if (selfId.isNullOrEmpty()) {
            return
        }
        wrapperInfo.selfUserId = selfId

        context?.let { it ->
            ImDialogManager.showDeclareDialog(it, wrapperInfo) { emoticon ->
                Logger.d("ImChatItemClickProxy", "showDeclareDialogFragment clicked 2 $emoticon")
                // Picking an emoji changes attitudes only when this bubble has an attitude bar.
                if (declareView != null) {
                    changeDeclare(emoticon, wrapperInfo)
                }
            }
        }
    }


    /** The item the long-press menu of a message opens with. */
    fun getLongPressMenu(messageChat: MessageChat<*>): DialogChatItem = buildWrapperInfo(messageChat)

    /** Opens the long-press menu (the declare dialog) of a message at the view. */
    fun showLongPressMenu(view: View, wrapperInfo: DialogChatItem) = showDeclareDialog(view, wrapperInfo)

    fun changeDeclare(emoji: String, info: DialogChatItem) {
        if (!ImDialogManager.checkDeclareAllowed(info)) return

        if (declareView?.visibility == View.GONE) {
            declareView?.visibility = View.VISIBLE
        }
        val attitude = declareView?.addLocalSingleEmoji(emoji)
        Logger.i("ImChatItemClickProxy", "changeDeclare attitude $attitude")
        // This also returns when declareView is null, because the null attitude then has a null
        // emoji, so the !! on the next line cannot fail.
        if (attitude?.emoji.isNullOrEmpty()) return
        // The local list is updated first, and only then is the group service's declare-emoji
        // controller given the message seq and attitude and the declare reported.
        updateAttitudeList(attitude!!)
        ServiceManager.getService(GroupService::class.java).getImGroupDeclareEmojiCtrl().updateAttitude(messageChat.message.seq, attitude)
        ChatRoomReporter.reportChatRoomDeclare(messageChat)
    }

    private fun updateAttitudeList(attitude: MessageAttitude) {
        val messageAttitudeList = messageChat.mMessageAttitudeList
        // A list that is not an ArrayList is copied into one, which messageChat then holds, so its
        // entries are kept and edited like any other.
        var messageAttitudeLists = messageAttitudeList as? ArrayList<*> as? ArrayList<MessageAttitude>
            ?: ArrayList(messageAttitudeList.orEmpty()).also { messageChat.mMessageAttitudeList = it }

        Logger.i("ImChatItemClickProxy", "changeMessage changeMessage ${messageAttitudeLists?.size}")
        // A non-empty list is edited in place: a matching emoji is replaced, or removed when its
        // num is 0, and an unmatched one is appended. An empty or missing list is replaced by a
        // fresh list holding only this attitude, which is also assigned to messageChat's own list
        // in that case. Example: [A num 2] with A num 0 becomes [].
        var changeMessage = if(!messageAttitudeLists.isNullOrEmpty()) {
            val index = messageAttitudeLists.indexOfFirst { it.emoji == attitude.emoji }
            Logger.i("ImChatItemClickProxy", "changeMessage index $index")
            if (index != -1) {
                if (attitude.num == 0) {
                    messageAttitudeLists.removeAt(index)
                } else {
                    messageAttitudeLists[index] = attitude
                }
            }else {
                messageAttitudeLists.add(attitude)
            }
            messageAttitudeLists
        }else {
            val list = ArrayList<MessageAttitude>()
            list.add(attitude)
            messageChat.mMessageAttitudeList = list
            list
        }

        // The panel's copy of the message is looked up by seq and given a filtered list without
        // zero-count entries. A fresh list holding one attitude with num 0 therefore ends up empty
        // there.
        declareView?.let {
            val messagePanelViewModel = ViewModelUtils.getViewViewModel(it, ImMessagePanelViewModel::class.java)
            val msg = messagePanelViewModel?.messagePanelHelper?.findMsgBySeq(messageChat.message.seq)
            if (msg is MessageChat<*>) {
                val list: ArrayList<MessageAttitude> = ArrayList()
                changeMessage?.forEach {
                    if (it.num != 0) {
                        list.add(it)
                    }
                }
                msg.mMessageAttitudeList = list
            }
        }
    }

    /**
     * This is declared above init, so it is already set when init reaches isLongClickable;
     * property initializers run in textual order, and moving it below init would leave it null at
     * that call.
     */
    private val messageTypes: ArrayList<Int> = arrayListOf(
            3, 4, 12,
            100, 101, 6,
            7, 10, 11,
            13, 14, 9, 19
    )

    private fun doAvatarClick(
        messageChat: MessageChat<*>,
        wraperInfo: DialogChatItem
    ) {
        Logger.d("ImChatItemClickProxy", "doAvatarClick")
        try {
            // A null sender becomes "0", and a non-numeric id throws here and is only logged by
            // the catch.
            val playId: Long = getSenderId(messageChat).toLong()
            val from = if (ViewUserHelper.getViewUserId(avatarView) > 0) 1 else 2
            // The version is read from the avatar view at click time, overwriting the value set in
            // init.
            wraperInfo.setVersion(ViewUserHelper.getViewGroupInfo(avatarView)?.version ?: 0L)
            ServiceManager.getService(UserService2::class.java).userCardCtrl.showUserCard(UserInfoCard(
                playId, from, wraperInfo
                )
            )
            Logger.w("ImChatItemClickProxy", "doAvatarClick playId =%d", playId)
        } catch (e: Throwable) {
            Logger.e("im_log_MsgView", e)
        }
    }


    private fun buildWrapperInfo(messageChat: MessageChat<*>): DialogChatItem {
        val isImageChat = messageChat.isImageChat()
        // The user id stored on the avatar view is passed as the first field of the display
        // message.
        val pos = ViewUserHelper.getViewUserId(avatarView)
        val userDisplayInfo = DialogUserDisplayInfo(
                messageChat.message.sender,
                messageChat.nickName ?: "",
                messageChat.faceUrl
        )
        // Image messages carry type 2 and their thumbnail URL; all others carry type 1 and their
        // display text.
        val displayChatMsg = DialogDisplayChatMsg(pos,
                MessageHelper.getSeqFromMsgId(messageChat.message),
                // 2：图片消息，1：文本消息
                if (isImageChat) 2 else 1,
                if (isImageChat) (MessageHelper.getThumbUrl(messageChat.message) ?: "") else MessageDisplayHelper.getTextContent(messageChat.message),
                messageChat.message.seq
        )
        return DialogChatItem(messageChat.message, userDisplayInfo, displayChatMsg)
    }

    private fun getSelfUserId(): String? {
        return ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId.takeIf { it > 0 }?.toString()
    }

    private fun getSenderId(messageChat: MessageChat<*>): String {
        return messageChat.message.sender ?: "0"
    }

    private fun bindAvatarClick(messageChat: MessageChat<*>, wrapperInfo: DialogChatItem) {
        if ("admin" != messageChat.message.sender)
        // 非admin发送的消息才响应头像点击
            avatarView.setClickListener800 {
                doAvatarClick(messageChat, wrapperInfo)
            }
    }

    private fun bindClickListeners(messageChat: MessageChat<*>, wrapperInfo: DialogChatItem) {
        // Returning here leaves admin messages with no long-press, plus-button or emoji-click
        // handlers.
        if ("admin" == messageChat.message.sender) {
            return
        }
        if (isLongClickable(messageChat)) {
            longClickViews?.forEach {
                // Returning true consumes the long press, so no ordinary click is dispatched after
                // it.
                it.setOnLongClickListener { v ->
                    showDeclareDialog(v, wrapperInfo)
                    true
                }
            }
        }
        imgView?.let {
            it.setOnLongClickListener { view ->
                showDeclareDialog(view, wrapperInfo)
                true
            }
        }
        declareView?.let {
            it.setPlusClick {
                Logger.i("ImChatItemClickProxy", "setPlusClick invoke ")
                // Unlike the long-press path, this opens the dialog without checking or setting
                // the self user id on wrapperInfo.
                ImDialogManager.showDeclareDialog(declareView.context, wrapperInfo) { emoticon ->
                    Logger.d("ImChatItemClickProxy", "showDeclareDialogFragment clicked 1 $emoticon")
                    changeDeclare(emoticon, wrapperInfo)
                }
            }
        }
        declareView?.let {
            it.setEmojiClick { emoji ->
                changeDeclare(emoji, wrapperInfo)
            }
        }
    }

    /**
     * All listeners capture the same DialogChatItem, so the version set after binding is still
     * what they see when they fire.
     */
    init {
        val build = buildWrapperInfo(messageChat)
        bindClickListeners(messageChat, build)
        bindAvatarClick(messageChat, build)
        build.setVersion(ViewUserHelper.getViewGroupInfo(avatarView)?.version ?: 0L)
    }

}
