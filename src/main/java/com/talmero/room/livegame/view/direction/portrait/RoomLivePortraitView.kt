/*
 * Shows the portrait live strip: a pay-mode label, an online-viewer count, a live tag and a button
 * that switches the activity to landscape. It reads room state from RoomService2 when built and
 * again whenever one of its @Subscribe handlers fires. Each handler runs on the main thread and
 * re-runs one or more of the refresh methods. The registration made in init lasts until clear(),
 * which the direction container calls before removing the view. On attach the view looks up the
 * activity's drawer layout and online drawer. The online-count click opens that drawer, and the
 * drawer's opening triggers a data refresh.
 */
package com.talmero.room.livegame.view.direction.portrait

import log.Logger
import liveview.IRoomLiveView
import storage.KeyValueStore
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.config3.AppLogger
import app.report.ReportHub
import app.util2.ActivityUtil2
import pay.PayModeTextFormatter
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomLivePortraitViewBinding
import com.talmero.room.RoomActivity
import com.talmero.room.home.online.RoomOnlineDrawView
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomevent.OpenDrawerEvent
import app.room.model.RoomJoinSuccessEvent
import roomevent.RoomSettingBackEvent
import roomevents.ViewerNumChangeEvent as RoomViewNumUpdateEvent
import roomevent.UpdateLiveRoomEvent
import roomevent.GameControlChangeEvent
import gameevent.GameFragmentFinishEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import room.live.LiveDirectionDataUtil
import game.session.GameService
import pelbevio.nano.RoomExt.BroadcastRoomSet

class RoomLivePortraitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IRoomLiveView,
    DrawerLayout.DrawerListener {

    /**
     * The two-argument binding inflate places the inflated views under this layout itself.
     */
    private val binding =
        RoomLivePortraitViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both are set in onAttachedToWindow and stay null if the activity lacks them; in that case
     * the online-count click only logs.
     */
    private var drawerLayout: DrawerLayout? = null
    private var onlineDrawView: RoomOnlineDrawView? = null

    init {
        // Paired with unregisterSafely in clear(), so a view dropped without clear() stays
        // registered.
        AppLogger.registerSafely(this)
        refreshGameName()
        refreshLiveState()
        refreshOnlineNum()
        bindClickListeners()
        binding.liveTagView.start()
    }

    private fun refreshLiveState() {
        // Only pattern 3 goes further. For every other pattern, neither the pay-mode label nor the
        // live tag and orientation button are touched.
        if (ServiceManager.getService(RoomService2::class.java)
                .roomSession.roomBaseInfo.pattern != 3
        ) {
            Logger.info(TAG, "onResume, is live pattern, return", 185, "_RoomLivePortraitView.kt")
            return
        }
        val activity = ActivityUtil2.getActivity(this)
        if (ActivityUtil2.isDestroyed(activity)) {
            Logger.warn(
                TAG,
                "updateGameInfoLocationAndVisible activity.isDestroyed() || activity.isFinishing()",
                190,
                "_RoomLivePortraitView.kt"
            )
            return
        }
        val isLiving = LiveDirectionDataUtil.isLiveStarted()
        // The pay-mode label is visible only after the live has started.
        binding.tvPayModeDesc?.visibility = if (isLiving) View.VISIBLE else GONE
        val isLandscape =
            LiveDirectionDataUtil.isLandscape(activity.requestedOrientation)
        val roomPayMode = ServiceManager.getService(RoomService2::class.java)
            .roomSession.roomBaseInfo.payMode
        // Pay mode 2 has its own flag key, and every other mode shares the second key. The tip is
        // therefore shown once per key, not once per mode.
        val configKey =
            if (roomPayMode == 2) "config_key_group_pricing"
            else "config_key_host_treat"
        val displayModeTips =
            KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(configKey, true)
        Logger.info(
            TAG,
            "isLandscape:$isLandscape, roomPayMode:$roomPayMode, configKey:$configKey, displayModeTips:$displayModeTips, isLiving:$isLiving",
            202,
            "_RoomLivePortraitView.kt"
        )
        // Shows the tip at most once per key. The flag is written false before the tip is posted,
        // so later calls skip it even if the posted block bails out because the activity went
        // away.
        if (isLiving && isLandscape && displayModeTips) {
            KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(configKey, false)
            // Posting delays the tip until the label has been laid out. The activity is checked
            // again because it may be gone by then.
            binding.tvPayModeDesc.post {
                if (ActivityUtil2.isDestroyed(activity)) {
                    Logger.warn(
                        TAG,
                        "tvPayModeDesc.post  but activity.isDestroyed() || activity.isFinishing()",
                        208,
                        "_RoomLivePortraitView.kt"
                    )
                    return@post
                }
                PayModeTextFormatter.showPayModeTips(context, binding.tvPayModeDesc, false)
            }
        }
        // Reached only on the pattern-3 path with a live activity; the early returns above leave
        // the tag and button as they were.
        updateLiveViews()
    }

    /**
     * 更新直播相关视图的显示状态
     */
    fun updateLiveViews() {
        val activity = ActivityUtil2.getFragmentActivity(this)
        // Outside a RoomActivity, the visibility of both views is left unchanged.
        if (activity is RoomActivity) {
            // Either a game live or a viewer live counts as showing, and the tag and the
            // orientation button share the result.
            val isLiveShow = activity.isGameLiveShowing() || activity.isViewerLiveShowing()
            binding.liveTagView?.visibility = if (isLiveShow) View.VISIBLE else View.GONE
            binding.imgOrientation?.visibility = if (isLiveShow) View.VISIBLE else View.GONE
        }
    }

    fun refreshOnlineNum() {
        // When the room hides the viewer count, the label is hidden and its old text is left in
        // place.
        if (!ServiceManager.getService(RoomService2::class.java)
                .roomSession.roomBaseInfo.isViewNumVisible
        ) {
            binding.tvOnlineNum.visibility = View.GONE
            return
        }
        val onlineNum =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.viewNum
        binding.tvOnlineNum.visibility = View.VISIBLE
        binding.tvOnlineNum.text = onlineNum.toString()
    }

    override fun isLandscapeView(): Boolean {
        return false
    }

    /**
     * Pausing does nothing here; only onResume refreshes state.
     */
    override fun onPause() {

    }

    override fun onResume() {
        refreshLiveState()
    }

    override fun clear() {
        AppLogger.unregisterSafely(this)
    }

    /**
     * Has no effect on the portrait strip, though the container still calls it right after showing
     * this view.
     */
    override fun setPanelVisible(isShow: Boolean) {
    }

    /**
     * 刷新游戏名和提示语
     */
    fun refreshGameName() {
        Logger.info(TAG, "refreshGameNameAndPayModeDesc", 219, "_RoomLivePortraitView.kt")
        if (ActivityUtil2.isDestroyed(context)) {
            Logger.warn(
                TAG,
                "refreshGameNameAndPayModeDesc activity.isDestroyed() || activity.isFinishing()",
                221,
                "_RoomLivePortraitView.kt"
            )
            return
        }
        val res = LiveDirectionDataUtil.getPayModeDescAndIcon()
        binding.tvPayModeDesc.text = res.first
        binding.tvPayModeDesc.background = res.second
    }

    private fun bindClickListeners() {
        // Tapping the label shows the pay-mode tips anchored to the tapped view.
        binding.tvPayModeDesc.setClickListener800 {
            Logger.info(TAG, "click tvPayMode", 82, "_RoomLivePortraitView.kt")
            PayModeTextFormatter.showPayModeTips(context, it, false)
        }
        binding.tvOnlineNum.setClickListener800 {
            // Both views come from onAttachedToWindow; if either was not found, the click is
            // ignored.
            if (drawerLayout == null || onlineDrawView == null) {
                Logger.warn(
                    TAG,
                    "click tvOnlineNum return, cause ${drawerLayout == null}, ${onlineDrawView == null}",
                    88,
                    "_RoomLivePortraitView.kt"
                )
                return@setClickListener800
            }
            Logger.info(TAG, "click tvOnlineNum to openDrawer", 92, "_RoomLivePortraitView.kt")
            AppLogger.postCallback(OpenDrawerEvent())
            // openDrawer still works while the drawer is locked closed, because that lock only
            // blocks user gestures.
            drawerLayout!!.openDrawer(onlineDrawView!!, true)
        }
        binding.imgOrientation.setClickListener800 {
            Logger.info(TAG, "click imgOrientation", 98, "_RoomLivePortraitView.kt")
            ServiceManager.getService(ReportHub::class.java)
                .report("dy_game_detail_game_buttom_back")
            // Asks the activity for sensor landscape. The direction container reads
            // requestedOrientation when it next reacts to a configuration change or a screen
            // update.
            ActivityUtil2.getFragmentActivity(this)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The room screen's online drawer (R.id.R, as the screen's binding names it).
        onlineDrawView = ActivityUtil2.getFragmentActivity(this)?.findViewById(R.id.R)
        drawerLayout = ActivityUtil2.getFragmentActivity(this)?.findViewById(R.id.drawer_layout)
        // Locked closed so that swiping cannot open the drawer; it opens only through openDrawer
        // calls such as the online-count click.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout?.addDrawerListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the listener is removed; the drawer references are kept. A reattach looks them up
        // again and adds the listener once more.
        drawerLayout?.removeDrawerListener(this)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {
        Logger.info(TAG, "onDrawerOpened", 244, "_RoomLivePortraitView.kt")
        // Runs in the activity's lifecycleScope, so the refresh is tied to the activity's
        // lifecycle. It is skipped when no FragmentActivity is found.
        ActivityUtil2.getFragmentActivity(this)?.lifecycleScope?.launch {
            onlineDrawView?.refreshData()
        }
    }

    override fun onDrawerClosed(drawerView: View) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomViewNumUpdate(event: RoomViewNumUpdateEvent) {
        Logger.debug(TAG, "onRoomViewNumUpdate event:${event.viewNum}", 133, "_RoomLivePortraitView.kt")
        // Ignores the count carried by the event and rereads viewNum from the room session
        // instead.
        refreshOnlineNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.info(TAG, "onRoomJoinSuccess $event", 125, "_RoomLivePortraitView.kt")
        // A successful join refreshes all three pieces of state in the same order as init.
        refreshGameName()
        refreshLiveState()
        refreshOnlineNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameFragmentFinishEvent(event: GameFragmentFinishEvent) {
        Logger.info(TAG, "onUpdateLiveRoomEvent $event", 172, "_RoomLivePortraitView.kt")
        refreshLiveState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(event: UpdateLiveRoomEvent) {
        Logger.info(TAG, "onUpdateLiveRoomEvent $event", 166, "_RoomLivePortraitView.kt")
        refreshLiveState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameControlChangeEvent(event: GameControlChangeEvent?) {
        Logger.info(TAG, "onGameControlChangeEvent showGameControlChangeAnimation", 178, "_RoomLivePortraitView.kt")
        refreshLiveState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetBroadcast(event: BroadcastRoomSet?) {
        Logger.debug(TAG, "onRoomSetBroadcast $event", 160, "_RoomLivePortraitView.kt")
        refreshGameName()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingBack(event: RoomSettingBackEvent?) {
        Logger.debug(TAG, "onRoomGameChangeAndShowOnPlayGame $event", 150, "_RoomLivePortraitView.kt")
        val roomGameId =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.gameId
        val currGameId =
            ServiceManager.getService(GameService::class.java).gameSession.gameId
        // Refreshes only when both ids are above 0 and differ. Example: a room game of 5 and a
        // current game of 7 refresh the label, while a current game of 0 skips it.
        if (currGameId > 0L && roomGameId > 0L && roomGameId.toLong() != currGameId) {
            refreshGameName()
        }
    }

    companion object {
        private const val TAG = "RoomLivePortraitView"
    }
}
