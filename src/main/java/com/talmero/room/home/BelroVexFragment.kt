/*
 * Runs a room's home screen: it binds the layout, wires click and touch handlers, and redraws
 * parts of the screen when the presenter calls the BelroVexView refresh methods, which read the
 * current session from RoomService2. PK state comes from the activity-scoped RoomPkViewModel's
 * LiveData and drives which state the bottom operation bar shows. The lateinit views are set in
 * findViews, so findViews must run before bindListeners, onStart or any refresh call. onStart
 * attaches the gift flying animator and a keyboard listener that scrolls the root view, and onStop
 * releases both.
 */
package com.talmero.room.home

import log.Logger
import display.DensityUtil
import keyboard.KeyboardUtils
import app.config3.AppLogger
import app.belrovex.BelroVexPresenter
import app.belrovex.BelroVexView
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import app.util2.reportEvent
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.BelroVexFragmentBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.bottomoperate.RoomBottomOperationView
import com.talmero.room.gameinfo.RoomGameInfoLayout
import com.talmero.room.home.activity.RoomFloatActivityView
import com.talmero.room.home.chair.userchair.RoomChairsView
import com.talmero.room.livegame.room.RoomLiveControlBarView
import com.talmero.room.livegame.room.RoomLiveOwnerControlBarView
import com.talmero.room.mic.CaijiRankMicDialogFragment
import com.talmero.room.pk.RoomPkResultDialog
import com.talmero.room.pk.RoomPkViewModel
import com.talmero.room.widget.RoomAnnouncementView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import popup.TipPopup
import room.RoomService2
import giftapi.GiftModuleApi
import app.anim.GiftAnimManager
import event.RoomEventMessage
import milavan.ApplyCallback
import ui.helper.SoftKeyboardHelper
import click.ClickSupport
import pelbevio.nano.RoomExt
import java.lang.ref.WeakReference

/**
 * Also acts as the chairs view's ApplyCallback, so apply and join results from the seats come back
 * here.
 */
class BelroVexFragment : MVPBaseFragment<BelroVexView, BelroVexPresenter>(), BelroVexView, ApplyCallback {

    companion object {
        private const val TAG = "BelroVexFragment"
    }

    /**
     * Set in bindViews; because it is lateinit, onConfigurationChanged checks isInitialized before
     * touching it.
     */
    private lateinit var binding: BelroVexFragmentBinding
    /**
     * Non-null only between registerGlobalListener and removeGlobalListener; a non-null value
     * means an old registration must be dropped before a new one is made.
     */
    private var globalListener: KeyboardListener? = null
    private lateinit var rootView: ConstraintLayout

    /**
     * Stays true until the first refreshNotice call ends, so the announcement preview can only
     * start on that first call.
     */
    private var firstLoad = true

    /**
     * Attached with fresh start and end points in every onStart and released in every onStop.
     */
    private val flyAnimator = GiftAnimManager()

    // 全局监听键盘
    private val globalListenerHelper = SoftKeyboardHelper()

