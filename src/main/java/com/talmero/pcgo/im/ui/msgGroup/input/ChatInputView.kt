/*
 * Implements a chat input bar: a text field with a send button, an image-pick button, an emoji
 * panel, a reply preview, a play-game button for family chats and a slow-mode countdown. It is
 * driven by a ChatInputPresenter through the ChatInputActions interface. Keyboard show and hide
 * callbacks, emoji toggling and the shut-up state all update shared flags: isKeyBoardOpen,
 * mEmojiPending and the emoji panel's visibility. refreshInputBar and refreshFamilyViews read
 * those flags to decide which controls show and how the bar is colored. View fields stay null
 * until initViews looks them up, so most methods null-check them before use.
 */
package com.talmero.pcgo.im.ui.msgGroup.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import chat.dialog.DialogChatItem
import app.im.chatinput.ChatInputActions
import app.im.chatinput.ChatInputPresenter
import app.im.chatinput.ChatInputTickHandler
import app.im.chatinput.GroupIdProvider
import app.im.chatinput.MessagePanelViewModelProvider
import app.im.chatinput.PhotoPickerCallback
import app.im.chatinput.openImagePreview
import app.im.chatinput.openReplySoftKeyboard as postOpenReplySoftKeyboard
import app.im.chatinput.compressImageAndSend as previewSelectedImage
import click.ClickSupport
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.Emojicon
import com.talmero.pcgo.im.databinding.ImChatInputViewBinding
import com.talmero.pcgo.im.ui.dialog.ChatDiceStartDialogFragment
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiContainerFragment
import com.talmero.pcgo.im.ui.msgGroup.emojicon.EmojiconEditText
import com.talmero.pcgo.im.ui.msgGroup.widget.view.ChatEmojiEntryView
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import emoji.EmojiUtils
import app.im4.GroupInfo
import app.im4.GroupService
import keyboard.KeyboardUtils
import log.Logger
import app.im.message.AtUserHelper as ImageLoader
import im.chatroom.report.ChatRoomReporter
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.ChatRoomExt.ChatRoomSlowMode

/**
 * Declared open so the keyboard and margin hooks can be overridden. The presenter comes from
 * createPresenter and is attached again in onCreate if it has lost its view.
 */
open class ChatInputView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    MVPBaseLinearLayout<ChatInputActions, ChatInputPresenter>(context, attrs, defStyleAttr), ChatInputActions {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // The base class keeps the presenter as `presenter`; this view reads it as mPresenter.
    internal val mPresenter: ChatInputPresenter
        get() = presenter

    private var mDisableView: ImageView? = null
    private var mPlayGameView: TextView? = null

    @JvmField
    var mSendBtn: TextView? = null
    /**
     * Written only by onKeyboardShown and onKeyboardHidden. toggleEmojiLayout reads it to decide
     * whether opening the emoji panel must wait for the keyboard to close.
     */
    var isKeyBoardOpen: Boolean = false
    private var mInputHelper: ImageLoader? = null
    private var mImgSelect: ImageView? = null
    var mEdtInput: EmojiconEditText? = null
    private var mEmojiEntryView: ChatEmojiEntryView? = null
    private var mEmojiLayout: FrameLayout? = null
    private var mMarginLayout: ViewGroup? = null
    /**
     * End margin given to the input layout while neither the keyboard nor the emoji panel is open.
     * Every place that changes the margin skips the change when this value is zero.
     */
    private var mMarginEnd: Int = 0
    /**
     * Set when the emoji panel is requested while the keyboard is up. onKeyboardHidden clears it
     * and opens the panel once the keyboard is gone.
     */
    private var mEmojiPending: Boolean = false
    private var mEmojiClickListener: (() -> Unit)? = null
    var mChatReplyContentView: ChatReplyContentView? = null
    /**
     * Reset by setTestInput before the first delayed tick is posted to mHandler.
     */
    internal var mTestSendTotal: Long = 0
    internal var mTestSendCount: Long = 0

    /**
     * Built lazily through MessagePanelViewModelProvider(this), so the first access happens in
     * initObserver or onPause, not during construction.
     */
    private val mMessageViewModel: ImMessagePanelViewModel by lazy(MessagePanelViewModelProvider(this))

