/*
 * A bottom-sheet action menu for one chat message, offering an emoji reaction grid plus copy,
 * operate, manage, block, report and topping buttons. The static show creates the fragment through
 * DialogFragmentUtils and then stores the message item via setWrapperInfo. On each onStart the
 * fragment builds its views from the shouldShow predicates, fills the emoji grid and binds the
 * click handlers. Those predicates map the message's IM group id to a chat room id and then to a
 * community id, and ask GroupPermissionHelper about that community. The sheet starts at 180dp,
 * drops to 110dp when the grid is hidden, and the arrow animates it up to 1.6 times the 180dp
 * base.
 */
package com.talmero.pcgo.im.ui.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config3.AppLogger
import chat.dialog.DialogChatItem
import click.setClickListener800
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImChatDeclareDialogFragmentLayoutBinding
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconAdapter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.im.message.MessageDisplayHelper
import app.util2.DialogFragmentUtils
import app.im4.GroupService
import kotlinx.coroutines.launch
import log.Logger
import channel.community.CommunityMemberService
import app.im.MessageHelper
import im.event.PayloadHolder
import permission.GroupPermissionHelper
import im.chatroom.report.ChatRoomReporter
import display.DensityUtil
import util.StringUtils
import pelbevio.nano.ChatRoomExt

