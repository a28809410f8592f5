/*
 * A draggable vertical bar for a live room that holds a toolbar, a full chat list and a loop strip
 * that brings in pending messages one at a time. A presenter is attached in init and pushes
 * history, new and translated messages through the contract methods. New messages go into the full
 * list and start a Handler-driven loop. Each loop step polls the presenter for one message,
 * scrolls the strip and waits before the next poll, until the presenter returns null.
 * GameViewDragProxy supplies drag offsets that move the bar. Detaching clears the handler queue
 * and the loop flag. A new-tips badge is kept in KeyValueStore.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import app.util2.ActivityUtil2
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmero.pcgo.common.ui.widget.GameViewDragProxy
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameLiveBarView2Binding
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import game.toolbar.live.LiveBarMessageView as LiveBarContract
import game.toolbar.live.LiveBarPresenter
import log.Logger
import app.util2.ThreadUtil
import app.util2.ScreenUtils
import display.DensityUtil
import storage.KeyValueStore

/**
 * One object acts as the presenter's view, the drag listener and the handler callback, so
 * messages, drags and loop steps all share the fields below.
 */
class LiveBarView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), LiveBarContract, GameViewDragProxy.DragListener, Handler.Callback {

    private var touchHelper: GameViewDragProxy? = null
    private var controlPanel: LiveControlPanelView? = null
    private var chatAdapter: LiveChatAdapter? = null
    private var loopAdapter: LiveChatAdapter? = null

