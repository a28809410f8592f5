/*
 * Hosts a live room screen that swaps a game, live-video and queue fragment in one container, lays
 * a tab pager, danmaku, gift, ad and activity-dialog views around them, and reports how long the
 * room stays visible. The presenter drives the screen through the RoomView methods, most often the
 * open*ViewExclusive calls. Each of these shows one tagged fragment, hides or removes the other
 * tagged ones, and records which one is on top in topShowState. tryRotateScreen and
 * getCurrentModule read that state to choose orientation and snapshot targets. The base activity
 * is expected to call findView before setView, since setView uses the views that findView stores.
 */
package com.talmero.room

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.anim.RoomEnterAnimManager
import app.config.AppComponent
import app.danmu.DanMuHelper
import app.net.protocol.BaseConditionListener
import app.report.ReportHub
import app.report.ReportParams
import app.util2.StatusBarUtils
import app.util2.ThreadUtil
import app.home.ActivityService
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomActivityBinding
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.room.activities.RoomActivitiesEnterView
import com.talmero.room.activities.RoomActivitiesParticipatedDialogFragment
import com.talmero.room.activities.RoomActivitiesResultDialogFragment
import com.talmero.room.activities.RoomBottomActivitiesDialogFragment
import com.talmero.room.livegame.LiveLoadingView
import com.talmero.room.livegame.RoomLiveControlChangeView
import com.talmero.room.livegame.RoomLiveGameLayout
import com.talmero.room.livegame.room.RoomLiveToolBarView
import com.talmero.room.livegame.video.RoomLiveVideoFragment
import com.talmero.room.tab.RoomBodyPagerAdapter
import com.talmero.room.tab.RoomTabItemView
import com.google.android.material.tabs.TabLayout
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import app.room.condition.RoomFloatShowCondition
import app.room.condition.initCompassBean
import app.room.condition.RoomPresenter
import app.room.condition.RoomView
import room.RoomService2 as IRoomService
import live.LiveService
import log.Logger
import giftapi.GiftAvailabilityService as IGiftService
import display.DensityUtil
import stat.StayTimeReporter
import ads.AdModule
import ads.TimedAdLoader
import live.RoomLiveGameCallback
import module.LiveModule
import room.live.LiveDirectionDataUtil
import com.alibaba.android.arouter.launcher.ARouter
import game.GameFragment
import game.session.QueueConditionService
import master.flame.danmaku.ui.widget.DanmakuView
import pub.devrel.easypermissions.EasyPermissions
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes
import pelbevio.nano.Common.RoomGiftLotteryMsg
import pelbevio.nano.RoomExt.LeaveRoomRes
import pelbevio.nano.RoomExt.RoomTabConfig

/**
 * Lifecycle work is paired: onStart/onStop register and unregister liveCondition and time the
 * visible period, and onResume/onStop resume and pause the direction view and danmaku.
 */