class ChatDeclareDialogFragment : DyBottomSheetDialogFragment(
    layoutId = R.layout.im_chat_declare_dialog_fragment_layout
) {

    /**
     * Assigned in onCreateView, and only read from onStart onward, after the view exists.
     */
    private lateinit var binding: ImChatDeclareDialogFragmentLayoutBinding

    /**
     * Stays null until setWrapperInfo runs. While it is null, initView does nothing and the
     * predicates that read it return false.
     */
    private var messageWrapperInfo: DialogChatItem? = null
    /**
     * Created only when the emoji row is shown. refreshEmojiList and bindListeners use safe calls,
     * so without a grid they do nothing.
     */
    private var emojiconAdapter: EmojiconAdapter? = null

    /**
     * Receives the chosen emoji string. It is cleared in onDestroyView so the caller's lambda is
     * not held past the view's life.
     */
    private var onEmojiSelected: ((String) -> Unit)? = null

    /**
     * The height animation that is currently running. startArrowAnimation refuses to start a
     * second one while this one runs.
     */
    private var heightAnimator: ValueAnimator? = null

    init {
        // 180dp is the base height. initView lowers it to 110dp when there is no emoji row, and
        // the arrow animation scales from this same base.
        setContentHeight(DensityUtil.dp2px(BaseApp.getContext(), 180f))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the base class inflated from layoutId. The !! assumes the base class
        // returned a view.
        binding = ImChatDeclareDialogFragmentLayoutBinding.bind(view!!)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onEmojiSelected = null

        // Cancelling stops the update listener from writing contentView's layout params after the
        // view is gone.
        heightAnimator?.cancel()
        heightAnimator = null
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(TAG, "onStart")
        // Order matters here. initView creates the adapter, refreshEmojiList fills it, and
        // bindListeners attaches the item click listener to that same adapter. onStart can run
        // again when the sheet returns to the foreground, so initView rebuilds the adapter each
        // time.
        initView()
        refreshEmojiList()
        bindListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug(TAG, "onViewCreated")
    }

    fun getMessageText(): String {
        // Returns "" when there is no item or message. Callers treat an empty result as "no text".
        return messageWrapperInfo?.timMessage?.let { MessageHelper.getTextContent(it) } ?: ""
    }

    /**
     * Only messages with conversation type 2 can yield a chat room id, which is looked up by their
     * IM group id. Any other type, a missing item or an unknown group gives 0. The returns inside
     * let exit the whole function.
     */
    private fun getMessageChatRoomId(): Long {
        return messageWrapperInfo?.timMessage?.let { message ->
            if (MessageHelper.getConversationType(message) != 2) {
                return 0L
            }
            val chatRoomName = MessageHelper.getGroupId(message)
            val chatRoomInfo = ServiceManager.getService(GroupService::class.java).groupModule
                .getGroupInfoByImGroupId(chatRoomName)
            return chatRoomInfo?.chatRoomId ?: 0L
        } ?: 0L
    }

    /**
     * Turns the chat room id into the community id that the permission checks expect. A 0 at
     * either step comes back as 0.
     */
    private fun getMessageGroupId(): Long {
        val chatRoomId = getMessageChatRoomId()
        if (chatRoomId == 0L) {
            return 0L
        }
        val chatRoomInfo = ServiceManager.getService(GroupService::class.java).groupModule
            .getGroupInfoByChatRoomId(chatRoomId)
        return chatRoomInfo?.communityId?.toLong() ?: 0L
    }

    /**
     * Shows the emoji row only for messages in a known chat room that have text or are an image or
     * a video. For example, an image with no text in chat room 5 gives true, while the same image
     * outside a group gives false.
     */
    fun shouldShowDeclare(): Boolean {
        return messageWrapperInfo?.timMessage?.let { message ->
            val content = getMessageText()
            val isImage = MessageDisplayHelper.isImageMessage(messageWrapperInfo!!.timMessage)
            val isVideo = MessageDisplayHelper.isVideoMessage(messageWrapperInfo!!.timMessage)
            (getMessageChatRoomId() > 0L && (content.isNotEmpty() || isImage || isVideo))
        } ?: false
    }

    /**
     * Copy needs non-empty text and excludes image messages. A video that carries text still shows
     * Copy.
     */
    fun shouldShowCopy(): Boolean {
        return messageWrapperInfo?.timMessage?.let { _ ->
            val len = getMessageText().length;
            (len > 0 && !MessageDisplayHelper.isImageMessage(messageWrapperInfo!!.timMessage))
        } ?: false
    }

    /**
     * Hidden for the user's own messages. Otherwise it uses the same content test as
     * shouldShowDeclare, but without requiring a chat room.
     */
    fun shouldShowOperate(): Boolean {
        return messageWrapperInfo?.timMessage?.let { _ ->
            if (isSelfMessage()) {
                return false
            }
            val content = getMessageText()
            val isImage = MessageDisplayHelper.isImageMessage(messageWrapperInfo!!.timMessage)
            val isVideo = MessageDisplayHelper.isVideoMessage(messageWrapperInfo!!.timMessage)
            (content.isNotEmpty() || isImage || isVideo)
        } ?: false
    }

    /**
     * Needs non-empty text plus the topping permission for the message's community.
     */
    fun shouldShowTop(): Boolean {
        val len = getMessageText().length;
        return len > 0 && GroupPermissionHelper.canSetTopping(getMessageGroupId());
    }

    /**
     * Own messages are never blockable. Otherwise the block permission for the community decides.
     */
    fun shouldShowBlock(): Boolean {
        if (isSelfMessage()) {
            return false
        }
        return GroupPermissionHelper.canBlockUser(getMessageGroupId())
    }

    /**
     * Needs userDisplayInfo, and is hidden for own messages and for senders who are channel
     * members. Only messages from non-members can be reported.
     */
    fun shouldShowReport(): Boolean {
        return messageWrapperInfo?.userDisplayInfo?.let {
            if (isSelfMessage()) {
                return false
            }
            return !isChannelMember()
        } ?: false
    }

    private fun isSelfMessage(): Boolean {
        return messageWrapperInfo?.timMessage?.isSelf ?: false
    }

    /**
     * Parses the sender into a user id, and any result of zero or below counts as not a member.
     * Membership is then checked in the session for the item's communityId.
     */
    fun isChannelMember(): Boolean {
        val message = messageWrapperInfo?.timMessage ?: return false
        val user = StringUtils.parseLong(message.sender)
        if (user <= 0L) {
            return false
        }
        val chatRoomId = messageWrapperInfo!!.communityId
        return ServiceManager.getService(CommunityMemberService::class.java).channelSession
            .getCommunitySession(chatRoomId).isMember(user)
    }

    private fun initView() {
        // Nothing is built unless the host is a FragmentActivity and an item has been set.
        if (context == null || context !is FragmentActivity || messageWrapperInfo == null) {
            return
        }
        val showDeclare = shouldShowDeclare()
        Logger.info(TAG, "initView, showDeclare $showDeclare")
        if (showDeclare) {
            binding.emojiRecyclerView.visibility = View.VISIBLE
            binding.arrowView.visibility = View.VISIBLE

            emojiconAdapter = EmojiconAdapter()
            // Removes old decorations so that repeated onStart calls do not stack the 16dp
            // offsets.
            while (binding.emojiRecyclerView.itemDecorationCount > 0) binding.emojiRecyclerView.removeItemDecorationAt(0)
            binding.emojiRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: android.graphics.Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every emoji cell gets 16dp of space above it and to its right.
                    outRect.top = DensityUtil.dp2px(view.context, 16.0f)
                    outRect.right = DensityUtil.dp2px(view.context, 16.0f)
                }
            })
            // A five-column grid with vertical scrolling turned off. Any extra rows are revealed
            // only by growing the sheet with the arrow.
            binding.emojiRecyclerView.layoutManager =
                object : GridLayoutManager(context, 5) {
                    override fun canScrollVertically(): Boolean = false
                }
            binding.emojiRecyclerView.adapter = emojiconAdapter
            binding.emojiRecyclerView.isNestedScrollingEnabled = false
        } else {
            binding.emojiRecyclerView.visibility = View.GONE
            binding.arrowView.visibility = View.GONE
            // With no emoji row, the sheet shrinks from 180dp to 110dp.
            val layoutParams = contentView?.layoutParams
            layoutParams?.height = DensityUtil.dp2px(BaseApp.getContext(), 110f)
            contentView?.layoutParams = layoutParams
        }
        // These steps only ever set views to VISIBLE. Buttons that are not made visible here keep
        // the visibility set in the layout.
        if (shouldShowOperate()) {
            binding.operateView.visibility = View.VISIBLE
        }
        // Manage depends only on permission, so it can also appear for the user's own messages.
        if (GroupPermissionHelper.canManageMessage(getMessageGroupId())) {
            binding.manageView.visibility = View.VISIBLE
        }

        if (shouldShowBlock()) {
            binding.blockView.visibility = View.VISIBLE
        }
        if (shouldShowReport()) {
            binding.reportView.visibility = View.VISIBLE
        }
        if (shouldShowCopy()) {
            binding.copyView.visibility = View.VISIBLE
        }
        if (shouldShowTop()) {
            binding.toppingView.visibility = View.VISIBLE
        }
    }

    private fun refreshEmojiList() {
        if (shouldShowDeclare()) {
            // Runs only when the emoji row is shown, which is also the only case where initView
            // created the adapter.
            val emojiList = ServiceManager.getService(GroupService::class.java).imGroupDeclareEmojiCtrl.getEmojiList()
            emojiconAdapter?.setData(emojiList)
        }
    }

    private fun bindListeners() {
        // Tapping an emoji passes its string to the callback and closes the sheet.
        emojiconAdapter?.setOnItemClickListener { _, position ->
            emojiconAdapter?.getItem(position)?.let { item ->
                onEmojiSelected?.invoke(item.emoji)
                dismissAllowingStateLoss()
            }
        }
        binding.copyView.setClickListener800 {
            copyMessageText()
        }
        binding.operateView.setClickListener800 {
            // The sheet is dismissed first, then the whole item is posted as a payload and the
            // operate event is reported for its community.
            dismissAllowingStateLoss()
            AppLogger.postCallback(PayloadHolder(messageWrapperInfo!!))
            ChatRoomReporter.reportOperate(messageWrapperInfo!!.communityId)
        }
        binding.reportView.setClickListener800 {
            // The report controller receives the whole item, including the reportType just set on
            // it.
            messageWrapperInfo!!.reportType = 7
            ServiceManager.getService(GroupService::class.java).reportCtrl.report(messageWrapperInfo)
            dismissAllowingStateLoss()
        }

        binding.manageView.setClickListener800 {
            val groupId = messageWrapperInfo!!.groupId
            val operateNickName = messageWrapperInfo!!.operateNickName
            // Without an operator nickname, only a warning is logged. The report event and the
            // dismiss still happen either way.
            if (operateNickName.isNullOrEmpty()) {
                Logger.warn(TAG, "operateNickName.isNullOrEmpty")
            } else {
                ServiceManager.getService(GroupService::class.java).groupModule
                    .manageMessage(groupId, messageWrapperInfo!!.timMessage, messageWrapperInfo!!.operateNickName)
            }
            ChatRoomReporter.reportManageMessage()
            dismissAllowingStateLoss()
        }
        binding.arrowView.setClickListener800 {
            startArrowAnimation()
        }
        binding.toppingView.setClickListener800 {
            // Topping does not dismiss the sheet. The outcome is shown as a toast instead.
            setTopContent()
            ChatRoomReporter.reportSetTopping()
        }
        binding.blockView.setClickListener800 {
            forbidUser()
        }

    }

    /**
     * Fails early with a toast when there is no text or when groupId is not positive. The request
     * itself runs in the fragment's lifecycleScope, so it stops if the fragment is destroyed.
     */
    fun setTopContent() {
        val msgContent = getMessageText()
        Logger.info(TAG, "SetTopContent topping msgContent $msgContent")
        if (msgContent.isEmpty()) {
            ToastUtils.showToast(R.string.im_topping_fail)
            return
        }
        val groupId = messageWrapperInfo!!.groupId
        if (groupId <= 0L) {
            ToastUtils.showToast(R.string.im_topping_fail)
            Logger.warn(TAG, "SetTopContent groupId is wrong")
            return
        }
        lifecycleScope.launch {
            val msgSenderId = StringUtils.parseLong(messageWrapperInfo?.timMessage?.sender)
            // The item's groupId is the id sent to setTopping as chatRoomId. A sender that parses
            // to 0 also aborts the request.
            val chatRoomId = messageWrapperInfo!!.groupId
            Logger.info(TAG, " msgSenderId:$msgSenderId chatRoomId:$chatRoomId")
            if (msgSenderId == 0L || chatRoomId == 0L) {
                ToastUtils.showToast(R.string.im_topping_fail)
                Logger.warn(TAG, "SetTopContent msgSenderId OR chatRoomId is wrong")
                return@launch
            }
            // The topping entry records the text, the sender id, the message's seq as chatId, and
            // its timestamp.
            val toppingItem = ChatRoomExt.ToppingContent().apply {
                info = msgContent
                uid = msgSenderId
                chatId = messageWrapperInfo!!.timMessage.seq
                sendTime = messageWrapperInfo!!.timMessage.timestamp
            }
            val dontTopper = ServiceManager.getService(GroupService::class.java).groupToppingCtrl
            val result = dontTopper.setTopping(chatRoomId, toppingItem)
            Logger.info(TAG, "SetTopContent result ${result.isSuccess}")
            if (result.isSuccess) {
                ToastUtils.showToast(R.string.im_topping_success)
            } else {
                // On failure, the toast shows the error's message, which may be null.
                ToastUtils.showToast(result.error?.message)
            }
        }
    }

    /**
     * A rotation of 180 marks the expanded state. Expanding animates the factor from 0 to 0.6, so
     * the height runs from 180dp to 288dp, and collapsing runs it back. Taps made during the 500ms
     * run are ignored.
     */
    private fun startArrowAnimation() {
        if (heightAnimator != null && heightAnimator!!.isRunning) {
            Logger.warn(TAG, "startAnim return, cause mAnimator?.isRunning")
            return
        }
        val isExpand = binding.arrowView.rotation == 180f
        heightAnimator =
            if (isExpand) ValueAnimator.ofFloat(0.6f, 0f) else ValueAnimator.ofFloat(0f, 0.6f)
        binding.arrowView.animate().setDuration(500).rotation(if (isExpand) 0f else 180f)
        heightAnimator?.apply {
            duration = 500
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                val layoutParams = contentView?.layoutParams
                layoutParams?.height =
                    (DensityUtil.dp2px(BaseApp.getContext(), 180f) * (1 + value)).toInt()
                contentView?.layoutParams = layoutParams
            }
            start()
        }
    }


    /**
     * Empty text shows a toast and closes the sheet. If the clipboard write throws, the error is
     * logged and the sheet stays open.
     */
    fun copyMessageText() {
        val message = getMessageText()
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(R.string.im_copy_empty)
            dismiss()
            return
        }
        try {
            val clipboard =
                BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("simple text", message)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast(R.string.im_copy_success)
            dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.errorFormat(TAG, "copy fail msg=%s", ex.message)
        }
    }

    fun forbidUser() {
        // Blocks the user given by userDisplayInfo in the item's groupId.
        val groupId = messageWrapperInfo!!.groupId
        // A non-numeric identifier cannot be blocked, so it is logged and skipped.
        val targetUserId = messageWrapperInfo!!.userDisplayInfo.identifier.toLongOrNull()
            ?: run { Logger.warn(TAG, "forbidUser identifier is not numeric"); return }
        ServiceManager.getService(GroupService::class.java).groupModule.blockUser(groupId, targetUserId, true)
        dismissAllowingStateLoss()
    }

    /**
     * Only stores the item and does not refresh any views. To shape the layout, it has to be
     * called before onStart.
     */
    fun setWrapperInfo(wrapperInfo: DialogChatItem) {
        Logger.info(TAG, "wrapperInfo $wrapperInfo")
        messageWrapperInfo = wrapperInfo
    }

    fun setOnEmojiSelected(onEmojiSelected: ((String) -> Unit)?) {
        this.onEmojiSelected = onEmojiSelected
    }


    companion object {
        /**
         * Serves both as the log tag and as the fragment tag that DialogFragmentUtils uses to
         * detect a sheet already showing.
         */
        private const val TAG = "ChatDeclareDialogFragment"

        /** show under the name the dialog manager calls. */
        fun getDeclareDialogFragment(activity: Activity?, wrapperInfo: DialogChatItem): ChatDeclareDialogFragment? =
            show(activity, wrapperInfo)

        /**
         * Returns null when there is no activity, when a sheet with this tag is already showing,
         * or when the shown fragment is not of this type. In all other cases, the new fragment
         * gets the item and is returned.
         */
        fun show(
            activity: Activity?,
            wrapperInfo: DialogChatItem
        ): ChatDeclareDialogFragment? {
            if (activity == null) {
                Logger.error(TAG, "ChatDeclareDialogFragment top activity is null")
                return null
            }
            if (DialogFragmentUtils.isShowing(TAG, activity)) {
                Logger.error(TAG, "ChatDeclareDialogFragment dialog is showing")
                return null
            }
            val fragment =
                DialogFragmentUtils.show(TAG, activity, ChatDeclareDialogFragment(), null, false)
            val result = fragment as? ChatDeclareDialogFragment
            result?.setWrapperInfo(wrapperInfo)
            return result
        }
    }
}