    /**
     * NONE skips locking, so the presenter must first be touched from one thread; init creates it
     * through attachView.
     */
    private val mPresenter by lazy(LazyThreadSafetyMode.NONE) { LiveBarPresenter() }
    private val mActivity by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUtil2.getFragmentActivity(this)
    }

    /**
     * True while a loop step is queued or pending, so later message batches don't start a second
     * chain of HANDLE_CODE messages.
     */
    private var isChatMsgLooping = false
    /**
     * Set only when the parent's height equals the screen height. While false, each time the bar
     * becomes visible, setRect runs again.
     */
    private var hasInitRectInLandscape = false
    private val rect = RectF()
    /**
     * Pixel distance the loop strip scrolls for each message after the first.
     */
    private val scrollOffset = DensityUtil.dp2px(context, 40f)
    private var binding: GameLiveBarView2Binding

    /**
     * HANDLE_CODE messages and the delayed steps all run through this handler on the looper from
     * ThreadUtil.getLooper(1).
     */
    private val handler = Handler(ThreadUtil.getLooper(1), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Passing this as root makes the inflated layout's children children of this LinearLayout.
        binding = GameLiveBarView2Binding.inflate(LayoutInflater.from(context), this)
        mPresenter.attachView(this)
        initViews()
        bindClickListeners()
    }

    /** The room owner took the control back: the toolbar toggles. */
    override fun hideOwnerControl() = toggleToolbar()

    /**
     * willShow holds the current visibility. Visible gives true, so the toolbar and chat list are
     * hidden. Hidden gives false, so the toolbar is shown and the chat list is left as it was.
     */
    fun toggleToolbar() {
        val willShow = isToolbarVisible()
        Logger.i(TAG, "toggleToolbar: $willShow", 170, "_LiveBarView2.kt")

        binding.toolbarLayout.isVisible = !willShow
        // 当工具栏隐藏时，同时隐藏聊天消息列表
        if (willShow) {
            binding.chatList.isVisible = false
        }
    }

    fun isToolbarVisible(): Boolean = binding.toolbarLayout.isVisible

    private fun initViews() {
        chatAdapter = LiveChatAdapter(context, true)
        loopAdapter = LiveChatAdapter(context, false)

        binding.chatList.adapter = chatAdapter
        binding.loopList.adapter = loopAdapter

        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The system touch slop goes to the drag proxy, which dispatchTouchEvent asks about each
        // event.
        touchHelper = GameViewDragProxy(this, touchSlop)

        // 初始化展开图标状态
        binding.expandIcon.rotation = 180f

        // 布局完成后初始化位置和边界
        setRect()

        setNewTips()
    }

    private fun bindClickListeners() {
        // The first click clears the new-tips badge. Both branches toggle the toolbar, but the
        // control panel opens only when the toolbar was hidden; controlPanel stays null until
        // attach.
        binding.energyButton.setOnClickListener {
            Logger.i(TAG, "clickEnergyFloat", 110, "_LiveBarView2.kt")
            setNewTips(true)
            if (isToolbarVisible()) {
                toggleToolbar()
            } else {
                toggleToolbar()
                controlPanel?.showPanel()
            }
        }

        binding.chatToggleButton.setOnClickListener {
            // isShown is also false when an ancestor is hidden, so in that case a click opens the
            // list.
            val willShow = !binding.chatList.isShown
            binding.chatToggleButton.rotation = if (willShow) 180f else 0f
            binding.chatList.isVisible = willShow
        }
    }

    /**
     * 布局完成后更新位置和边界
     */
    private fun setRect() {
        // Posted so that the parent's size and this view's height are measured. Example: parent
        // height 1080 and view height 200 give bottom 880; left is -237dp, which lets the bounds
        // extend past the parent's left edge.
        post {
            y = DensityUtil.dp2px(context, 15f).toFloat()

            // Needs a ViewGroup parent by the time the posted block runs.
            val parentView = parent as ViewGroup
            val padding = DensityUtil.dp2px(context, 237f)
            val left = -padding.toFloat()
            val right = parentView.width.toFloat()

            val screenHeight = ScreenUtils.getScreenHeight()

            // y轴最大值 = 父容器高度 - View自身高度
            val bottom = (parentView.height - height).toFloat()
            rect.set(left, 0f, right, bottom)

            hasInitRectInLandscape = parentView.height == screenHeight

            Logger.d(TAG, "left=$left, right=$right, viewGroupHeight=${parentView.height}, screenHeight=$screenHeight", 243, "_LiveBarView2.kt")
        }
    }

    /**
     * 处理拖拽事件。单次位移过大时忽略，新坐标需大于0才生效
     *
     * @param offsetX X轴移动距离(正数向右,负数向左)
     * @param offsetY Y轴移动距离(正数向下,负数向上)
     */
    override fun onDrag(offsetX: Float, offsetY: Float) {
        val x = x + offsetX
        val y = (y + offsetY)
        // The check is made against the rounded 32dp in pixels and only for positive offsets. At
        // density 3 the limit is 96, so a +100 px step is skipped while a -100 px step goes
        // through to the checks below.
        if (offsetX > (32 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt() ||
            offsetY > (32 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        ) {
            Logger.d(TAG, "currentX=$x, x=$offsetX, y=$offsetY, skip.", 220, "_LiveBarView2.kt")
            return
        }

        // Each axis is checked on its own: a move to x <= 0 leaves x unchanged while y can still
        // update.
        if (x > 0) this.x = x
        if (y > 0) this.y = y
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // && binds before ||. The proxy judges the event only while a drag is moving or the touch
        // is within the top 36dp. If it reports a drag gesture, the event is consumed and children
        // never get it; otherwise normal dispatch runs.
        return (touchHelper!!.isMoving() || event.y <= (36 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()) &&
            touchHelper!!.isDragGesture(event) || super.dispatchTouchEvent(
            event
        )
    }

    override fun showHistoryMessages(historyMsg: List<TalkMessage>) {
        if (historyMsg.isNotEmpty()) {
            chatAdapter?.addItems(historyMsg)
            binding.chatList.apply {
                val lm = layoutManager as LinearLayoutManager
                // Jumps to the newest history entry without animation.
                scrollToPosition(lm.itemCount - 1)
            }
            // add the latest message that has data and is not of type 1
            historyMsg.findLast { it.data != null && it.type != 1L }
                ?.let { loopAdapter?.addItem(it) }
        }
    }

    override fun showNewMessages(msgList: List<TalkMessage>) {
        // The loop takes messages from the presenter, not from msgList, so starting it first
        // doesn't depend on the append.
        startChatLoop()
        appendChatMessages(msgList)
    }

    override fun showWelcomeMessage(message: TalkMessage) {
    }

    override fun showTranslatedMessages(msgList: List<TalkMessage>) {
        chatAdapter?.notifyMessagesChanged(msgList)
        loopAdapter?.notifyMessagesChanged(msgList)
    }

    private fun appendChatMessages(msgList: List<TalkMessage>) {
        chatAdapter?.addItems(msgList)
        binding.chatList.apply {
            if (!isVisible) return@apply

            val lm = layoutManager as LinearLayoutManager
            val itemCount = lm.itemCount
            if (itemCount <= 0) return@apply

            val lastVisibleItem = lm.findLastVisibleItemPosition()
            // Follows new messages only when the user is near the end. With 10 items, a last
            // visible item of 8 scrolls to 9; a last visible item of 7 leaves the list in place.
            if (lastVisibleItem >= itemCount - 2) {
                smoothScrollToPosition(itemCount - 1)
            }
        }
    }

    private fun startChatLoop() {
        Logger.d(TAG, "addLoopMsg isChatMsgLooping=$isChatMsgLooping", 259, "_LiveBarView2.kt")
        if (!isChatMsgLooping) {
            handler.sendEmptyMessage(HANDLE_CODE)
            isChatMsgLooping = true
        }
    }

    /**
     * Returns true for every message, so each one counts as handled here.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == HANDLE_CODE) {
            Logger.i(TAG, "handleMessage getNextChatMsg", 129, "_LiveBarView2.kt")
            mPresenter.pollPendingMessage().also {
                if (it != null) {
                    loopAdapter?.addItem(it)

                    val lm = binding.loopList.layoutManager as LinearLayoutManager
                    val itemCount = lm.itemCount
                    // The first item is shown without a scroll; after that, each new item moves
                    // the strip by scrollOffset.
                    if (itemCount > 1)
                        binding.loopList.smoothScrollBy(0, scrollOffset)

                    // Passes the item count captured before the delay, and the next step is
                    // scheduled only after 2000 ms.
                    handler.postDelayed({ scheduleNextScroll(lm, itemCount) }, 2000)
                } else {
                    isChatMsgLooping = false
                }
            }
        }
        return true
    }

    private fun scheduleNextScroll(lm: LinearLayoutManager, itemCount: Int) {
        val cp = lm.findLastVisibleItemPosition()
        val itemView = lm.findViewByPosition(cp)
        val lineCount = itemView?.findViewById<TextView>(R.id.J4)?.lineCount
        Logger.d(TAG, "currentPosition=$cp, itemCount=$itemCount, lineCount=$lineCount, itemView isNull=${itemView == null}", 143, "_LiveBarView2.kt")
        // A two-line item at the last visible position gets another DELAY_MILLS, about 4000 ms in
        // all; otherwise the next poll runs at once after the 2000 ms.
        if (lineCount == 2)
            handler.sendEmptyMessageDelayed(HANDLE_CODE, DELAY_MILLS)
        else
            handler.sendEmptyMessage(HANDLE_CODE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up in the activity only once the view is attached. After that, presenter onCreate
        // runs before onCreateView.
        controlPanel =
            mActivity.findViewById(R.id.R1)
        mPresenter.onCreate()
        mPresenter.onCreateView()
    }

    override fun onUp() {
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Logger.d(TAG, "onVisibilityChanged hasInitRectInLandscape=${hasInitRectInLandscape}, visibility=$visibility", 249, "_LiveBarView2.kt")
        if (!hasInitRectInLandscape && visibility == VISIBLE)
            setRect()
    }

    override fun onDetachedFromWindow() {
        // Pending loop messages and delayed steps are dropped so none run after detach.
        handler.removeCallbacksAndMessages(null)
        isChatMsgLooping = false
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    /**
     * Reads the stored flag, which defaults to true. With click, the first call stores false and
     * hides the badge, and later calls return without touching the view.
     */
    private fun setNewTips(click: Boolean = false) {
        var show = KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(TIPS_KEY, true)
        if (click) {
            if (show) {
                show = false
                KeyValueStore.getInstance(BaseApp.getContext())
                    .putBoolean(TIPS_KEY, false)
            } else return
        }
        binding.newTipsView.visibility = if (show) VISIBLE else GONE
    }

    companion object {
        private const val TAG = "LiveBarView2"
        private const val HANDLE_CODE = 100
        private const val DELAY_MILLS = 2000L
        private const val TIPS_KEY = "key_energy_new_tips"
    }
}