    /**
     * Set only in findViews from the activity's configuration orientation; onConfigurationChanged
     * compares each new configuration against it.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * These four views are assigned in findViews, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userLiveControlBarView: RoomLiveControlBarView
    private lateinit var ownerControlBarView: RoomLiveOwnerControlBarView
    private lateinit var chairsView: RoomChairsView
    private lateinit var bottomOperationView: RoomBottomOperationView

    override fun createPresenter(): BelroVexPresenter {
        return BelroVexPresenter()
    }

    override fun bindViews(root: View) {
        binding = BelroVexFragmentBinding.bind(root)
    }

    override fun getLayoutId(): Int {
        return R.layout.room_home_fragment
    }

    override fun initView() {
        // empty
    }

    override fun findViews() {
        // The !! throws if the fragment is not attached to an activity when findViews runs.
        activity!!.apply {
            orientation = resources.configuration.orientation
            Logger.i(TAG, "mOrientation $orientation")
        }

        rootView = findView(R.id.root)
        userLiveControlBarView = findView(R.id.live_control_bar_view)
        ownerControlBarView = findView(R.id.live_owner_control_bar_view)
        chairsView = findView(R.id.chairs_view)
        // After this call the chairs view reports apply status through onApplyResult.
        chairsView.setApplyStatusListener(this)
        bottomOperationView = findView(R.id.bottomOperationView)
    }

    /**
     * The cast is unchecked because of erasure, so a wrong type does not fail here but at the
     * caller's assignment to a concrete view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findView(@IdRes idRes: Int): T {
        return findViewById<View>(idRes) as T
    }

    override fun bindListeners() {
        // Returning false leaves the event unconsumed, so the root view's own touch handling still
        // runs; only ACTION_UP posts the RoomEventMessage.
        rootView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                AppLogger.postCallback(RoomEventMessage())
            }
            false
        }

        // Shows a TipPopup anchored to the tapped frame with zero offsets; when the fragment has
        // no context the tap does nothing.
        ClickSupport.setClickListener800(binding.secondFrameLayout) { frameLayout ->
            Logger.i(TAG, "click ivEnergyTips")
            context?.let {
                TipPopup(it).apply {
                    show(frameLayout,
                            2,
                            4,
                            DensityUtil.dp2px(it, 0f),
                            DensityUtil.dp2px(it, 0f))
                }
            }
        }

        // The gift icon uses the stateless ShowGiftPanelClick object, so the handler keeps no
        // reference to the fragment.
        ClickSupport.setClickListener800(bottomOperationView.findViewById(R.id.iv_gift), ShowGiftPanelClick)

        // Only flips the layout's visibility; the icon's expanded state follows through the
        // DisplayListener below.
        binding.gameInfoView.setOnClickListener {
            Logger.i(TAG, "click roomGameInfoIcon")
            val show = binding.gameInfoLayout.visibility == View.VISIBLE
            binding.gameInfoLayout.visibility = if (show) View.GONE else View.VISIBLE
        }
        binding.gameInfoLayout.setDisplayListener(object : RoomGameInfoLayout.DisplayListener {
            override fun onShow() {
                Logger.i(TAG, "roomGameInfoLayout onDisplay")
                binding.gameInfoView.setExpand(true)
            }

            override fun onDismiss() {
                Logger.i(TAG, "roomGameInfoLayout onDismiss")
                binding.gameInfoView.setExpand(false)
            }
        })
        // This mic queue button is shown only to the room's host, which initData sets.
        ClickSupport.setClickListener800(binding.imageView) {
            Logger.i(TAG, "click ivMicQueue")
            reportEvent("room_mic_rank_owner_click")
            activity?.let { CaijiRankMicDialogFragment.show(it) }
        }
    }

    /**
     * If there is no PK race set, the early return also skips the decision observer and the
     * host-only visibility of imageView, which then keeps its layout default.
     */
    override fun initData() {
        binding.announcementView.setOnShrinkChangeListener(object : RoomAnnouncementView.OnShrinkChangeListener {
            override fun onShrinkChanged(shrink: Boolean) {
                Logger.i(TAG, "onShrinkChange shrink:$shrink")
                // A ConstraintSet can only rearrange a direct ConstraintLayout child, so if the
                // view sits in another parent the shrink change leaves the layout alone.
                if (binding.announcementView.layoutParams is ConstraintLayout.LayoutParams) {
                    val set = ConstraintSet()
                    set.clone(rootView)
                    // Shrunk, the view is pinned only to the right edge and wraps its content;
                    // expanded, it is pinned to both edges and spans the parent's width.
                    if (shrink) {
                        set.connect(binding.announcementView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        set.clear(binding.announcementView.id, ConstraintSet.LEFT)
                        set.constrainWidth(binding.announcementView.id, ConstraintSet.WRAP_CONTENT)
                        set.constrainHeight(binding.announcementView.id, ConstraintSet.WRAP_CONTENT)
                    } else {
                        set.connect(binding.announcementView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                        set.connect(binding.announcementView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                        set.constrainWidth(binding.announcementView.id, ViewGroup.LayoutParams.MATCH_PARENT)
                        set.constrainHeight(binding.announcementView.id, ConstraintSet.WRAP_CONTENT)
                    }
                    // applyTo rewrites the constraints of the root's children from the cloned set
                    // plus these edits.
                    set.applyTo(rootView)
                }
            }
        })
        // Null when the fragment has no activity, and raceRoomSet is then null too, which leads to
        // the early return.
        val viewModel = activity?.let { ViewModelUtils.getOwnActivityViewModel(it, RoomPkViewModel::class.java) }
        val raceRoomSet = viewModel?.getRaceRoomSet()
        // Reads the race set's latest value at tap time: status 1 opens the race pattern only for
        // the host, and any status of 2 or more shows the race detail to everyone. For example, a
        // guest tapping at status 1 gets nothing, and so does anyone at status 0 or when no value
        // exists yet. viewModel is non-null here whenever raceRoomSet is, because raceRoomSet
        // comes from it.
        binding.bottomOperationView.setPkClickListener {
            val isHost = ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom
            raceRoomSet?.value?.let { info ->
                if (info.raceStatus == 1 && isHost) {
                    viewModel!!.openRacePattern(activity)
                } else if (info.raceStatus >= 2) {
                    viewModel!!.showRaceDetail(activity)
                }
            }
        }
        if (raceRoomSet == null) {
            AppLogger.reportError(TAG, "raceRoomSet == null")
            return
        }
        // Pushes the current value straight away; the observer below can deliver the same value
        // again once the fragment is started, so notifyPkStatus may run twice with identical info.
        raceRoomSet.value?.let { raceInfo ->
            notifyPkStatus(raceInfo)
        }
        raceRoomSet.observe(this) { raceInfo ->
            notifyPkStatus(raceInfo)
        }
        val race = viewModel!!.getDecisionResult()
        // Each non-null decision result opens a result dialog, but only while the fragment still
        // has an activity.
        race.observe(this) { decisionRaceResult: RoomExt.DecisionRaceResult? ->
            if (decisionRaceResult != null){
                if (activity != null) {
                    RoomPkResultDialog.show(activity!!, decisionRaceResult)
                }
            }
        }
        // Host here means isSelfRoom, while refreshHeader and refreshNotice test
        // myRoomerInfo.isOwner.
        val isHost = ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom//是房主才显示按钮
        binding.imageView?.isVisible = isHost
        binding.root.findViewById<View>(R.id.mic_queue_label)?.isVisible = isHost // the button's label
    }

    override fun onViewDestroy() {
        Logger.i(TAG, "showSpaceShipWarIcon")
        binding.bottomOperationView.showSpaceShipWar()
    }

    /**
     * A roomMode of 1 hides the share button; every other mode shows it.
     */
    override fun refreshAll() {
        val mode = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomMode
        if (mode == 1) {
            binding.shareImageView.visibility = View.GONE
        } else {
            binding.shareImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Exactly one of the two control bars is visible after this call: the owner bar for the room
     * owner and the user bar for everyone else.
     */
    override fun refreshHeader() {
        val isRoomer = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isOwner
        Logger.i(TAG, "showLiveControlBarView isOwner $isRoomer")
        if (isRoomer) {
            ownerControlBarView.visibility = View.VISIBLE
            userLiveControlBarView.visibility = View.GONE
        } else {
            ownerControlBarView.visibility = View.GONE
            userLiveControlBarView.visibility = View.VISIBLE
        }
    }

    override fun refreshToolbar() {
        binding.gameInfoLayout.bindData()
    }

    /**
     * With roomMode 1 the announcement is always hidden. Otherwise it is hidden only for a
     * non-owner whose notice is null or has an empty title; an owner always sees it, even when
     * setAnnouncement receives a null notice.
     */
    override fun refreshNotice() {
        val isRoomOwner = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isOwner
        val notice = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.livingRoomNotice
        val mode = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomMode
        if (mode == 1) {
            binding.announcementView.visibility = View.GONE
        } else {
            if (!isRoomOwner && (notice == null || notice.title.isNullOrEmpty())) {
                binding.announcementView.visibility = View.GONE
            } else {
                binding.announcementView.visibility = View.VISIBLE
                binding.announcementView.setAnnouncement(notice)
            }
        }
        // firstLoad is cleared even when no preview ran, so an announcement that appears on a
        // later call is never pre-expanded.
        if (firstLoad && binding.announcementView.visibility == View.VISIBLE && !isRoomOwner) {//进入房间公告预展示5秒
            binding.announcementView.applyShrink(false)
            // The expanded preview shrinks back after 5000 ms.
            ThreadUtil.postDelayed({
                binding.announcementView.applyShrink(true)
            }, 5000L)
        }
        firstLoad = false
    }

    /**
     * The activity data is read now, but the view is built in a posted runnable so it is added
     * after the current layout pass.
     */
    override fun setActivityEntranceVisibility() {
        val data = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.activityInfos

        rootView.post {
            // Looking up the fixed id stops repeated calls from adding a second floating view, and
            // a destroyed context stops it from being built at all.
            if (rootView.getViewById(R.id.room_float_acitivity_view) != null
                    || ActivityUtil2.isDestroyed(context)) {
                return@post
            }
            context!!.let {
                val roomFloatActivityView = RoomFloatActivityView(it)
                // When bindActivities reports nothing to show, the view is dropped without being
                // added, so a later call will try again.
                val isNotEmpty = roomFloatActivityView.bindActivities(data)
                if (!isNotEmpty) return@post
                val layoutParam = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT)
                with(layoutParam) {
                    topToBottom = binding.announcementView.id
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    // Converts dp to px with rounding: at density 2.0, 20 dp gives 40.5, which
                    // truncates to 40 px; the 12 dp end margin at density 3.0 gives 36.5, which
                    // becomes 36 px.
                    topMargin = (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    marginEnd = (12 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                }
                roomFloatActivityView.id = R.id.room_float_acitivity_view
                Logger.i(TAG, "setActivityEntranceVisibility addView")
                rootView.addView(roomFloatActivityView, layoutParam)
            }
        }
    }

    /**
     * While an apply is pending, the user control bar is disabled; it is enabled again when
     * isApply becomes false.
     */
    override fun onApplyResult(isApply: Boolean) {
        Logger.i(TAG, "onApplyStatus isApply $isApply")
        userLiveControlBarView.setEnable(!isApply)
    }

    /**
     * Codes 0 and 1 count as success. Code 20000 closes the room only when checkLongLostConnect
     * returns true, and otherwise just logs. Code -1 shows a generic init-failure toast and
     * finishes. Any other code shows the server message if there is one and always finishes the
     * activity.
     */
    override fun onJoinResult(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            0, 1 -> {
                Logger.i(TAG, "enterRoomCallback success")
            }

            20000 -> {
                val longLostConnect = ServiceManager.getService(RoomService2::class.java).roomSession.checkLongLostConnect()
                Logger.e(TAG, "enterRoomCallback error, errorCode:$errorCode, errorMsg:$errorMsg, longLostConnect:$longLostConnect")

                if (longLostConnect) {
                    ToastUtils.show(R.string.room_multi_device_join_tips)
                    activity?.finish()
                }
            }

            -1 -> {
                Logger.e(TAG, "enterRoomCallback error, errorCode:$errorCode , errorMsg:$errorMsg")
                ToastUtils.show(CommonR.string.room_init_failed)
                activity?.finish()
            }

            else -> {
                Logger.e(TAG, "enterRoomCallback error, errorCode:$errorCode, errorMsg:$errorMsg")
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.show(errorMsg)
                }
                activity?.finish()
            }
        }
    }

    /**
     * Drops any earlier registration first, so the helper holds at most one listener for this
     * root; it is called from onStart and from configuration changes that keep the stored
     * orientation.
     */
    private fun registerGlobalListener() {
        Logger.i(TAG, "initGlobalListener")
        if (globalListener != null) {
            removeGlobalListener()
        }
        globalListener = KeyboardListener(rootView)
        globalListenerHelper.register(binding.root, globalListener!!, activity)
    }

    /**
     * Status 0 shows the entry. Status 1 shows racing only for a host whose canOpenRacePattern is
     * true. Any other status shows racing. For example, a guest at status 1 sees the entry, while
     * everyone at status 3 sees racing.
     */
    private fun notifyPkStatus(raceInfo: RoomExt.RaceRoomSet) {
        Logger.i(TAG, "notifyPkStatus raceInfo : $raceInfo")
        //是否是房主
        val isHost = ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom

        when (raceInfo.raceStatus) {
            0 -> {
                binding.bottomOperationView.showEntry()
            }
            1 -> {
                //只有房主并且能开启玩法时显示组队，其他情况显示入口
                if (isHost && raceInfo.canOpenRacePattern) {
                    binding.bottomOperationView.showRacing()
                } else {
                    binding.bottomOperationView.showEntry()
                }
            }
            else -> {
                binding.bottomOperationView.showRacing()
            }
        }
    }

    /**
     * Called unconditionally from onStop, onDestroyView and orientation changes, and it always
     * clears globalListener.
     */
    private fun removeGlobalListener() {
        Logger.i(TAG, "removeGlobalListener")
        globalListenerHelper.unregister(binding.root)
        globalListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.i(TAG, "onAttach")
    }

    /**
     * The control bar and keyboard listener are released before super tears down the view
     * hierarchy.
     */
    override fun onDestroyView() {
        userLiveControlBarView.release()
        removeGlobalListener()
        Logger.i(TAG, "onDestroyView")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Logger.i(TAG, "onDetach")
    }

    override fun onStart() {
        super.onStart()
        // halfX is half the screen width and fullY is the screen height; on a 1080 by 2340 screen
        // both points have x of 540, with point1 at y 2106 and point2 at y 1170.
        val halfX = ScreenUtils.getScreenWidth() / 2f
        val fullY = ScreenUtils.getScreenHeight().toFloat()
        val point1 = PointF(halfX, 9f * fullY / 10)
        val point2 = PointF(halfX, fullY / 2f) // 屏幕中心
        val root = activity!!.window.decorView as ViewGroup
        // The lambda picks the target point: the center of the receiver's chair view, or of the
        // whole chair area when the receiver is not seated. For example, a location of (100, 200)
        // with a size of 80 by 60 gives (140, 230).
        flyAnimator.attach(root, point1, point2) { data ->
            val stage = binding.chairsView.findChairViewByPlayerId(data.receiver.id)
            var width = stage?.width ?: 0
            var height = stage?.height ?: 0
            val loc = IntArray(2)
            if (stage == null) {
                // 接收者没有在座位上时飞到座位区域
                binding.chairsView.getLocationInWindow(loc)
                width = binding.chairsView.width
                height = binding.chairsView.height
            } else {
                stage.getLocationInWindow(loc)
            }
            PointF(loc[0] + width / 2f, loc[1] + height / 2f)
        }
        registerGlobalListener()
    }

    /**
     * Pairs with onStart, so the animator and keyboard listener exist only while the fragment is
     * started.
     */
    override fun onStop() {
        super.onStop()
        flyAnimator.release()
        removeGlobalListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!::binding.isInitialized) {
            Logger.e(TAG, "onConfigurationChanged, binding is null, return")
            return
        }
        Logger.i(TAG, "onConfigurationChanged, mOrientation:$orientation new:${newConfig.orientation}")

        // When the orientation differs from the stored value, the keyboard listener is dropped and
        // the keyboard is hidden; when it matches, the listener is registered again.
        if (newConfig.orientation != orientation) {
            removeGlobalListener()
            val activity = activity
            KeyboardUtils.hideKeyboard(activity, binding.root)
        } else {
            registerGlobalListener()
        }

        Logger.i(TAG, "newConfig=" + newConfig.orientation)
    }

    /**
     * A singleton, so the gift click handler holds no fragment or view state.
     */
    private object ShowGiftPanelClick : Function1<ImageView, Unit> {
        override fun invoke(v: ImageView) {
            ServiceManager.getService(GiftModuleApi::class.java).showGiftPanel(true)
        }
    }

    /**
     * The root view is held weakly, so the helper keeping this listener does not keep the view
     * alive; once the view is collected, both callbacks do nothing.
     */
    class KeyboardListener(rootView: View) : SoftKeyboardHelper.KeyboardListener {
        private val rootViewRef: WeakReference<View> = WeakReference(rootView)
        /**
         * Records the last height that was popped, and nothing reads it back except the scroll in
         * onKeyboardPop.
         */
        private var keyboardHeight = 0

        override fun onKeyboardPop(keyboardHeight: Int) {
            this.keyboardHeight = keyboardHeight
            Logger.i(TAG, "onKeyboardPop keyboardHeight:$keyboardHeight")
            // Scrolls by the height relative to the current position, while onKeyboardClose
            // scrolls back to 0 absolutely; for example, a pop of 800 moves the view up 800 px and
            // the close returns it to 0.
            rootViewRef.get()?.scrollBy(0, this.keyboardHeight)
        }

        override fun onKeyboardClose(keyboardHeight: Int) {
            Logger.i(TAG, "onKeyboardClose keyboardHeight:$keyboardHeight")
            rootViewRef.get()?.scrollTo(0, 0)
        }
    }
}
