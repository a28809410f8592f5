/*
 * Hosts a mini-game room screen: a top frame shows the game as a web page, a footer takes the rest
 * of the height, and a seat panel can be slid in and out under the top bar. The presenter drives
 * it through the view callbacks, which load the game page, refresh the title and item count, add
 * an activity float entry and close the screen. Each view is reached through the nullable binding
 * set in onBindingViewCreate. onStart registers the queue condition, keyboard listener and gift
 * float animation and records a start time; onStop reverses these and reports the stay time.
 */
package com.talmero.room.minigame

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.anim.GiftAnimManager
import app.anim.RoomEnterAnimManager
import app.report.ReportHub
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.ScreenUtils
import app.util2.StatusBarUtils
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomActivityMinigameBinding
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewConfig
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewViewModel
import com.talmero.room.home.activity.CanMoveRoomFloatActivityView
import com.talmero.view.WebViewFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import app.room.condition.RoomFloatShowCondition
import room.RoomService2
import app.gift.BagService2
import app.user.ctrl.UserService2
import live.LiveService
import giftapi.GiftAvailabilityService
import mvp.RoomGamePresenter
import mvp.RoomGameView
import log.Logger
import app.web.LoadingViewProvider
import com.alibaba.android.arouter.launcher.ARouter
import game.session.QueueConditionService
import ui.helper.SoftKeyboardHelper
import pub.devrel.easypermissions.EasyPermissions
import pelbevio.nano.Common