class RoomActivity : MVPBaseActivity<RoomView, RoomPresenter>(), EasyPermissions.PermissionCallbacks,
    RoomView {

    /**
     * Passed to the gift service in setView. onConfigurationChanged forces it to true in portrait,
     * and in landscape clearScreen sets it.
     */
    private val fullscreenVisible = MutableLiveData(true)
    private lateinit var mBinding: RoomActivityBinding
    private lateinit var roomLayout: FrameLayout

    /**
     * Shown in onStart; its banner is removed in onStop.
     */
    private val stayTracker = RoomEnterAnimManager()
    private var activitiesEnterView: RoomActivitiesEnterView? = null
    /**
     * One of the TOP_SHOW_* constants. Each open*View method writes it and openRoomViewExclusive
     * resets it to TOP_SHOW_UNKNOWN. tryRotateScreen reads it to allow landscape, and
     * getCurrentModule reads it to choose a fragment.
     */
    private var topShowState = TOP_SHOW_UNKNOWN
    private lateinit var mILiveGameCallback: RoomLiveGameCallback
    private lateinit var mControlChangeView: RoomLiveControlChangeView

    /**
     * Handed to StayTimeReporter together with mStartTime in onDestroy.
     */
    var mCompassBean: MutableMap<String, Any>? = null
    private val danmakuController = DanMuHelper()
    var mStartTime: Long = 0
    /**
     * Set in onStart and subtracted in onStop. For example, onStart at 10000 ms and onStop at
     * 70000 ms reports a time of "60000".
     */
    private var startMillis = 0L
    /**
     * Once set, showAdView ignores later calls, so at most one ad view is shown per activity
     * instance.
     */
    private var adShown = false

    lateinit var mLiveFrameTopLayout: RoomLiveGameLayout
    private var danmakuView: DanmakuView? = null
    lateinit var mLiveLoadingView: LiveLoadingView
    lateinit var mToolbar: RoomLiveToolBarView

    override fun createPresenter() = RoomPresenter()

    override fun getLayoutId(): Int {
        return R.layout.k
    }

    override fun onBindingViewCreate(root: View?) {
        super.onBindingViewCreate(root)
        // The binding needs a non-null root; a null root throws here.
        mBinding = RoomActivityBinding.bind(root!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, it does not rebuild the room. It
        // finishes itself and opens the home route instead.
        if (savedInstanceState != null) {
            finish()
            ARouter.getInstance().build("/home/HomeActivity").navigation()
        } else {
            StatusBarUtils.setStatusBarStyle(this, blackTextStyle = false)
        }
    }

    override fun findView() {
        Logger.d(TAG, "findView---------")
        // The screen stays on while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        roomLayout = findViewById(R.id.I2)

        mLiveFrameTopLayout = findViewById(R.id.d0)
        mLiveLoadingView = findViewById(R.id.P1)
        mControlChangeView = findViewById(R.id.u2)
        mToolbar = findViewById(R.id.k3)
        activitiesEnterView = findViewById(R.id.q2)
        danmakuView = findViewById(R.id.M)
    }

    override fun setView() {
        Logger.d(TAG, "setView---------")
        mILiveGameCallback = RoomLiveGameCallback(this)
        mLiveFrameTopLayout.setLiveGameCallback(mILiveGameCallback)
        mControlChangeView.initSvga()
        // Needs findView to have run first; a missing danmaku view throws here.
        danmakuController.setupDanmaku(danmakuView!!)
        // The config value defaults to 0, which skips the delayed clear. Any positive value posts
        // clearGameScreen to run after that delay.
        val durationScreen =
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("room_game_info_duration", 0)
        if (durationScreen > 0) {
            ThreadUtil.postDelayed(1, { clearGameScreen(this@RoomActivity) }, durationScreen)
        }

        // The flash notice view is added on top of the layout through the overlay frame.
        val flash = ServiceManager.getService(IRoomService::class.java).roomBasicMgr.flashNoticeCtrl
        val view = flash.createView(this, 2, false)
        mBinding.frameOverlay.addView(view)

        val availabilityService = ServiceManager.getService<IGiftService>(IGiftService::class.java)
        availabilityService.initGiftView(this, visibleData = fullscreenVisible)

        // Starts with every tagged room fragment hidden and the orientation forced to portrait.
        // The pager then keeps one page on each side alive.
        openRoomViewExclusive(false)
        mBinding.viewPager.offscreenPageLimit = 1
    }

    override fun setListener() {
        // Taps on the activities entry are handed to the presenter.
        activitiesEnterView?.let { view ->
            ClickSupport.setClickListener800(view) {
                mPresenter.onActivitiesEnterClick()
            }
        }

        // Forwards each pager callback to a TabLayoutOnPageChangeListener, so swiping the pager
        // moves the tab indicator and selection along with it.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private val tabLayoutListener =
                TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout)

            override fun onPageScrollStateChanged(state: Int) {
                tabLayoutListener.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                tabLayoutListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabLayoutListener.onPageSelected(position)
            }

        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Highlights the tab and moves the pager only when the pager has a
            // RoomBodyPagerAdapter. The click report is sent in every case.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tab.customView as? RoomTabItemView
                val position = tab.position

                val adapter = mBinding.viewPager.adapter
                if (adapter is RoomBodyPagerAdapter) {
                    view?.showSelected()
                    mBinding.viewPager.currentItem = position
                }

                // 上报
                val event = ReportParams("room_live_room_tab_click")
                // If the tab has no RoomTabItemView, the null title becomes the string "null".
                event.putParam("tab_name", view?.getTitle().toString())
                ServiceManager.getService(ReportHub::class.java).reportEntry(event)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? RoomTabItemView)?.showUnselected()
            }
        })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only this request code turns on the live permission flag; other codes are ignored.
        if (requestCode == 0x1C0) {
            ServiceManager.getService(IRoomService::class.java).roomBasicMgr.roomLiveCtrl.setLivePermission(true)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions reads the result and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Relies on setView having initialised mILiveGameCallback. The direction view is released
     * before super.onDestroy, and the remaining cleanup runs after it.
     */
    override fun onDestroy() {
        mBinding.directionView.release()
        super.onDestroy()
        mStartTime?.let { StayTimeReporter.report(this.mCompassBean, it) }
        mILiveGameCallback.unregister()

        mControlChangeView.clearImage()
        danmakuController.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Undoes the pause done in onStop.
     */
    override fun onResume() {
        super.onResume()
        mBinding.directionView.resume()
        danmakuController.resume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d(TAG, "onConfigurationChanged orientation:${newConfig.orientation}")
        // Any orientation that is not portrait counts as landscape here, including an undefined
        // one.
        val isLandscape = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT

        mBinding.root.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE)


        // The top layout is 205 dp tall in portrait and fills the parent otherwise.
        mLiveFrameTopLayout.orientation = newConfig.orientation
        val liveLoadingH = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DensityUtil.dp2px(this, 205f)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val liveLoadingParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, liveLoadingH)
        mLiveFrameTopLayout.layoutParams = liveLoadingParams
        // Visibility comes from the requested orientation (isLandscape()), not from the
        // configuration-based local value above.
        mBinding.globalTopView.isVisible = !isLandscape()

        // Going back to portrait shows again any overlays that clearScreen hid in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullscreenVisible.value = true
        }

        // Top margin is 60 dp in landscape and 4 dp in portrait. It is converted with density plus
        // 0.5 before truncation, so at density 3.0 it becomes 180 px or 12 px.
        danmakuView?.let {
            val marginTop = if (isLandscape) 60 else 4 // dp
            val scale = BaseApp.gContext.resources.displayMetrics.density
            val params: FrameLayout.LayoutParams =
                it.layoutParams as FrameLayout.LayoutParams
            params.topMargin = (marginTop * scale + 0.5f).toInt()
            it.layoutParams = params
        }
    }

    override fun onStart() {
        super.onStart()
        // The same liveCondition instance is registered here and unregistered in onStop, so the
        // two calls match.
        ServiceManager.getService(QueueConditionService::class.java).registerCondition(liveCondition)

        startMillis = System.currentTimeMillis()
        stayTracker.show(this, 0)
    }

    override fun onStop() {
        super.onStop()
        ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(liveCondition)
        val time = System.currentTimeMillis() - startMillis
        val reportHub = ServiceManager.getService(ReportHub::class.java)
        val params = mapOf("time" to time.toString())
        reportHub.reportWithCompass("room_stay_time", params)
        // Runs after the stay-time report. The stay banner and danmaku are then stopped until the
        // next onStart/onResume.
        mPresenter.onStopped()
        stayTracker.removeBanner()
        danmakuController.pause()
    }

    /**
     * Back is always consumed. During a live session it asks for confirmation before closing.
     * Otherwise a requested landscape orientation drops to sensor portrait instead of leaving, and
     * portrait closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentModule = mPresenter.isLiveOngoing()
            Logger.d(TAG, "onKeyDown $currentModule")
            if (currentModule) {

                val activity = this
                // 弹出确认弹窗
                NormalAlertDialogFragment.Builder()
                    .setMessage(getString(R.string.P0))
                    .setPositiveButton(getString(com.talmero.pcgo.common.R.string.u))
                    .setNegativeButton(getString(com.talmero.pcgo.common.R.string.m))
                    .setConfirmListener {
                        // Closes through the companion helper, using the activity captured before
                        // the builder chain.
                        closeActivityStatic(activity)
                    }
                    .show(this)

                return true
            }
            if (isLandscape()) {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                closeActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun createCompassBean() {
        initCompassBean()
    }

    /**
     * Checks the requested orientation, not the current configuration. Only the two landscape
     * constants count; unspecified or any sensor mode other than sensor landscape returns false.
     */
    private fun isLandscape(): Boolean {
        return this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun closeActivity() {
        Logger.d(TAG, "closeActivity")
        finish()
    }

    /**
     * Forces portrait, then hides the tagged fragments or removes them when removeExclusive is
     * true.
     */
    override fun openRoomViewExclusive(removeExclusive: Boolean) {
        Logger.d(TAG, "openRoomViewExclusive removeExclusive:$removeExclusive")
        tryRotateScreen(false)
        val transaction = supportFragmentManager.beginTransaction()

        val fragments = getRoomFragments()
        fragments.forEach {
            if (it != null) {
                if (it.isStateSaved) {
                    // activity 已经在后台调用到了 onSave 方法，马上切出到后台
                    //IllegalStateException : "Can not perform this action after onSaveInstanceState"
                    mPresenter.setCurrentViewInvalidate(true)
                    // Returning here means the transaction is never committed, no fragment
                    // changes, and topShowState keeps its old value.
                    Logger.d(
                        TAG,
                        "openRoomViewExclusive, fragment=$it, isStateSaved=true, return"
                    )
                    return
                } else {
                    if (removeExclusive) {
                        transaction.remove(it)
                    } else {
                        transaction.hide(it)
                    }
                }
            }
        }
        // The commit is asynchronous, so the hide or remove takes effect after this method
        // returns.
        transaction.commitAllowingStateLoss()

        mBinding.liveCoverView.reset()
        mBinding.liveCoverView.setCoverVisible(false)
        mPresenter?.setCurrentViewInvalidate(invalidate = false)

        topShowState = TOP_SHOW_UNKNOWN
    }

    /**
     * Reuses the queue fragment found by tag, or builds one through the router. The new one gets
     * the game id from the intent extras and the shared live-game callback.
     */
    override fun openStartGameViewExclusive(removeExclusive: Boolean) {
        Logger.d(TAG, "openStartGameViewExclusive removeExclusive:$removeExclusive")
        var fragment = findFragmentByTag2("start_game_fragment_tag")
        var isNew = false
        tryRotateScreen(false)

        if (fragment == null) {
            val bundle = intent.extras
            // Missing extras or a missing key both give 0.
            val id = bundle?.getLong("roomGameId", 0) ?: 0L
            fragment = ARouter.getInstance().build("/gameinfo/queue/GameQueueFragment")
                .withLong("key_game_id", id)
                .navigation() as BaseFragment
            (fragment as LiveModule).setLiveGameCallback(mILiveGameCallback)
            isNew = true
        }

        showFragmentExclusive(fragment, isNew, removeExclusive, "start_game_fragment_tag")

        topShowState = TOP_SHOW_QUEUE
    }

    /**
     * Unlike the queue, live and end views, this does not call tryRotateScreen, so the current
     * orientation stays as it is.
     */
    override fun openGameViewExclusive() {
        var fragment = findFragmentByTag2("game_fragment_tag")
        Logger.d(TAG, "openGameViewExclusive mGameFragment:${fragment}")
        var isNew = false
        if (fragment == null) {
            isNew = true
            // Session type is 1 when the current user owns the live room and 2 otherwise.
            val sessionType = if(ServiceManager.getService(IRoomService::class.java).roomSession.myRoomerInfo.isLiveOwner){
                1
            }else{
                2
            }
            // The routed object has to be a BaseFragment, a LiveModule and a GameFragment; if any
            // of these casts fails, a ClassCastException is thrown.
            fragment = ARouter.getInstance().build("/game/play/PlayGameFragment")
                .withInt("key_session_type", sessionType)
                .withInt("key_start_game_from", 4)
                .navigation() as BaseFragment

            (fragment as LiveModule).setLiveGameCallback(mILiveGameCallback)
            (fragment as GameFragment).setSuspended(false)
        }

        showFragmentExclusive(fragment, isNew, false, "game_fragment_tag")

        topShowState = TOP_SHOW_GAME
    }

    /**
     * The live fragment is built directly rather than through the router, and it gets the same
     * callback as the others.
     */
    override fun openLiveViewExclusive(removeExclusive: Boolean) {
        Logger.d(TAG, "openLiveViewExclusive removeExclusive:$removeExclusive")
        var fragment = findFragmentByTag2("room_live_fragment_tag")
        var isNew = false
        if (fragment == null) {
            isNew = true
            fragment = RoomLiveVideoFragment()
            (fragment as LiveModule).setLiveGameCallback(mILiveGameCallback)
        }

        showFragmentExclusive(fragment, isNew, removeExclusive, "room_live_fragment_tag")

        topShowState = TOP_SHOW_LIVE
    }

    /**
     * Hides every tagged fragment with no saved-state check, forces portrait and marks the screen
     * as ended.
     */
    override fun openLiveEndView(response: LeaveRoomRes) {
        Logger.d(TAG, "openLiveEndView")
        tryRotateScreen(false)
        val transaction = supportFragmentManager.beginTransaction()

        val fragments = getRoomFragments()
        fragments.forEach {
            if (it != null) {
                transaction.hide(it)
            }
        }
        transaction.commitAllowingStateLoss()

        topShowState = TOP_SHOW_END
    }

    /**
     * Makes showFragment the only visible tagged fragment. The early returns below leave every
     * fragment as it was, but callers still update topShowState after this returns.
     */
    private fun showFragmentExclusive(
        showFragment: Fragment,
        isNew: Boolean,
        removeExclusive: Boolean,
        tag: String
    ) {
        if (isFinishing) {
            Logger.w(TAG, "showFragmentExclusive return, cause activity isFinishing")
            return
        } else if (ServiceManager.getService(ActivityService::class.java).isLockScreen()) {
            Logger.w(TAG, "showFragmentExclusive return, cause isLockScreen")
            return
        }

        Logger.d(
            TAG,
            "showFragmentExclusive class:${showFragment.javaClass.name}, isNew:$isNew, removeExclusive:$removeExclusive, tag=$tag"
        )

        // The list is read before the add, so a new fragment is not in it. It is added and shown
        // only in the branch below.
        val fragments = getRoomFragments()
        val transaction = supportFragmentManager.beginTransaction()
        if (isNew && !showFragment.isAdded) {
            transaction.add(R.id.c0, showFragment, tag)
            transaction.show(showFragment)

            // The live-showing flag is true only when the live-video tag is shown.
            ServiceManager.getService(LiveService::class.java).liveRoomCtrl?.isLiveShowing = tag == "room_live_fragment_tag"
        }

        // Each existing tagged fragment is shown if it is the target and hidden or removed
        // otherwise. A saved-state fragment only marks the view invalid here and does not abort,
        // unlike openRoomViewExclusive.
        fragments.forEach {
            if (it != null) {
                if(it.isStateSaved && mPresenter != null){
                    Logger.d(TAG, "showFragmentExclusive.setCurrentViewInvalidate, fragment=$it, isStateSaved=true")
                    mPresenter.setCurrentViewInvalidate(true)
                }
                if (showFragment == it && !isNew) {
                    transaction.show(showFragment)
                    ServiceManager.getService(LiveService::class.java).liveRoomCtrl?.isLiveShowing =
                        tag == "room_live_fragment_tag"
                } else {
                    if (removeExclusive) {
                        transaction.remove(it)
                    } else {
                        transaction.hide(it)
                    }
                }
            }
        }
        // The commit is synchronous, so lookups by tag and the isAdded value logged below already
        // see the result.
        transaction.commitNowAllowingStateLoss()
        mPresenter?.setCurrentViewInvalidate(invalidate = false)

        Logger.d(
            TAG,
            "showFragmentExclusive done, isAttached:${!showFragment.isDetached}, isAdded:${showFragment.isAdded} "
        )
    }

    private fun findFragmentByTag2(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Only these three tags count as room fragments. The pager's tab fragments and any other
     * fragments are never hidden or removed by the exclusive methods.
     */
    private fun getRoomFragments(): List<Fragment> {
        val tags = arrayOf("game_fragment_tag", "room_live_fragment_tag", "start_game_fragment_tag")
        return supportFragmentManager.fragments.filter { it.tag in tags }
    }

    /**
     * 尝试旋转屏幕
     * @param landscape 横屏
     */
    override fun tryRotateScreen(landscape: Boolean) {
        Logger.d(TAG, "tryRotateScreen $landscape show : $topShowState")
        if (landscape) {
            if (topShowState == TOP_SHOW_GAME) {
                Logger.d(TAG, "tryRotateScreen changeOrientation $landscape")
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun startSnapshot() {
        Logger.d(TAG, "startSnapshot")
        // Does nothing while the queue, end or unknown state is on top.
        getCurrentModule()?.startSnapshot()
    }

    /**
     * Maps topShowState to its tagged fragment. It returns null for the queue, end and unknown
     * states, or when the fragment is missing or is not a LiveModule.
     */
    fun getCurrentModule(): LiveModule? {
        return when (topShowState) {
            TOP_SHOW_GAME -> {
                val fragment = this.findFragmentByTag2("game_fragment_tag")
                if (fragment is LiveModule) {
                    fragment
                } else null
            }
            TOP_SHOW_LIVE -> {
                val fragment = this.findFragmentByTag2("room_live_fragment_tag")
                if (fragment is LiveModule) {
                    fragment
                } else null
            }
            else -> null
        }
    }

    /**
     * False when no fragment has this tag.
     */
    fun isGameLiveShowing() = this.findFragmentByTag2("game_fragment_tag")?.isVisible == true

    fun isViewerLiveShowing() = this.findFragmentByTag2("room_live_fragment_tag")?.isVisible == true

    /**
     * fullscreenVisible changes only in landscape. It is true only when isShow is true, the room
     * feature is off and the user does not own the live room. For example, an owner passing true
     * still gets false.
     */
    fun clearScreen(isShow: Boolean) {
        mBinding.directionView.setScreenVisible(isShow)
        val mLiveDirectionDataUtil = LiveDirectionDataUtil
        val isHaveOrientationLive = mLiveDirectionDataUtil.isRoomFeatureEnabled()
        val isMyLive = mLiveDirectionDataUtil.isOwnerOfLiveRoom()
        if (isLandscape()) {
            fullscreenVisible.value = isShow && !isHaveOrientationLive && !isMyLive
        }
    }

    /**
     * The ad view fills mLiveFrameTopLayout and is added only if it is not already a child.
     */
    override fun showAdView(scenarioId: String, nativeAd: Any) {
        if (adShown) {
            Logger.d(TAG, "showAdView repeat, return")
            return
        }
        adShown = true

        val adView = ServiceManager.getService(AdModule::class.java).createTimerNativeView(this)
        val delayMillis =
            ServiceManager.getService(IRoomService::class.java).roomBasicMgr.roomAdCtrl.delayMillis.toLong()

        if (mLiveFrameTopLayout.indexOfChild(adView) == -1) {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            adView.layoutParams = params
            mLiveFrameTopLayout.addView(adView)
        }

        // Only a TimedAdLoader is loaded and given a finish callback. Any other view stays
        // attached with no removal.
        if (adView is TimedAdLoader) {
            adView.load(nativeAd, scenarioId, delayMillis, object :
                TimedAdLoader.TimedAdListener {
                // When the timer ends, the ad view is removed and the room ad controller is told
                // the ad has finished.
                override fun onTimerFinish() {
                    Logger.d(TAG, "showAdView : onTimerFinish")
                    if (mLiveFrameTopLayout.indexOfChild(adView) != -1) {
                        mLiveFrameTopLayout.removeView(adView)
                    }
                    ServiceManager.getService(IRoomService::class.java).roomBasicMgr.roomAdCtrl.onAdFinished()
                }
            })
        }

        Logger.d(TAG, "showAdView")
    }

    /**
     * The condition !(A || B || !C) means the tip shows only in a room that is not a minors room,
     * whose tip has not been shown yet, and that needs an adult. A null anywhere in the cdnInfo
     * chain counts as not needing an adult and hides the tip.
     */
    override fun checkMinorsTips() {
        val isMinorsRoom = ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo.isMinorsRoom
        val hasDisplayMinorsTips =
            ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo.hasShownMinorsTips()
        val isNeedAdult =
            ServiceManager.getService(IRoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData?.cdnInfo?.isNeedAdult ?: false

        Logger.d(
            TAG,
            "checkMinorsTips isNeedAdult:$isNeedAdult, hasDisplayMinorsTips:$hasDisplayMinorsTips"
        )

        mBinding.minorsTipsView.isVisible =
            !(isMinorsRoom || hasDisplayMinorsTips || !isNeedAdult)
    }

    /**
     * A null list is ignored. Otherwise the existing RoomBodyPagerAdapter is reused or created,
     * given the new tabs, and the tab strip is rebuilt.
     */
    override fun setTabList(tabList: Array<RoomTabConfig>?) {
        if (tabList == null) {
            return
        }

        val pagerAdapter = mBinding.viewPager.adapter
        var adapter = when (pagerAdapter) {
            is RoomBodyPagerAdapter -> pagerAdapter
            else -> null
        }

        val currentItem = mBinding.viewPager.currentItem
        Logger.d(
            TAG,
            "setTabList size:${tabList.size} currentItem:${currentItem}"
        )

        if (adapter == null) {
            adapter = RoomBodyPagerAdapter(supportFragmentManager)
            mBinding.viewPager.adapter = adapter
        }
        adapter.setTabs(tabList)

        // Clearing first keeps repeated calls from adding the same tabs twice.
        if (mBinding.tabLayout.tabCount > 0) {
            Logger.w(TAG, "setTabList has tabChildView")
            mBinding.tabLayout.removeAllTabs()
        }
        for (table in tabList) {
            //添加tab
            val roomTabItemView = RoomTabItemView(this)
            roomTabItemView.bindData(table.name, table.iconUrl)
            // On an empty layout, TabLayout selects the first tab it adds, which runs the
            // selection listener and its report.
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(roomTabItemView))
        }
        // Restores the index that was current before the rebuild. If the new list is shorter,
        // getTabAt returns null and no tab is highlighted.
        val tabItemView = mBinding.tabLayout.getTabAt(currentItem)?.customView as? RoomTabItemView
        tabItemView?.showSelected()
        mBinding.viewPager.setCurrentItem(currentItem, false)

        // Set visible
        val translateSwitchView = mBinding.translateSwitchView
        val visibility = mPresenter.isTabVisible()
        translateSwitchView?.isVisible = visibility
    }

    /**
     * overTime is compared in seconds against the current time in milliseconds. For example,
     * 1700000000 becomes 1700000000000 ms, and the activity counts as finished once that is at or
     * before now.
     */
    override fun showActivities(activitiesInfo: GetRoomGiftLotteryRes) {
        Logger.d(TAG, "showActivities activitiesInfo $activitiesInfo")
        // 活動結束時間
        val isActivitiesFinish =
            activitiesInfo.overTime * 1000L - System.currentTimeMillis() <= 0
        Logger.d(TAG, "showActivities isActivitiesFinish $isActivitiesFinish")

        // While the activity runs, a user who has not joined gets the bottom dialog. A user who
        // joined with an empty or null lottery list gets the waiting dialog. A user who joined
        // with a non-empty list gets no dialog.
        if (!isActivitiesFinish) {
            // 活動進行中
            if (!activitiesInfo.isJoin) {
                // 未抽奖
                Logger.d(TAG, "RoomBottomActivitiesDialogFragment showDialog")
                RoomBottomActivitiesDialogFragment.show(
                    this,
                    activitiesInfo
                )
                mPresenter.onActivitiesShown()
            } else if (activitiesInfo.lotteryList.isNullOrEmpty()) {
              // 已抽奖 等待结果
                Logger.d(TAG, "RoomActivitiesParticipatedDialogFragment showDialog")
                RoomActivitiesParticipatedDialogFragment.show(
                    this,
                    activitiesInfo
                )
            }
        } else {
            // 活動结束 显示结果
            Logger.d(TAG, "RoomActivitiesResultDialogFragment showDialog")
            RoomActivitiesResultDialogFragment.show(this, activitiesInfo)
        }
    }

    /**
     * enterInfo is applied only when it is non-null; hiding uses GONE, so the view takes no layout
     * space.
     */
    override fun showActivitiesEnter(
        isShow: Boolean,
        enterInfo: RoomGiftLotteryMsg?
    ) {
        Logger.d(TAG, "showActivitiesEnter isShow $isShow  enterInfo: $enterInfo")
        if (isShow) {
            activitiesEnterView?.visibility = View.VISIBLE
            enterInfo?.let {
                activitiesEnterView?.setActivitiesInfo(enterInfo)
            }
        } else {
            activitiesEnterView?.visibility = View.GONE
        }
    }

    override fun showGameControlChangeAnimation(currentControlUserId: Long) {
        mControlChangeView.playControlChangeAnimation(currentControlUserId)
    }

    /**
     * Built once when the activity is constructed and keyed by this activity's hashCode.
     */
    private val liveCondition: BaseConditionListener = RoomFloatShowCondition(hashCode())

    /**
     * The TOP_SHOW_* values are what topShowState holds.
     */
    companion object {
        const val TAG = "RoomActivity"
        const val TOP_SHOW_UNKNOWN = -1
        const val TOP_SHOW_LIVE = 1
        const val TOP_SHOW_GAME = 2
        const val TOP_SHOW_QUEUE = 3
        const val TOP_SHOW_END = 4

        private fun closeActivityStatic(activity: RoomActivity) {
            activity.closeActivity()
        }

        // Runs from the delayed post in setView. It clears the game screen by simulating a screen
        // tap, and only while the callback reports that it is showing.
        private fun clearGameScreen(activity: RoomActivity) {
            val mShowing = activity.mILiveGameCallback.isShowing()
            Logger.d(TAG, "first clear screen : $mShowing")
            if (mShowing) {
                activity.mILiveGameCallback.onClickScreen()
            }
        }
    }

}