    /**
     * Inflated straight into this layout at construction, which is why getContentViewId returns 0.
     */
    private val mBinding: ImChatInputViewBinding =
        ImChatInputViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Registered while the view is constructed. AndroidX only accepts registration before the
     * activity reaches STARTED. The field is null when no FragmentActivity is found, and then
     * launchImagePicker does nothing.
     */
    private val mImagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? =
        getFragmentActivity()?.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            PhotoPickerCallback(this)
        )

    private val mHandler: Handler = ChatInputTickHandler(this)

    private val mChatRoomId: Long by lazy(GroupIdProvider)

    companion object {}

    private fun initObserver() {
        val fragmentActivity: FragmentActivity? = ActivityUtil2.getFragmentActivity(this)
        if (fragmentActivity != null) {
            // Each shut-up change turns the whole input on or off through setInputEnabled.
            mMessageViewModel.getShutUpLiveData().observe(fragmentActivity, Observer<Boolean> { isShutUp ->
                setInputEnabled(!isShutUp)
            })
            mMessageViewModel.draftLiveData.observe(fragmentActivity, Observer<String> { str ->
                if (str == null) {
                    return@Observer
                }
                // The draft is only restored while the user is allowed to type.
                if (mMessageViewModel.getShutUpLiveData().value != true) {
                    // The draft is written one second later, and the cursor is placed after its
                    // last character. For example, the draft "hi" ends with the selection at 2.
                    ThreadUtil.postDelayed({
                        mEdtInput?.setText(str)
                        mEdtInput?.setSelection(mEdtInput?.text?.length ?: 0)
                    }, 1000L)
                }
            })
        }
    }

    /**
     * Turns editing on or off as a unit. Nothing changes unless both the edit text and the send
     * button have been found.
     */
    private fun setInputEnabled(enabled: Boolean) {
        Logger.infoFormat("im_log_ChatManege", "setInputEnabled %b", arrayOf<Any>(enabled), 286, "_ChatInputView.kt")
        if (mEdtInput != null && mSendBtn != null) {
            if (enabled) {
                mEdtInput?.hint = ResourceUtil.getString(R.string.im_chat_input_hint)
            } else {
                // Clearing the text first means the send button below always ends up disabled in
                // the shut-up state, because its check needs a length above 0.
                mEdtInput?.setText("")
                mEdtInput?.hint = ResourceUtil.getString(R.string.im_chat_input_shut_up_hint)
            }
            mEdtInput?.isEnabled = enabled
            mSendBtn?.isEnabled = enabled && (mEdtInput?.length() ?: 0) > 0
            mEmojiEntryView?.isEnabled = enabled
            mImgSelect?.isEnabled = enabled
            // The disable image covers the bar only while input is off.
            mDisableView?.visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }

    override fun initListeners() {
        val imgSelect = mImgSelect
        if (imgSelect != null) {
            // Picking an image is reported to the chat room only for group chats.
            ClickSupport.setClickListener800(imgSelect) {
                launchImagePicker()
                if (mPresenter.isGroupChat()) {
                    ChatRoomReporter.reportRoomImg(mChatRoomId)
                }
            }
        }
        val emojiEntryView = mEmojiEntryView
        if (emojiEntryView != null) {
            ClickSupport.setClickListener800(emojiEntryView) {
                toggleEmojiLayout()
                mEmojiClickListener?.invoke()
            }
        }
        // Enter sends only on ACTION_DOWN and consumes that event. Every other key, and Enter's
        // ACTION_UP, is passed on to the field.
        mEdtInput?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendMessage()
                true
            } else {
                false
            }
        }
        val sendBtn = mSendBtn
        if (sendBtn != null) {
            ClickSupport.setClickListener800(sendBtn) {
                sendMessage()
            }
        }
        mEdtInput?.addTextChangedListener(ChatInputTextWatcher())
        // A system UI visibility change can follow a keyboard change, so the family buttons are
        // evaluated again.
        mEmojiLayout?.setOnSystemUiVisibilityChangeListener { visibility ->
            Logger.infoFormat("ChatInputView", "Emoji onSystemUiVisibilityChange %d", arrayOf<Any>(visibility), 169, "_ChatInputView.kt")
            refreshFamilyViews()
        }
        // Cancelling a reply hides the keyboard. onKeyboardHidden then hides the reply view.
        mChatReplyContentView?.setCancelCallback {
            KeyboardUtils.hideKeyboard(getFragmentActivity(), mEdtInput)
        }
    }

    override fun initData() {
        mEdtInput?.setShowSoftInputOnFocus(true)
        // Caps typed or pasted text at 1000 characters.
        mEdtInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        mSendBtn?.isEnabled = false
        // Send stays disabled until the text watcher sees text.
        refreshImgSelectVisibility()
    }

    override fun createPresenter(): ChatInputPresenter {
        return ChatInputPresenter()
    }

    override fun initViews() {
        mImgSelect = findViewById<ImageView>(R.id.img_select)
        mEdtInput = findViewById<EmojiconEditText>(R.id.edt_input)
        Logger.debug("ChatInputView", "findView mImgSelect:" + mImgSelect + " mEdtInput:" + mEdtInput, 124, "_ChatInputView.kt")
        mEmojiEntryView = findViewById<ChatEmojiEntryView>(R.id.emoji_entry_view)
        mSendBtn = findViewById<TextView>(R.id.tv_send)
        mEmojiLayout = findViewById<FrameLayout>(R.id.emoji_layout)
        mMarginLayout = findViewById<ViewGroup>(R.id.input_layout)
        // Applies the resting end margin before any keyboard or emoji event has happened.
        if (mMarginLayout?.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = mMarginLayout?.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = mMarginEnd
        }
        mPlayGameView = findViewById<TextView>(R.id.tv_play_game)
        mChatReplyContentView = findViewById<ChatReplyContentView>(R.id.reply_content_view)
        mDisableView = findViewById<ImageView>(R.id.img_disable)
        // The helper is bound to the edit text and handed to the presenter. clearInput later asks
        // it to drop its at-users.
        mInputHelper = ImageLoader(mEdtInput)
        mPresenter.setGroupAtHelper(mInputHelper!!)
    }

    /**
     * The layout is supplied by mBinding, so no content id is given to the base class.
     */
    override fun getContentViewId(): Int {
        return 0
    }

    fun getFragmentActivity(): FragmentActivity? {
        return ActivityUtil2.getFragmentActivity(this)
    }

    fun getPresenter(): ChatInputPresenter {
        return mPresenter
    }

    fun isEmojiShown(): Boolean {
        val emojiLayout = mEmojiLayout
        return emojiLayout != null && emojiLayout.isShown
    }

    /**
     * The flag is cleared before the pending emoji toggle runs. Otherwise toggleEmojiLayout would
     * see the keyboard as open and defer again instead of opening the panel.
     */
    open fun onKeyboardHidden(height: Int) {
        setPadding(0, 0, 0, 0)
        this.isKeyBoardOpen = false
        mEdtInput?.clearFocus()
        if (mMarginEnd != 0) {
            changeMarginEnd(mMarginEnd)
        }
        if (mEmojiPending) {
            mEmojiPending = false
            toggleEmojiLayout()
        }
        refreshFamilyViews()
        refreshInputBar()
        // Closing the keyboard also dismisses any reply preview.
        hideReplyContent()
    }

    /**
     * Bottom padding equal to the keyboard height lifts the bar above it. For example, an 800 px
     * keyboard gives 800 px of padding. An open emoji panel is closed, because only one of the two
     * is shown.
     */
    open fun onKeyboardShown(height: Int) {
        setPadding(0, 0, 0, height)
        this.isKeyBoardOpen = true
        if (isEmojiShown()) {
            showEmojiLayout(false)
        }
        if (mMarginEnd != 0) {
            changeMarginEnd(0)
        }
        refreshFamilyViews()
        refreshInputBar()
        if (mPresenter.isGroupChat()) {
            ChatRoomReporter.reportRoomText(mChatRoomId)
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(getFragmentActivity(), mEdtInput)
        mMessageViewModel.onInputChanged(mEdtInput?.editableText)
    }

    override fun onCreate() {
        super.onCreate()
        // Reattaches the presenter if it was detached while the view stayed alive.
        if (mPresenter.view == null) {
            Logger.info("ChatInputView", "ChatInputView attachView by self, cause the view was detach.", 115, "_ChatInputView.kt")
            mPresenter.attach(this)
        }
        initObserver()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.infoFormat("ChatInputView", "onActivityResult test code %d", arrayOf<Any>(requestCode), 444, "_ChatInputView.kt")
        // A null result is rejected before the result code is checked. Then only RESULT_OK goes on
        // to the request-code dispatch.
        if (data == null) {
            Logger.error("ChatInputView", "onActivityResult data is null", 446, "_ChatInputView.kt")
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            Logger.errorFormat("ChatInputView", "onActivityResult error code %d", arrayOf<Any>(requestCode), 450, "_ChatInputView.kt")
            return
        }
        // A request code of 200 goes to openImagePreview and 400 goes to previewSelectedImage. Any
        // other code is ignored without logging.
        if (requestCode == 200) {
            openImagePreview(data)
        } else if (requestCode == 400) {
            previewSelectedImage(data, context)
        }
    }

    /**
     * A null emoji is ignored. Otherwise it is inserted into the edit text.
     */
    override fun sendEmojicon(emojicon: Emojicon?) {
        if (emojicon == null) {
            return
        }
        EmojiUtils.inputEmojicon(mEdtInput, emojicon)
    }

    fun clearInput() {
        mEdtInput?.setText("")
        mInputHelper?.clearAtUsers()
    }

    /**
     * There are three cases. With the keyboard open, the request is deferred: the keyboard is
     * hidden and mEmojiPending makes onKeyboardHidden call this again. With the panel shown, it is
     * swapped for the keyboard. Otherwise the field gets focus and the panel opens.
     */
    fun toggleEmojiLayout() {
        if (isKeyBoardOpen) {
            mEmojiPending = true
            KeyboardUtils.hideKeyboard(BaseApp.gStack.getTopActivity(), mEdtInput)
            refreshInputBar()
            return
        }
        if (isEmojiShown()) {
            showEmojiLayout(false)
            KeyboardUtils.showSoftKeyboard(getFragmentActivity(), mEdtInput)
        } else {
            mEdtInput?.requestFocus()
            showEmojiLayout(true)
            val supportActivity: FragmentActivity? = ActivityUtil2.getFragmentActivity(this)
            if (supportActivity == null) {
                Logger.info("im_log_ChatManege", "SupportActivity not found, return", 228, "_ChatInputView.kt")
                return
            }
            // The emoji fragment is added only once per activity, found again by its tag.
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state.
            if (supportActivity.supportFragmentManager.findFragmentByTag("EmojiconRecycleFragment") == null) {
                val emojiconFragment = EmojiContainerFragment()
                supportActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.emoji_layout, emojiconFragment, "EmojiconRecycleFragment")
                    .commitAllowingStateLoss()
            }
            if (mPresenter.isGroupChat()) {
                ChatRoomReporter.reportRoomEmoji(mChatRoomId)
            }
        }
    }

    open fun changeMarginEnd(margin: Int) {
        Logger.debug("ChatInputView", "realChangeMargin : " + margin, 468, "_ChatInputView.kt")
        if (mMarginLayout?.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = mMarginLayout?.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = margin
        }
    }

    fun hideReplyContent() {
        mChatReplyContentView?.visibility = View.GONE
    }

    /**
     * The bar is "inputting" while the keyboard or the emoji panel is open. In that state send
     * shows, the image button hides and a white bar is used. Otherwise the image button follows
     * the presenter and resource colors are used.
     */
    fun refreshInputBar() {
        val isInputting: Boolean = isKeyBoardOpen || isEmojiShown()
        val isShowImg: Boolean = mPresenter.isShowImg()
        mSendBtn?.visibility = if (isInputting) View.VISIBLE else View.GONE
        Logger.info("ChatInputView", "resetInputBar isInputIng " + isInputting + " isShowImg " + isShowImg, 269, "_ChatInputView.kt")
        mImgSelect?.visibility = if (!isInputting && isShowImg) View.VISIBLE else View.GONE
        setBackgroundColor(if (isInputting) Color.WHITE else ResourceUtil.getColor(ModulesApiR.color.chat_input_bar_bg))
        val edtInput = mEdtInput
        if (edtInput != null) {
            edtInput.setHintTextColor(if (isInputting) 1493172224 else ResourceUtil.getColor(ModulesApiR.color.chat_input_hint))
            edtInput.setTextColor(if (isInputting) Color.BLACK else ResourceUtil.getColor(ModulesApiR.color.chat_input_text))
            edtInput.background = if (isInputting) ResourceUtil.getDrawable(R.drawable.im_chat_input_bg) else null
        }
    }

    /**
     * A shut-up value that was never set counts as allowed. When allowed, the presenter is asked
     * for the dice parameters.
     */
    fun sendDiceMessage() {
        val isShutUp: Boolean = mMessageViewModel.getShutUpLiveData().value ?: false
        if (isShutUp) {
            Logger.warn("ChatInputView", "sendDiceMessage return, cause isShutUp:" + isShutUp, 534, "_ChatInputView.kt")
            return
        }
        Logger.info("ChatInputView", "sendDiceMessage isShutUp:" + isShutUp, 538, "_ChatInputView.kt")
        mPresenter.queryStartDiceParam()
    }

    /**
     * The field is cleared only when the presenter accepts the text. The chat-room reports are
     * sent whether or not the send succeeded. The reply target is read before hideReplyContent
     * runs.
     */
    fun sendMessage() {
        val presenter: ChatInputPresenter = mPresenter
        val text: CharSequence = mEdtInput?.text ?: ""
        if (presenter.sendTextMessage(text, mChatReplyContentView?.replyMessage)) {
            clearInput()
        }
        if (mPresenter.isGroupChat()) {
            ChatRoomReporter.reportRoomSend(mChatRoomId)
            if (mChatReplyContentView?.replyMessage != null) {
                ChatRoomReporter.reportRoomSendReply(mChatRoomId)
            }
        }
        hideReplyContent()
    }

    fun postSendDelayed() {
        // A message with this what code is handed to mHandler 70 ms later.
        val message: Message = Message.obtain()
        message.what = 19080899
        mHandler.sendMessageDelayed(message, 70L)
    }

    /**
     * Applies only to family chats. The play-game button replaces send while neither the keyboard
     * nor the emoji panel is open. Send is enabled when the field holds at least one character.
     */
    fun refreshFamilyViews() {
        if (!mPresenter.isFamilyChat()) {
            Logger.warn("ChatInputView", "setPlayGameBtnVisibility return, cause current room type isnt Family.", 326, "_ChatInputView.kt")
            return
        }
        val isEmojiOpen: Boolean = isEmojiShown()
        val showPlayGame: Boolean = !isKeyBoardOpen && !isEmojiOpen
        mPlayGameView?.visibility = if (showPlayGame) View.VISIBLE else View.GONE
        mSendBtn?.visibility = if (showPlayGame) View.GONE else View.VISIBLE
        val sendBtn = mSendBtn
        if (sendBtn != null) {
            val length: Int? = mEdtInput?.length()
            sendBtn.isEnabled = length!! > 0
        }
        Logger.infoFormat(
            "ChatInputView",
            "setFamilyViewVisibility isKeyBoardOpen:%b, isEmojiOpen:%b",
            arrayOf<Any>(isKeyBoardOpen, isEmojiOpen),
            334,
            "_ChatInputView.kt"
        )
    }

    /**
     * Only a missing group hides the tips. A positive surplusTime is multiplied by 1000 before the
     * countdown starts, so 30 becomes 30000. A zero or missing slow mode leaves the tips view as
     * it is.
     */
    fun refreshSlowMode() {
        val groupInfo: GroupInfo? = ServiceManager.getService(GroupService::class.java).getGroupModule().getCurrentGroup()
        var surplusTime = 0
        if (groupInfo == null) {
            showSlowModeTipsView(false, 0L)
            return
        }
        val chatRoomSlowMode: ChatRoomSlowMode? = groupInfo.getSlowMode()
        if (chatRoomSlowMode != null) {
            surplusTime = chatRoomSlowMode.surplusTime
        }
        if (surplusTime > 0) {
            showSlowModeTipsView(true, surplusTime * 1000L)
        }
    }

    /**
     * Re-reads the presenter's image and room type flags, then the slow-mode state.
     */
    override fun resetInput() {
        refreshImgSelectVisibility()
        refreshFamilyViews()
        refreshSlowMode()
    }

    fun refreshImgSelectVisibility() {
        val isShowImg: Boolean = mPresenter.isShowImg()
        Logger.info("ChatInputView", "setImgSelectVisibility isShowImg " + isShowImg, 316, "_ChatInputView.kt")
        mImgSelect?.visibility = if (isShowImg) View.VISIBLE else View.GONE
    }

    /**
     * The resting margin is dropped while the panel is open. The entry view's selected state
     * mirrors the panel, and both refreshes run only if the panel and entry views exist.
     */
    fun showEmojiLayout(isShow: Boolean) {
        Logger.info("ChatInputView", "showEmojiLayout isShow:" + isShow, 246, "_ChatInputView.kt")
        if (mMarginEnd != 0) {
            changeMarginEnd(if (isShow) 0 else mMarginEnd)
        }
        if (mEmojiLayout != null && mEmojiEntryView != null) {
            if (isShow) {
                mEmojiLayout?.visibility = View.VISIBLE
                mEmojiEntryView?.isSelected = true
            } else {
                mEmojiLayout?.visibility = View.GONE
                mEmojiEntryView?.isSelected = false
            }
            refreshFamilyViews()
            refreshInputBar()
        }
    }

    /**
     * Visibility is written only when it actually changes. Each show call restarts the countdown
     * with the given time.
     */
    override fun showSlowModeTipsView(isShow: Boolean, slowTime: Long) {
        Logger.info("ChatInputView", "showSlowModeTipsView isShow" + isShow + " slowTime:" + slowTime, 483, "_ChatInputView.kt")
        if (mBinding.slowModeTipsView == null) {
            return
        }
        if (isShow) {
            if (mBinding.slowModeTipsView.visibility == View.GONE) {
                mBinding.slowModeTipsView.visibility = View.VISIBLE
            }
            mBinding.slowModeTipsView.startCountDown(slowTime)
        } else if (mBinding.slowModeTipsView.visibility == View.VISIBLE) {
            mBinding.slowModeTipsView.visibility = View.GONE
        }
    }

    /**
     * Sets the target count, resets the counter and posts the first delayed tick.
     */
    override fun setTestInput(testSendMsgTotal: Long) {
        mTestSendTotal = testSendMsgTotal
        mTestSendCount = 0L
        postSendDelayed()
    }

    /**
     * The dice starts only when the user confirms the dialog. Without a FragmentActivity, nothing
     * is shown.
     */
    override fun setStartDicePrice(price: Int) {
        val fragmentActivity: FragmentActivity? = getFragmentActivity()
        if (fragmentActivity != null) {
            ChatDiceStartDialogFragment.showDialog(price, fragmentActivity) {
                mPresenter.startDice(price)
            }
        }
    }

    fun setEmojiClickListener(emojiClickListener: () -> Unit) {
        mEmojiClickListener = emojiClickListener
    }

    /**
     * Limits the picker to images. The result goes to PhotoPickerCallback, not to
     * onActivityResult.
     */
    fun launchImagePicker() {
        mImagePickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Hands the target message to postOpenReplySoftKeyboard.
     */
    override fun setReplyTarget(targetMsg: DialogChatItem) {
        postOpenReplySoftKeyboard(targetMsg)
    }

    inner class ChatInputTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Enabling is re-checked on every edit. An empty field, including one emptied by
         * clearInput, disables send.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val sendBtn = mSendBtn
            if (sendBtn != null) {
                // The send button is only enabled while the input holds text.
                sendBtn.isEnabled = s.length > 0 && mEdtInput?.length()!! > 0
            }
        }
    }
}
