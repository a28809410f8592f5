/*
 * A draggable live-chat bar for the game screen that can be parked at the left or right edge or
 * opened to show a left or right content panel. Touch events on the drag layers and the energy
 * icon go to GameViewDragProxy, which calls back onDrag and onUp here; those callbacks move the
 * bar inside `bounds` and pick which side's content is shown. A presenter feeds chat messages in,
 * and a Handler loop on message 100 pulls pending messages one at a time into the compact lists.
 * `bounds` must be set by scheduleRectInit before the drag and edge checks give sensible results.
 * Every side change ends in updateChatLayout, which swaps the energy icon for the collapsed bar
 * when neither side is open.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import log.Logger
import display.DensityUtil
import app.util2.ScreenUtils
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.ui.welcometalk.RoomTalkWelcomeView
import com.talmero.pcgo.common.ui.widget.GameViewDragProxy
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameEnergyControlSnapViewBinding
import com.talmero.pcgo.game.databinding.GameLiveBarViewBinding
import com.talmero.room.api.bean.TalkMessage
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.SupportActivity
import bus.BusHelper as ViewRegistry
import room.RoomService2
import game.toolbar.live.LiveBarPresenter as AdvancedMsgListener
import game.toolbar.live.LiveBarMessageView as IChatView

/**
 * Acts as the presenter's chat view, as the drag proxy's listener and as the callback of its own
 * chat Handler.
 */
