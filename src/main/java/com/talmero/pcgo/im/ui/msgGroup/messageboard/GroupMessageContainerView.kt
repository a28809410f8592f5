/*
 * Hosts the group chat message list and the banners and buttons laid over it. init inflates the
 * layout and looks up the child views. Each attach registers the row view classes, wires click and
 * scroll listeners, and subscribes to view-model LiveData. Every subscription goes into
 * disposables, which is cleared on detach. The view model's GroupTipsObserver and
 * GroupScrollObserver drive the red packet, mention, new and history banners and the jump button.
 * saveLastMessage writes the newest read seq and the first visible seq to per-conversation
 * recorders, so it needs the view model to hold a current chat id.
 */
package com.talmero.pcgo.im.ui.msgGroup.messageboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.im.chatinput.ChatInputActions
import app.protocol.RegistryHolder as ChatItemManager
import click.ClickSupport
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.kotlinx.view.isAtBottom
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.ui.msgGroup.widget.ImEnterChatErrorView
import com.dalvenix.core.service.ServiceManager
import app.config3.AppInfo
import app.im4.GroupService
import livedata.Disposables
import livedata.LiveDataBinder
import log.Logger
import observer.GroupScrollObserver
import im.group.observer.GroupTipsObserver
import util.StringUtils
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.ThreadUtil

class GroupMessageContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built on first access without locking, so it must only be read from one thread. Every use
     * here runs in UI callbacks or in tasks posted through ThreadUtil.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewViewModel(
            this,
            ImMessagePanelViewModel::class.java,
        )
    }

    companion object {}

    /**
     * Stays null until setInputView is called. Until then the test send button has no effect.
     */
    private var inputView: ChatInputActions? = null

    private var messagePanelView: ImMessagePanelView
    private var enterErrorView: ImEnterChatErrorView
    private var newMessagesContainer: FrameLayout
    private var newMessageTips: TextView
    private var historyMessagesContainer: FrameLayout
    private var historyTips: TextView
    private var redPacketContainer: LinearLayout
    private var atTipsContainer: LinearLayout
    private var newMsgJumpView: ImageView

    /**
     * Holds the LiveData bindings made in observeViewModel. Clearing it on detach means a later
     * reattach does not stack a second set of observers.
     */
    private val disposables = Disposables()

    init {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.group_message_container_view, this, true)

        messagePanelView = findViewById(R.id.messagePanelView)
        enterErrorView = findViewById(R.id.enter_error_view)
        newMessagesContainer = findViewById(R.id.flNewMessages)
        newMessageTips = findViewById(R.id.tvNewMessageTips)
        historyMessagesContainer = findViewById(R.id.flHistoryMessages)
        historyTips = findViewById(R.id.tvHistoryTips)
        redPacketContainer = findViewById(R.id.llRedpacket)
        atTipsContainer = findViewById(R.id.llAtTips)
        newMsgJumpView = findViewById(R.id.ivNewMsgJump)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Row classes are set before the observers start delivering messages to the panel.
        applyItemViewClasses()
        bindListeners()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        // Bindings are cleared first, so no LiveData update reaches these views after detach.
        mViewModel.lastMessageSeq?.let { chatRoomId ->
            ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
            mViewModel.messagePanelHelper.lastMessage
        }
    }

    /**
     * Passes the registry's type map to the panel. If the shared registry is still null, it is
     * created on the spot.
     */
    fun applyItemViewClasses() {
        // The row classes are registered once, by the first chat page that needs them.
        if (ChatItemManager.getInstance().registry == null) ChatItemManager.getInstance().initRegistry()
        val itemClassMap = ChatItemManager.getInstance().registry.typeMap
        messagePanelView.setItemViewClasses(itemClassMap)
    }

    fun scrollToBottom() {
        messagePanelView.scrollToLatest(true)
    }

    /**
     * Runs only when lastMessageSeq is non-null. That value is passed to getGroupInfo as the chat
     * room id.
     */
    fun saveLastMessage() {
        mViewModel.lastMessageSeq?.let { chatRoomId ->
            val currInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
            val msg = mViewModel.messagePanelHelper.lastMessage
            // The MessageChat check smart-casts msg, so its conversationType and message.seq can
            // be read.
            if (currInfo != null && msg != null && msg is MessageChat<*>) {
                val isChannel = currInfo.roomType == 5
                // Nothing is saved for rooms of type 5 or for messages whose conversationType is
                // 1.
                if (msg.conversationType != 1 && !isChannel) {
                    Logger.i(
                        "MessageContainerView",
                        "saveLastMessage, chatroomId=${currInfo.conversationId}, seq=${msg.message.seq}",
                        243,
                        "_GroupMessageContainerView.kt",
                    )
                    val recorder =
                        ServiceManager.getService(GroupService::class.java).getConversationRecorder("key_channel_chat_room_un_read_")
                    val lastSeq = recorder.getMsgSeq(currInfo.conversationId)
                    // The stored read seq only moves forward. If 120 is stored, a last message
                    // with seq 118 leaves it at 120, while seq 125 replaces it.
                    if (msg.message.seq > lastSeq) {
                        recorder.setMsgSeq(currInfo.conversationId, msg.message.seq)
                    }

                    // 存储聊天室滚动到的SEQ
                    val scrollSeq = messagePanelView.getFirstVisibleSeq()
                    val scrollRecorder = ServiceManager.getService(GroupService::class.java)
                        .getConversationRecorder("key_channel_chat_room_scroll_")
                    // Unlike the read seq, the scroll seq is written every time, even when it is
                    // lower. It is keyed by chatRoomId rather than conversationId.
                    scrollRecorder.setMsgSeq(currInfo.chatRoomId.toString(), scrollSeq)
                }
            }
        }
    }

    fun bindListeners() {
        enterErrorView.setReLoginClickListener {
            ServiceManager.getService(GroupService::class.java).imStateCtrl.reconnect()
        }

        newMessagesContainer.setOnClickListener {
            messagePanelView.scrollToLatest()
        }

        historyMessagesContainer.setOnClickListener {
            Logger.i("MessageContainerView", "click history", 103, "_GroupMessageContainerView.kt")
            messagePanelView.loadHistory()
        }

        redPacketContainer.setOnClickListener {
            // Takes the newest tips message from the observer. If there is none, the click is
            // logged and the list does not move.
            val tipsObserve = mViewModel.getObserver(GroupTipsObserver::class.java)
            val msg = tipsObserve?.takeNewestMessage()
            if (msg == null) {
                Logger.w(
                    "MessageContainerView",
                    "click RedPacketTipsView return, cause RedPacketMsg == null",
                    109,
                    "_GroupMessageContainerView.kt",
                )
                return@setOnClickListener
            }
            messagePanelView.scrollToItem(msg)
        }

        messagePanelView.addScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every scroll state goes to the observer. Position-based updates happen only once
                // scrolling goes idle.
                val groupScrollerObserver = mViewModel.getObserver(GroupScrollObserver::class.java)
                groupScrollerObserver?.setScrollState(newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    groupScrollerObserver?.scrolledUp = !recyclerView.isAtBottom()
                    // The new-message tips are shown again only when the list is scrolled up and
                    // the observer already reports them as shown. In every other case they are
                    // hidden.
                    if (groupScrollerObserver != null && groupScrollerObserver.scrolledUp && groupScrollerObserver.isNewTipsShown()) {
                        groupScrollerObserver.showNewTips()
                    } else {
                        groupScrollerObserver?.hideNewTips()
                    }
                    // The jump button appears whenever the idle list is not at the bottom.
                    newMsgJumpView.isVisible = !recyclerView.isAtBottom()
                }
            }
        })

        ClickSupport.setClickListener800(atTipsContainer) {
            val groupScrollerObserver = mViewModel.getObserver(GroupScrollObserver::class.java)
            groupScrollerObserver?.jumpToAtMessage()
        }

        ClickSupport.setClickListener800(newMsgJumpView) {
            // Cleans the messages, then after 500 ms hides the button. History is loaded only if
            // the message list is then empty. If the list is null, nothing is loaded.
            mViewModel.cleanMessage(true)
            ThreadUtil.postDelayed({
                newMsgJumpView.isVisible = false
                if (mViewModel.messagePanelHelper.messages?.isEmpty() == true) {
                    mViewModel.loadHistory()
                }
            }, 500L)
        }
        // The test seq field and send button are shown only in the test environment.
        if (AppInfo.isTestEnv()) {
            val testInput = findViewById<TextView>(R.id.chat_testInput).apply {
                isVisible = true
            }
            findViewById<TextView>(R.id.chat_testSend).apply {
                isVisible = true

                setOnClickListener {
                    val msgSeq = StringUtils.parseLong(testInput.text.toString())
                    // Seq values of 0 or below are ignored.
                    if (msgSeq <= 0) return@setOnClickListener
                    inputView?.setTestInput(msgSeq)
                }
            }
        }
    }

    fun setInputView(inputView: ChatInputActions) {
        this.inputView = inputView
    }

    fun setQuitGroupListener(quitGroupListener: QuitGroupListener) {
    }

    fun observeViewModel() {
        // The activity found for this view is passed as the lifecycle owner for every binding
        // below.
        val activity = ActivityUtil2.getActivity(this)
        LiveDataBinder.observe(mViewModel.startedLiveData, activity, disposables, object : Observer<Boolean> {

            override fun onChanged(value: Boolean) {
                enterErrorView?.isVisible = value
            }
        })
        // If the view model has no GroupTipsObserver, the red packet and initial-load bindings are
        // skipped.
        mViewModel.getObserver(GroupTipsObserver::class.java)?.let { observer ->
            LiveDataBinder.observe(observer.redPacketTipsVisible, activity, disposables, object : Observer<Boolean> {

                override fun onChanged(value: Boolean) {
                    redPacketContainer?.isVisible = value
                }
            })
            LiveDataBinder.observe(observer.initialLoaded, activity, disposables, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                    // After the first load, the jump button shows whether the list opened away
                    // from the bottom.
                    newMsgJumpView.isVisible = !messagePanelView.recyclerView.isAtBottom()
                }
            })
        }
        // 锚点跳转
        mViewModel.getObserver(GroupScrollObserver::class.java)?.let { groupScroller ->
            LiveDataBinder.observe(groupScroller.atTipsLiveData, activity, disposables, object : Observer<Boolean> {

                override fun onChanged(value: Boolean) {
                    atTipsContainer?.isVisible = value
                    // One second after the mention tips appear, the found message is consumed, but
                    // only if it exists and its row is visible. Otherwise it stays pending.
                    if (value == true) {
                        ThreadUtil.postDelayed({
                            val scroller = mViewModel.getObserver(GroupScrollObserver::class.java)
                            val msg = scroller?.findMessage()
                            val isVisible =
                                messagePanelView.isItemVisible(msg)
                            if (msg != null && isVisible) {
                                scroller?.consumeFindMessage(msg)
                            }
                        }, 1000L)
                    }
                }
            })
            LiveDataBinder.observe(groupScroller.findMessageLiveData, activity, disposables, object : Observer<ImBaseMsg?> {

                override fun onChanged(value: ImBaseMsg?) {
                    // Each non-null message pushed here makes the panel scroll to that item. A
                    // null value does nothing.
                    if (value != null) {
                        Logger.i(
                            "MessageContainerView",
                            "loopFindScrollTo ob seq=" + value.message.seq,
                            192,
                            "_GroupMessageContainerView.kt",
                        )
                        messagePanelView.scrollToItem(value)
                    }
                }
            })
            LiveDataBinder.observe(groupScroller.findStatusLiveData, activity, disposables, object : Observer<Int?> {
                override fun onChanged(value: Int?) {
                    if (value != null) {
                        // Only status 1 triggers a smooth scroll to the latest message. Any other
                        // status, or null, is ignored.
                        if (value == 1) {
                            messagePanelView.scrollToLatest(smooth = true)
                        }
                    }
                }
            })
        }

        LiveDataBinder.observe(mViewModel.newCountLiveData, activity, disposables, object : Observer<Int> {

            override fun onChanged(value: Int) {
                // Any count above zero shows the banner. The text is a fixed string, so the count
                // itself is not shown.
                newMessagesContainer?.isVisible = value > 0
                newMessageTips.setText(R.string.chat_new_messages_tips)
            }
        })

        LiveDataBinder.observe(mViewModel.historyCountLiveData, activity, disposables, object : Observer<Int> {

            override fun onChanged(value: Int) {
                // The history banner shows the count. For example, a value of 3 is formatted into
                // the tips string, while 0 hides the banner.
                historyMessagesContainer?.isVisible = value > 0
                historyTips.text = ResourceUtil.getString(R.string.chat_history_messages_tips, value)
            }
        })
    }

    interface QuitGroupListener
}