class MiniGameRoomActivity :
    MVPBaseActivity<RoomGameView, RoomGamePresenter>(),
    RoomGameView,
    SoftKeyboardHelper.KeyboardListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * DataBinding
     */
    private var binding: RoomActivityMinigameBinding? = null

    /**
     * Uptime in milliseconds, set in onStart and used in onStop to compute the stay time.
     */
    private var startTime = 0L

    /**
     * 条件生命周期
     */
    private val lifecycleCondition = RoomFloatShowCondition(hashCode())

    /**
     * 键盘帮助
     */
    private var decorViewHelper = SoftKeyboardHelper()

    /**
     * 飘出动效代码
     */
    private val floatingHelper = GiftAnimManager()

    /**
     * 入场动效
     */
    private val entranceHelper = RoomEnterAnimManager()

    override fun getLayoutId(): Int {
        return R.layout.l
    }

    override fun createPresenter(): RoomGamePresenter {
        return RoomGamePresenter()
    }

    override fun onBindingViewCreate(root: View) {
        super.onBindingViewCreate(root)
        binding = RoomActivityMinigameBinding.bind(root)
    }

    /**
     * A restored instance (non-null saved state) is closed at once and the home route is opened
     * instead, so the room screen is never rebuilt from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            finish()
            ARouter.getInstance().build("/home/HomeActivity").navigation()
            return
        }
        StatusBarUtils.setStatusBarStyle(this, blackTextStyle = true)
        LoadingViewProvider.setEnabled(true)
    }

    override fun setView() {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.iconImage?.let { image ->
            image.setClickListener800 {
                // A missing binding gives a null visibility, which falls into the show branch,
                // where showChairs returns at once.
                binding?.chairsView?.visibility.let { visibility ->
                    if (visibility == View.VISIBLE) {
                        image.setImageResource(R.drawable.e)
                        hideChairs()
                    } else {
                        image.setImageResource(R.drawable.f)
                        showChairs()
                    }
                }
            }
        }
        binding?.toolBarView?.let { toolBar ->
            toolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }

        val basicMgrCtrl = ServiceManager.getService(RoomService2::class.java).roomBasicMgr

        val flashNoticePersonView =
            basicMgrCtrl.flashNoticeCtrl.createView(this, 1, false)
        binding?.contentFrame?.addView(flashNoticePersonView)
        binding?.toolBarView?.observeHotValue()
    }

    override fun setListener() {
        updateAssets()
        val service = ServiceManager.getService(GiftAvailabilityService::class.java)
        service.addObserver(this, 1)
    }

    /**
     * Reads the "percent" query parameter of the game link; a missing or non-numeric value gives
     * 60, and values above 100 become 100, e.g. "...?percent=120" gives 100 and "...?percent=75"
     * gives 75.
     */
    fun parsePercent(link: String): Float {
        val percent = Uri.parse(link).getQueryParameter("percent")?.toFloatOrNull() ?: 60F
        return if (percent > 100) 100F else percent
    }


    /**
     * Slides the top bar down by the seat panel's height (0 to height over 300 ms); the listener
     * hides the panel only when the animation ends.
     */
    fun hideChairs() {
        val chairsView = binding?.chairsView ?: return
        AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(
                    binding!!.topBar, "translationY", 0f, chairsView.height.toFloat()
                )
            )
            duration = 300L
            addListener(ChairAnimatorListener(chairsView))
        }.start()
    }

    /**
     * The top bar slides back from the panel height to 0, and the panel is made visible right
     * after the animation starts.
     */
    fun showChairs() {
        val chairsView = binding?.chairsView ?: return
        AnimatorSet().apply {
            duration = 300L
            playTogether(
                ObjectAnimator.ofFloat(chairsView, "alpha", 1f, 1f),
                ObjectAnimator.ofFloat(
                    binding!!.topBar, "translationY", chairsView.height.toFloat(), 0f
                )
            )
            start()
        }.apply {
            chairsView.visibility = View.VISIBLE
        }
    }

    /**
     * Splits the screen height between the game frame and the footer, then loads the link into the
     * tagged web fragment, creating it on first use.
     */
    override fun notifyGameModule(info: Common.RecreationRoomGameInfo) {
        val link = info.gameLink
        val percent = parsePercent(link)
        Logger.log("MiniGameRoomActivity", "notifyGameModule : info $info , percent: $percent")
        val pxHeight = ScreenUtils.getHeightPixels()
        binding?.frameContent?.let {
            val lp = it.layoutParams
            // With a 2000 px screen and percent 60, the frame gets 1200 px and the footer 800 px.
            lp?.height = (pxHeight * percent / 100).toInt()
            it.layoutParams = lp
        }
        binding?.footerLayout?.let {
            val lp = it.layoutParams
            lp?.height = (pxHeight * (1 - percent / 100)).toInt()
            it.layoutParams = lp
        }

        val fragment = supportFragmentManager.findFragmentByTag("game_web_tag")
        if (fragment is WebViewFragment) {
            // If the existing fragment has no URL yet or already shows this link, nothing is
            // reloaded.
            if (fragment.getUrl().isNullOrEmpty() || fragment.getUrl().equals(info.gameLink)) return
            fragment.loadUrl(info.gameLink)
            return
        }
        val viewFragment = WebViewFragment.newInstance(info.gameLink, "Chikii", false)
        viewFragment.setWebConfig(
            XWebViewConfig(
                ViewModelUtils.getOwnActivityViewModel(
                    this, XWebViewViewModel::class.java
                ), info.gameLink, true
            )
        )
        // The tag must match the lookup above so that later calls reuse this fragment instead of
        // adding a second one.
        supportFragmentManager.beginTransaction().add(R.id.i0, viewFragment, "game_web_tag")
            .commit()
    }

    override fun setActivityEntranceVisibility() {
        val activities = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.activityInfos
        binding?.relativeContainer?.let {
            // The w0 id assigned below marks an already added float view, so repeated calls add it
            // only once, and never to a destroyed activity.
            if (it.findViewById<View>(R.id.w0) == null && !ActivityUtil2.isDestroyed(this)) {
                val canMoveFrameLayout = CanMoveRoomFloatActivityView(this)
                canMoveFrameLayout.initView()
                //活动信息绑定到浮窗view
                val isSingle = false
                val isExist = canMoveFrameLayout.bindActivities(activities, isSingle)
                // The float view is attached only when bindActivities reports that there is
                // something to show.
                if (isExist) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    //设置view的相对位置
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    //设置view的边距
                    layoutParams.bottomMargin =
                        (80 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    layoutParams.marginEnd =
                        (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()

                    // 给加的view一个id，方便获取
                    canMoveFrameLayout.id = R.id.w0
                    Logger.log("BelroVexFragment", "setActivityEntranceVisibility addView")
                    it.addView(canMoveFrameLayout, layoutParams)
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Shows the room id as the title and, as the subtitle, the summed amount of every bag item
     * with itemId 2 from getBagItems(1); with no matching items the subtitle is "0".
     */
    override fun updateAssets() {
        val roomId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId
        binding?.titleText?.text = roomId.toString()

        val bagItems =
            ServiceManager.getService(BagService2::class.java).normalCtrl.getBagItems(1)
        val selectBagItems = bagItems.filter { it.itemId == 2L }

        binding?.subtitleText?.let {
            var amount = 0
            selectBagItems.forEach { bagItem ->
                amount += bagItem.amount
            }
            it.text = amount.toString()
        }
    }

    override fun closeActivity() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only a grant for request code 448 sets the chair controller's live permission; any other
        // grant is ignored.
        if (requestCode == 448) {
            ServiceManager.getService(RoomService2::class.java).roomBasicMgr.chairCtrl.setLivePermission(true)
        }
    }

    override fun onStart() {
        super.onStart()
        ServiceManager.getService(QueueConditionService::class.java).registerCondition(
            lifecycleCondition
        )
        startTime = SystemClock.uptimeMillis()
        decorViewHelper.register(window.decorView, this, this)
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        // On a 1080 x 2400 screen, endPoint is (540, 2160) and startPoint is (540, 1200).
        val endPoint = PointF(screenWidth / 2f, 9f * screenHeight / 10)
        val startPoint = PointF(screenWidth / 2f, screenHeight / 2f)
        // The lambda returns the point where a floating gift ends: the centre of the receiver's
        // seat while the seat panel is shown, else a point near the icon.
        floatingHelper.attach(window.decorView as ViewGroup, endPoint, startPoint) {
            if (binding?.chairsView?.visibility == View.VISIBLE) {
                val chairView = binding?.chairsView?.findChairViewByPlayerId(
                    it.receiver?.id ?: 0L
                )
                val location = IntArray(2)
                var iconWidth: Int = chairView?.width ?: 0
                var iconHeight: Int = chairView?.height ?: 0
                if (chairView == null) {
                    // 找不到座位时以图标位置为终点
                    binding?.iconImage?.getLocationInWindow(location)
                    iconWidth = binding?.iconImage?.width ?: 0
                    iconHeight = binding?.iconImage?.height ?: 0
                } else {
                    chairView.getLocationInWindow(location)
                }
                // Centre of the chosen view: its window location plus half its width and height.
                PointF(location[0] + iconWidth / 2f, location[1] + iconHeight / 2f)
            } else {
                val location = IntArray(2)
                binding?.iconImage?.getLocationInWindow(location)
                val iconHeight: Int = binding?.iconImage?.height ?: 0
                // With the panel hidden, the target is horizontally centred and vertically at the
                // icon's bottom edge.
                PointF(ScreenUtils.getScreenWidth() / 2f, location[1] + iconHeight.toFloat())
            }
        }
        entranceHelper.show(this, 1)
    }

    override fun onStop() {
        super.onStop()
        ServiceManager.getService(QueueConditionService::class.java).unregisterCondition(
            lifecycleCondition
        )
        val roomSession =
            ServiceManager.getService(RoomService2::class.java).roomSession
        // Live playback is stopped only while the session is still in the room.
        if (roomSession.isEnterRoom) {
            ServiceManager.getService(LiveService::class.java).liveRoomCtrl?.stop()
        }

        ServiceManager.getService(ReportHub::class.java).reportWithCompass(
            "room_mini_stay_time", mapOf(
                "time" to ((SystemClock.uptimeMillis() - startTime) / 1000).toString(),
                "recreationGameId" to (roomSession.roomBaseInfo?.recreationRoomGameInfo?.gameId?.toString() ?: "")
            )
        )
        decorViewHelper.unregister(window.decorView)
        floatingHelper.release()
        entranceHelper.removeBanner()
    }

    /**
     * Lifts the footer above the keyboard through its bottom margin; layouts without margin params
     * are left unchanged.
     */
    override fun onKeyboardPop(keyboardHeight: Int) {
        binding?.footerLayout?.let {
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = keyboardHeight
                it.layoutParams = lp
            }
        }
    }

    /**
     * Resets the bottom margin set in onKeyboardPop.
     */
    override fun onKeyboardClose(keyboardHeight: Int) {
        binding?.footerLayout?.let {
            val lp = it.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = 0
                it.layoutParams = lp
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val viewLocation = intArrayOf(0, 0)
            binding?.bottomOperationView?.getLocationInWindow(viewLocation)
            // While the bottom operation view is shown, a touch-down at or above its top edge is
            // consumed here and not dispatched, so views above it do not receive the gesture.
            if (ev.rawY <= viewLocation[1] && binding?.bottomOperationView?.isOperationShown() == true) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun findView() {
        binding?.bottomOperationView?.refresh()
    }

    class ChairAnimatorListener(private val view: MiniRoomChairsView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so the panel ends up hidden even when
         * hideChairs is interrupted.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    companion object
}