class LiveBarView : ConstraintLayout, IChatView, GameViewDragProxy.DragListener,
   Handler.Callback {
   private val binding: GameLiveBarViewBinding
   private val energyBinding: GameEnergyControlSnapViewBinding

   lateinit var mRlContentLeft: RelativeLayout
   lateinit var mRlContentRight: RelativeLayout
   lateinit var mFlChatLeft: FrameLayout
   lateinit var mFlChatRight: FrameLayout

   lateinit var mIvEnergyViewBg: ImageView
   lateinit var mFlEnergyLayout: FrameLayout
   lateinit var mIvMoreLeft: ImageView
   lateinit var mIvMoreRight: ImageView
   lateinit var mRvChatMsgRight: RecyclerView
   lateinit var mRvChatMsgRightMore: RecyclerView

   lateinit var mRvChatMsgLeft: RecyclerView
   lateinit var mRvChatMsgLeftMore: RecyclerView
   lateinit var mVLayerLeft: View
   lateinit var mVLayerRight: View
   lateinit var mLlLeftOutside: LinearLayout
   lateinit var mRvChatMsgLeftOutside: RecyclerView
   lateinit var mLlRightOutside: LinearLayout
   lateinit var mRvChatMsgRightOutside: RecyclerView
   lateinit var mFlChatMsgLeftOutside: FrameLayout
   lateinit var mFlChatMsgRightOutside: FrameLayout

   private var controlPanelView: LiveControlPanelView? = null
   private var dragTouchHelper: GameViewDragProxy? = null
   /**
    * Movement limits set in scheduleRectInit: left is a negative offset so the bar can slide
    * partly off-screen, and left + right is used as the right-hand stop. Example with a 1080 px
    * parent at density 3: left = -711, right = 1080, so the right-hand stop is 369.
    */
   private val bounds = RectF()
   /**
    * Edge zone width, 35dp. With the example bounds at density 3 (105 px), x below -606 counts as
    * parked left and x above 264 counts as parked right.
    */
   private val edgeOffset = DensityUtil.dp2px(context, 35.0f)
   /**
    * Distance, 40dp, that each compact list scrolls for every new looped message.
    */
   private val scrollStep = DensityUtil.dp2px(context, 40.0f)
   private var leftChatAdapter: LiveChatAdapter? = null
   private var rightChatAdapter: LiveChatAdapter? = null
   /**
    * Extra space kept free at the bottom of `bounds` while an expanded list is shown: 72dp, or 0
    * when collapsed. Set by updateBottomInset.
    */
   private var bottomInset = 0
   /**
    * True while the message-100 loop is running; it stops startChatLoop from queueing a second
    * loop.
    */
   private var isChatMsgLooping: Boolean = false
   /**
    * Becomes true only once the parent's height matches the screen height; until then
    * onVisibilityChanged recomputes `bounds` each time the view turns visible.
    */
   private var hasInitRectInLandscape: Boolean = false
   private val floatIconHelper = FloatIconHelper(context)
   private val presenter: AdvancedMsgListener by lazy(LazyThreadSafetyMode.NONE) { AdvancedMsgListener() }
   private val activity: SupportActivity by lazy(LazyThreadSafetyMode.NONE) { context as SupportActivity }
   /**
    * Replaced in initAdapters by a Handler with this view as callback, so that messages reach
    * handleMessage.
    */
   private var chatHandler = Handler()

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

   /**
    * The order matters: the bindings must exist before bindViews, and bindViews must fill the
    * lateinit fields before initAdapters and setupTouchListeners use them. initAdapters also
    * creates the drag proxy that the touch listeners dereference.
    */
   init {
      this.setClipChildren(false)
      setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      binding = GameLiveBarViewBinding.inflate(LayoutInflater.from(this.getContext()), this, true)
      // A second binding on the same root, used to reach the energy layout through its own
      // include.
      energyBinding = GameEnergyControlSnapViewBinding.bind(binding.getRoot())
      presenter.attachView(this)
      bindViews()
      initAdapters()
      setupTouchListeners()
      ViewRegistry.register(this)
   }

   private fun bindViews() {
      mRlContentLeft = binding.rlContentLeft
      mRlContentRight = binding.rlContentRight
      mFlChatLeft = binding.flChatLeft
      mFlChatRight = binding.flChatRight
      mIvEnergyViewBg = binding.energylayout.ivEnergyViewBg
      mFlEnergyLayout = binding.energylayout.flEnergyLayout
      mIvMoreLeft = binding.ivMoreLeft
      mIvMoreRight = binding.ivMoreRight
      mRvChatMsgRight = binding.rvChatMsgRight
      mRvChatMsgRightMore = binding.rvChatMsgRightMore
      mRvChatMsgLeft = binding.rvChatMsgLeft
      mRvChatMsgLeftMore = binding.rvChatMsgLeftMore
      mVLayerLeft = binding.vLayerLeft
      mVLayerRight = binding.vLayerRight
      mLlLeftOutside = binding.llLeftOutside
      mRvChatMsgLeftOutside = binding.rvChatMsgLeftOutside
      mLlRightOutside = binding.llRightOutside
      mRvChatMsgRightOutside = binding.rvChatMsgRightOutside
      mFlChatMsgLeftOutside = binding.flChatMsgLeftOutside
      mFlChatMsgRightOutside = binding.flChatMsgRightOutside
   }

   @SuppressLint("ClickableViewAccessibility")
   private fun setupTouchListeners() {
      // Both drag layers pass raw touch events to the drag proxy; its return value decides whether
      // the event is consumed.
      mVLayerLeft.setOnTouchListener { _, event ->
         dragTouchHelper!!.dispatchDrag(event)
      }

      mVLayerRight.setOnTouchListener { _, event ->
         dragTouchHelper!!.dispatchDrag(event)
      }

      // The energy icon first feeds the event to floatIconHelper for tap detection, then to the
      // drag proxy, so one gesture can be both a tap and the start of a drag.
      mFlEnergyLayout.setOnTouchListener { _, event ->
         floatIconHelper.onTouchEvent(event)
         dragTouchHelper!!.dispatchDrag(event)
      }

      energyBinding.energylayout.flEnergyLayout.setOnTouchListener { _, event ->
         floatIconHelper.onTouchEvent(event)
         dragTouchHelper!!.dispatchDrag(event)
      }

      mIvMoreLeft.setOnClickListener {
         toggleChatPanel()
      }

      mIvMoreRight.setOnClickListener {
         toggleChatPanel()
      }

      // A tap on the parked icon opens the control panel. If the bar sits in the left edge zone it
      // opens the right content and slides in to bounds.left + edgeOffset. If it sits in the right
      // edge zone it opens the left content and slides to the right-hand stop minus edgeOffset. In
      // the middle only the panel opens.
      floatIconHelper.setTapListener(object : FloatIconHelper.FloatIconListener {
         override fun onClick() {
            Logger.i("LiveBarView", "click float icon", 250, "_LiveBarView.kt")
            controlPanelView?.showPanel()
            if (x < bounds.left + edgeOffset) {
               showRightContent(true)
            } else if (x > (bounds.left + bounds.right) - edgeOffset) {
               showLeftContent(true)
            }
         }
      })

      // While the right welcome view is visible the expanded right list gets 27dp of bottom
      // padding, otherwise 4dp; the top stays at 4dp.
      binding.welcomeTalkRight.setVisibleListener(object : RoomTalkWelcomeView.VisibleListener {
         override fun onVisibleChanged(visible: Boolean) {
            Logger.d("LiveBarView", " setRightVisibleListener visible$visible", 267, "_LiveBarView.kt")
            val padding = DensityUtil.dp2px(BaseApp.getContext(), 4f)
            val padding2 = DensityUtil.dp2px(BaseApp.getContext(), 27f)
            mRvChatMsgRightMore.setPadding(0, padding, 0, if (!visible) padding else padding2)
         }
      })

      binding.welcomeTalkLeft.setVisibleListener(object : RoomTalkWelcomeView.VisibleListener {
         override fun onVisibleChanged(visible: Boolean) {
            Logger.d("LiveBarView", "setLeftVisibleListener visible$visible", 278, "_LiveBarView.kt")
            val padding = DensityUtil.dp2px(BaseApp.getContext(), 4f)
            val padding2 = DensityUtil.dp2px(BaseApp.getContext(), 27f)
            mRvChatMsgLeftMore.setPadding(0, padding, 0, if (!visible) padding else padding2)
         }
      })
   }

   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // The control panel lives in the activity layout, so it is looked up only once the view is
      // attached; before that controlPanelView stays null and a tap does nothing beyond logging.
      controlPanelView = activity.findViewById(R.id.live_control_panel)
      presenter.onCreate()
      presenter.onCreateView()
   }

   override fun onDetachedFromWindow() {
      // Removes every pending loop step and delayed checkLastLine runnable, then clears the flag
      // so a later attach can restart the loop.
      chatHandler.removeMessages(100)
      chatHandler.removeMessages(101)
      chatHandler.removeCallbacksAndMessages(null)
      isChatMsgLooping = false
      binding.welcomeTalkLeft.release()
      binding.welcomeTalkRight.release()
      presenter.onDestroy()
      super.onDetachedFromWindow()
   }

   /**
    * startChatLoop is a no-op while a loop already runs; the full list always replaces the
    * expanded lists' data.
    */
   override fun showNewMessages(msgList: List<TalkMessage>) {
      startChatLoop()
      refreshLoopList(msgList)
   }

   /**
    * The compact lists get only the newest history entry, while the expanded lists get the whole
    * history. An empty list changes nothing.
    */
   override fun showHistoryMessages(historyMsg: List<TalkMessage>) {
      if (historyMsg.isNotEmpty()) {
         leftChatAdapter!!.addItem(historyMsg[historyMsg.size - 1])
         rightChatAdapter!!.setData(historyMsg)
      }
   }

   /**
    * If neither side has its expanded list open inside visible content, the welcome message is
    * dropped.
    */
   override fun showWelcomeMessage(message: TalkMessage) {
      // When both sides are expanded and visible, the left side takes the
      // welcome talk.
      if (mRvChatMsgLeftMore.visibility == VISIBLE && mRlContentLeft.visibility == VISIBLE) {
         Logger.d("LiveBarView", "showLeftWelcomeTalkMessage", 466, "_LiveBarView.kt")
         binding.welcomeTalkLeft.setData(message)
      } else if (mRvChatMsgRightMore.visibility == VISIBLE && mRlContentRight.visibility == VISIBLE) {
         binding.welcomeTalkRight.setData(message)
         Logger.d("LiveBarView", "showRightWelcomeTalkMessage", 470, "_LiveBarView.kt")
      }
   }

   override fun showTranslatedMessages(msgList: List<TalkMessage>) {
   }

   /**
    * The proposed position is accepted on each axis only when it lies strictly inside the limits:
    * x between bounds.left and the right-hand stop, and y between top and bottom minus
    * bottomInset. The side-switching checks below use newX even when x was not moved.
    */
   override fun onDrag(offsetX: Float, offsetY: Float) {
      val newX = x + offsetX
      val newY = y + offsetY
      if (newX > bounds.left && newX < bounds.left + bounds.right) {
         x = newX
      }
      if (newY > bounds.top && newY < bounds.bottom - bottomInset) {
         y = newY
      }

      // The middle zone runs from bounds.left + edgeOffset to bounds.right - width + edgeOffset.
      // Dragging here favours the right content.
      if (newX >= bounds.left + edgeOffset && newX <= bounds.right - this.width + edgeOffset) {
         handleDragHorizontal(offsetX)
      }

      // The zone past the middle, up to the right-hand stop plus edgeOffset, lets the left content
      // take over.
      if (newX > bounds.right - this.width + edgeOffset && newX < bounds.left + bounds.right + edgeOffset) {
         handleDragOutside(offsetX, newX)
      }
   }

   override fun hideOwnerControl() {
   }

   override fun onVisibilityChanged(changedView: View, visibility: Int) {
      super.onVisibilityChanged(changedView, visibility)
      Logger.d("LiveBarView", "onVisibilityChanged hasInitRectInLandscape=" + hasInitRectInLandscape + ", visibility=" + visibility, 366, "_LiveBarView.kt")
      // Recomputes the limits when the view becomes visible before they were taken against a
      // full-screen-height parent.
      if (!hasInitRectInLandscape && visibility == VISIBLE) {
         scheduleRectInit()
      }
   }

   /**
    * On release inside an edge zone the bar snaps to that edge and its open content collapses;
    * anywhere else it stays where it was dropped.
    */
   override fun onUp() {
      if (x < bounds.left + edgeOffset) {
         collapseToLeft()
      } else if (x > (bounds.left + bounds.right) - edgeOffset) {
         collapseToRight()
      }
   }

   /**
    * The looped message is added to the shared compact adapter. All four compact lists scroll by
    * scrollStep once more than one item exists, and the item count is read after the add. When the
    * bar is parked at an edge, the outside strip on the opposite side is shown. A check is
    * scheduled 2 s later to pick the next step.
    */
   override fun handleMessage(msg: Message): Boolean {
      // One step of the chat loop. A null message ends the loop and clears isChatMsgLooping so the
      // next startChatLoop can restart it. It also makes the outside strips INVISIBLE.
      if (msg.what == 100) {
         Logger.i("LiveBarView", "handleMessage getNextChatMsg", 174, "_LiveBarView.kt")
         val msg = presenter.pollPendingMessage()
         if (msg != null) {
            leftChatAdapter?.addItem(msg)
            val layoutManager = mRvChatMsgRight.layoutManager as LinearLayoutManager
            val itemCount = layoutManager.itemCount
            if (itemCount > 1) {
               mRvChatMsgLeft.smoothScrollBy(0, scrollStep)
               mRvChatMsgRight.smoothScrollBy(0, scrollStep)
               mRvChatMsgLeftOutside.smoothScrollBy(0, scrollStep)
               mRvChatMsgRightOutside.smoothScrollBy(0, scrollStep)
            }

            if (x < bounds.left + edgeOffset && mFlChatMsgRightOutside.visibility != VISIBLE) {
               mFlChatMsgRightOutside.visibility = VISIBLE
            } else if (x > (bounds.left + bounds.right) - edgeOffset && mFlChatMsgLeftOutside.visibility != VISIBLE) {
               mFlChatMsgLeftOutside.visibility = VISIBLE
            }

            chatHandler.postDelayed({
               checkLastLine(layoutManager, itemCount)
            }, 2000) // 2秒后检查
         } else {
            isChatMsgLooping = false
            if (mFlChatMsgLeftOutside.visibility == VISIBLE) {
               mFlChatMsgLeftOutside.visibility = INVISIBLE
            }

            if (mFlChatMsgRightOutside.visibility == VISIBLE) {
               mFlChatMsgRightOutside.visibility = INVISIBLE
            }
         }
      }
      return true
   }

   /**
    * Reads the line count of the last visible row of the compact right list. If it has exactly two
    * lines, the next step waits another 2 s; otherwise it runs at once. So a two-line message
    * stays 4 s in total and any other message stays 2 s. A missing row or text view counts as "not
    * two lines".
    */
   private fun checkLastLine(layoutManager: LinearLayoutManager, itemCount: Int) {
      val currentPosition = layoutManager.findLastVisibleItemPosition()
      val itemView = layoutManager.findViewByPosition(currentPosition)
      var lineCount: Int? = null
      val temp: TextView? = itemView?.findViewById(R.id.tv_chat_msg)

      if (temp != null) {
         lineCount = temp.lineCount
      }
      Logger.d("LiveBarView", "currentPosition=$currentPosition, itemCount=$itemCount, lineCount=$lineCount, itemView isNull=${itemView == null}", 200, "_LiveBarView.kt")
      if (lineCount != null && lineCount == 2) {
         // 两行文字，触发下一个消息
         chatHandler.sendEmptyMessageDelayed(100, 2000) // 2秒后触发下一个消息
      } else {
         chatHandler.sendEmptyMessage(100)
      }
   }

   /**
    * Gates updateChatLayout and refreshRightSideState: outside a room those methods return without
    * changes.
    */
   private fun isSelfInRoom(): Boolean {
      return ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom()
   }

   private fun initAdapters() {
      // dragTouchHelper is created here, after bindViews, and the touch listeners dereference it
      // with !!. The touch slop comes from the platform so that small finger jitter is not taken
      // as a drag.
      chatHandler = Handler(this)
      dragTouchHelper = GameViewDragProxy(this, ViewConfiguration.get(context).scaledTouchSlop)
      // One adapter backs all four compact lists and the other backs both expanded lists, so a
      // single addItem or setData updates every list in that group at once.
      leftChatAdapter = LiveChatAdapter(context, false)
      rightChatAdapter = LiveChatAdapter(context, true)
      mRvChatMsgLeft.setAdapter(leftChatAdapter)
      mRvChatMsgLeftOutside.setAdapter(leftChatAdapter)
      mRvChatMsgRight.setAdapter(leftChatAdapter)
      mRvChatMsgRightOutside.setAdapter(leftChatAdapter)
      mRvChatMsgLeftMore.setAdapter(rightChatAdapter)
      mRvChatMsgRightMore.setAdapter(rightChatAdapter)
      scheduleRectInit()
   }

   /**
    * Posted so that the parent and this view are measured first. It resets y to 15dp and sets the
    * limits: left at -237dp, right at the parent width, top at 0, and bottom at the parent height
    * minus this view's height. The operator call on `bounds` is RectF.set(left, top, right,
    * bottom).
    */
   private fun scheduleRectInit() {
      post {
         val yLocation = DensityUtil.dp2px(context, 15f).toFloat()
         y = yLocation
         val viewGroup = parent as ViewGroup
         val left = -DensityUtil.dp2px(context, 237f).toFloat()
         val right = viewGroup.width.toFloat()
         val statusBarHeight = ScreenUtils.getScreenHeight()
         val top = 0f
         val bottom = (viewGroup.height - height).toFloat()
         bounds[left, top, right] = bottom
         // The value named statusBarHeight holds ScreenUtils.getScreenHeight(); the flag is set
         // only when the parent fills that height.
         hasInitRectInLandscape = viewGroup.height == statusBarHeight

         Logger.d(
            "LiveBarView", "left=" + left + ", right=" + right + ", viewGroupHeight=" + viewGroup.height + ", screenHeight=" + statusBarHeight,
            360, "_LiveBarView.kt"
         )
      }
   }

   /**
    * Dragging right shows the right content. Dragging left while the left content is open swaps it
    * for the right content, resets the icon rotation to 0 and cancels any pending animation on the
    * left panel first.
    */
   private fun handleDragHorizontal(offsetX: Float) {
      if (offsetX > 0.0f) {
         showRightContent()
      } else if (offsetX < 0.0f && mRlContentLeft.visibility == VISIBLE) {
         mRlContentLeft.setAnimation(null)
         mRlContentLeft.visibility = INVISIBLE
         mRlContentRight.visibility = VISIBLE
         mIvEnergyViewBg.setRotation(0.0f)
         updateEnergyState(false)
         onLeftHideChanged()
      }
   }

   /**
    * Dragging right shows the left content directly, without an animation, and turns the icon
    * background by 180 degrees. Dragging left shows the left content only while newX is at or
    * inside the right-hand stop minus edgeOffset.
    */
   private fun handleDragOutside(offsetX: Float, newX: Float) {
      if (offsetX > 0.0f) {
         if (mRlContentLeft.visibility != VISIBLE) {
            mRlContentLeft.visibility = VISIBLE
            mRlContentRight.setAnimation(null)
            mRlContentRight.visibility = INVISIBLE
            mIvEnergyViewBg.setRotation(180.0f)
            updateEnergyState(true)
            onLeftHideChanged()
         }
      } else if (newX <= bounds.left + bounds.right - edgeOffset && offsetX < 0.0f) {
         showLeftContent()
      }
   }

   /**
    * The right content is hidden even on the early return, so this always leaves only the left
    * side open. The panel fades in while sliding from one own width to the right, and fillAfter
    * keeps the end state.
    */
   private fun showLeftContent(isFloatIconInside: Boolean = false) {
      mRlContentRight.visibility = INVISIBLE
      if (mRlContentLeft.visibility == VISIBLE) {
         return
      }
      if (isFloatIconInside) {
         // Only for a tap on the parked icon: the bar slides in 100 ms from the right edge to the
         // right-hand stop minus edgeOffset.
         val start = x
         val end = bounds.left + bounds.right - edgeOffset
         val animator = ValueAnimator.ofFloat(start, end)
         animator.duration = 100
         animator.addUpdateListener { animation ->
            x = animation.animatedValue as Float
         }
         animator.start()
      }
      mRlContentLeft.visibility = VISIBLE

      mLlLeftOutside.visibility = INVISIBLE
      val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
      val translateAnimation =
         TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
      val animationSet = AnimationSet(true)
      animationSet.addAnimation(alphaAnimation)
      animationSet.addAnimation(translateAnimation)
      animationSet.duration = 200L
      animationSet.fillAfter = true
      mRlContentLeft.startAnimation(animationSet)
      refreshRightSideState()
      updateChatLayout()
      onLeftHideChanged()
   }

   private fun showRightContent(isFloatIconInside: Boolean = false) {
      mRlContentLeft.visibility = INVISIBLE
      if (mRlContentRight.visibility == VISIBLE) {
         return
      }

      if (isFloatIconInside) {
         // Only for a tap on the parked icon: the bar slides in 100 ms from the left edge to
         // bounds.left + edgeOffset.
         val animator = ValueAnimator.ofFloat(x, bounds.left + edgeOffset)
         animator.duration = 100
         animator.addUpdateListener { animation ->
            x = animation.animatedValue as Float
         }
         animator.start()
      }
      mRlContentRight.visibility = VISIBLE
      mLlRightOutside.visibility = INVISIBLE
      val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
      val translateAnimation =
         TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
      val animationSet = AnimationSet(true)
      animationSet.addAnimation(alphaAnimation)
      animationSet.addAnimation(translateAnimation)
      animationSet.duration = 200L
      animationSet.fillAfter = true
      mRlContentRight.startAnimation(animationSet)
      refreshRightSideState()
      updateChatLayout()
      onLeftHideChanged()
   }

   /**
    * The bar always slides to bounds.left in 100 ms. The right content fades and slides out in 200
    * ms only if it was visible, and the follow-up layout work runs when that animation ends. If
    * the right content was not visible, only the position changes.
    */
   fun collapseToLeft() {
      val animator = ValueAnimator.ofFloat(x, bounds.left)
      animator.duration = 100

      animator.addUpdateListener { animation ->
         x = animation.animatedValue as Float
      }
      animator.start()

      if (mRlContentRight.visibility == VISIBLE) {
         val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
         val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
         val animationSet = AnimationSet(true)
         animationSet.addAnimation(alphaAnimation)
         animationSet.addAnimation(translateAnimation)
         animationSet.duration = 200L
         mRlContentRight.startAnimation(animationSet)
         animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
               // The right content becomes GONE, while collapseToRight leaves the left content
               // INVISIBLE.
               mRlContentRight.visibility = GONE
               mLlRightOutside.visibility = VISIBLE
               refreshRightSideState()
               // Passing true anchors the collapsed bar to the left anchor.
               updateChatLayout(true)
               onLeftHideChanged(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
         })
      }
   }

   fun collapseToRight() {
      // The bar always slides to the right-hand stop, bounds.left + bounds.right; the left content
      // animates out only if it was visible.
      val animator = ValueAnimator.ofFloat(x, bounds.left + bounds.right)
      animator.duration = 100
      animator.addUpdateListener { animation ->
         x = animation.animatedValue as Float
      }
      animator.start()

      if (mRlContentLeft.visibility == VISIBLE) {
         val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
         val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f)
         val animationSet = AnimationSet(true)
         animationSet.addAnimation(alphaAnimation)
         animationSet.addAnimation(translateAnimation)
         animationSet.duration = 200L
         mRlContentLeft.startAnimation(animationSet)

         animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
               mRlContentLeft.visibility = INVISIBLE
               mLlLeftOutside.visibility = VISIBLE
               refreshRightSideState()
               // Passing false anchors the collapsed bar to the right anchor.
               updateChatLayout(false)
               onLeftHideChanged(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
         })
      }
   }

   private fun refreshLoopList(msgList: List<TalkMessage>) {
      if (rightChatAdapter != null) {
         rightChatAdapter!!.setData(msgList)
      }
      // The expanded list follows new messages only if its last visible row is within two of the
      // end. With 10 items and row 8 visible it scrolls to 9; with row 7 visible it keeps its
      // place.
      if (mRvChatMsgRightMore.visibility == VISIBLE) {
         val layoutManager = mRvChatMsgRightMore.layoutManager as LinearLayoutManager
         var scrollToPos = layoutManager.itemCount
         if (scrollToPos > 0) {
            val lastVisPos = layoutManager.findLastVisibleItemPosition()
            if (lastVisPos >= scrollToPos - 2) {  // 如果显示最新的
               // 指定位置的跳动, 这样列表会滚动到指定位置
               mRvChatMsgRightMore.smoothScrollToPosition(--scrollToPos)
            }
         }
      }
   }

   /**
    * Safe to call on every batch of new messages: only the first call, made while no loop runs,
    * sends message 100.
    */
   fun startChatLoop() {
      Logger.d("LiveBarView", "addLoopMsg isChatMsgLooping=" + isChatMsgLooping, 478, "_LiveBarView.kt")
      if (!isChatMsgLooping) {
         isChatMsgLooping = true
         chatHandler.sendEmptyMessage(100)
      }
   }

   /**
    * When either content is open, the energy icon is shown and the collapsed bar is hidden.
    * Otherwise the collapsed bar takes the icon's place and is constrained to one anchor; -1
    * clears the other constraint. A null argument takes the right-hand branch.
    */
   fun updateChatLayout(hideTheLeft: Boolean? = true) {
      if (!isSelfInRoom()) {
         return
      }
      if (mRlContentRight.visibility == VISIBLE || mRlContentLeft.visibility == VISIBLE) {
         if (binding.collapsedBar.visibility != GONE) {
            binding.collapsedBar.setVisibility(GONE)
         }
         if (mFlEnergyLayout.visibility != VISIBLE) {
            mFlEnergyLayout.setVisibility(VISIBLE)
         }
      } else {
         if (mFlEnergyLayout.visibility != GONE) {
            mFlEnergyLayout.setVisibility(GONE)
         }
         val params = binding.collapsedBar.layoutParams as LayoutParams
         binding.collapsedBar.setVisibility(VISIBLE)
         if (hideTheLeft == true) {
            // Converts -63dp to pixels with rounding. At density 3: -189 + 0.5 = -188.5, and toInt
            // gives -188.
            var margin = (-63 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            params.marginStart = margin
            params.leftToLeft = R.id.left_anchor
            params.rightToRight = -1
            binding.collapsedBar.alignLeft()
         } else {
            params.leftToLeft = -1
            params.rightToRight = R.id.right_anchor
            binding.collapsedBar.alignRight()
         }
         binding.collapsedBar.layoutParams = params
      }
   }

   private fun toggleChatPanel() {
      // The selection state of mFlChatRight is the single source of truth, and both frames are set
      // to the new state together.
      val selected = !mFlChatRight.isSelected
      mFlChatLeft.setSelected(selected)
      mFlChatRight.setSelected(selected)

      if (selected) {
         mIvMoreLeft.setImageResource(R.drawable.ic_chat_more_collapse)
         mIvMoreRight.setImageResource(R.drawable.ic_chat_more_collapse)

         // Expanding hides the compact lists and the drag layers, so while expanded the bar can be
         // dragged only through the energy icon.
         mVLayerLeft.visibility = View.GONE
         mVLayerRight.visibility = View.GONE
         mRvChatMsgLeft.visibility = View.GONE
         mRvChatMsgRight.visibility = View.GONE
         mRvChatMsgLeftMore.visibility = View.VISIBLE
         // The scroll is posted so that it runs after the newly visible list has been laid out.
         mRvChatMsgLeftMore.post(Runnable {
            val layoutManager = mRvChatMsgLeftMore.getLayoutManager()
            val itemCount = if (layoutManager != null) layoutManager.getItemCount() else -1
            if (itemCount >= 0) {
               mRvChatMsgLeftMore.smoothScrollToPosition(itemCount)
            }
         })

         mRvChatMsgRightMore.visibility = View.VISIBLE
         mRvChatMsgRightMore.post(Runnable {
            val layoutManager = mRvChatMsgRightMore.getLayoutManager()
            val itemCount = if (layoutManager != null) layoutManager.getItemCount() else -1
            if (itemCount >= 0) {
               mRvChatMsgRightMore.smoothScrollToPosition(itemCount)
            }
         })

         // The inset must be updated before the clamp below; it pulls y up so the taller expanded
         // bar stays inside the bottom limit.
         updateBottomInset()

         if (this.y > bounds.bottom - bottomInset) {
            this.y = bounds.bottom - bottomInset
         }
      } else {
         mIvMoreLeft.setImageResource(R.drawable.ic_chat_more_expand)
         mIvMoreRight.setImageResource(R.drawable.ic_chat_more_expand)

         mRvChatMsgRight.visibility = View.VISIBLE
         mRvChatMsgLeft.visibility = View.VISIBLE

         mVLayerLeft.visibility = View.VISIBLE
         mVLayerRight.visibility = View.VISIBLE
         mRvChatMsgRightMore.visibility = View.GONE
         mRvChatMsgLeftMore.visibility = View.GONE

         // Collapsing hides and resets both welcome views, so a new welcome message will only show
         // after the lists are expanded again.
         binding.welcomeTalkLeft.visibility = View.GONE
         binding.welcomeTalkRight.visibility = View.GONE
         binding.welcomeTalkLeft.reset()
         binding.welcomeTalkRight.reset()

         updateBottomInset()
      }

      refreshRightSideState()
      onLeftHideChanged()
   }

   /**
    * Derived from the expanded lists' visibility, so it must be called after they change; onDrag
    * and toggleChatPanel read it.
    */
   private fun updateBottomInset() {
      bottomInset = if (mRvChatMsgRightMore.visibility == VISIBLE || mRvChatMsgLeftMore.visibility == VISIBLE) {
         DensityUtil.dp2px(context, 72f)
      } else {
         0
      }
   }

   private fun updateEnergyState(moveToRight: Boolean) {
      isSelfInRoom()
   }

   private fun refreshRightSideState() {
      if (!isSelfInRoom()) {
         return
      }
      if (mFlChatRight.isSelected) {
         return
      }
      val isExpanded = mRlContentLeft.visibility != VISIBLE && mRlContentRight.visibility != VISIBLE
   }

   private fun onLeftHideChanged(hideTheLeft: Boolean? = true) {
   }
}
