/*
 * Keeps the floating-window manager in step with app, room and game events. On start it registers
 * five providers and a fixed list of excluded activities. On login it registers one batch of
 * condition listeners, once. Each subscribed event either refreshes the manager or, for app
 * visibility, re-sends the exclusion list. Every call goes to the singleton
 * ImageLoader.instance.manager. The only state held here is the registration flag and the tracking
 * of which PlayGame fragments are alive, which triggers a refresh only when the overall result
 * flips.
 */
package com.talmero.pcgo.game.service

import gameevent.GameFragmentFinishEvent
import gameevent.PlayGameFragmentAliveEvent
import gameevent.QueueEvent
import log.Logger
import app.util2.FlagHolder
import ixmelor.AppVisibleIxmeLor
import ixmelor.EnterRoomIxmeLor
import ixmelor.GameStateIxmeLor
import ixmelor.LogoutIxmeLor
import ixmelor.OrientationIxmeLor
import ixmelor.SystemIxmeLor
import app.galrino.BaseGalriNoProvider
import app.galrino.GalriNoIjkProvider
import app.galrino.GalriNoMediaProvider
import app.galrino.GalriNoMyMilaVanProvider
import app.galrino.GalriNoOtherMilaVanProvider
import app.galrino.GalriNoQueueProvider
import org.greenrobot.eventbus.Subscribe
import app.net.protocol.BaseConditionListener
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import floatview.FloatView
import roomevent.ChairMoveChange
import roomevent.ChairStatusChange
import roomevent.UpdateLiveRoomEvent as LiveRoomUpdate
import app.room.model.ChairPlayerChange as SelfChairChange
import app.condition.IConditionListener as FloatCondition
import floatwindow.ImageLoader
import appstate.AppState
import org.greenrobot.eventbus.ThreadMode
import game.session.QueueConditionService
import java.util.concurrent.ConcurrentHashMap

class GalriNoService : ServiceBase(), QueueConditionService {

    companion object {
        private const val TAG = "GalriNoService"
    }

    /**
     * Set once the default conditions are handed to the manager and never reset in this class, so
     * later logins skip registration.
     */
    private var mHasRegisterCondition = false

    /**
     * The any-alive result from the previous PlayGame event; comparing against it limits refreshes
     * to real changes, and isPlayGameAlive returns it.
     */
    private var mPlayGameAlive = false

    // aliveKey -> 是否存活
    private var mPlayGameAliveHashMap = ConcurrentHashMap<Int, Boolean>()

    /**
     * 注册默认条件
     * 1.监听登录登出
     * 2.监听app前后台&横竖屏
     * 2.判断是否在房间的
     * 3.显示时监听系统转屏
     */
    fun registerDefaultConditions() {

        if (mHasRegisterCondition) {
            return
        }

        // Nine listeners go in one batch; the logout, visibility and orientation types each appear
        // twice, built once with 1 and once with 0, so each pair becomes two separate registered
        // listeners.
        var conditions = arrayListOf<BaseConditionListener>(
                //一直监听的条件
                LogoutIxmeLor(1),
                AppVisibleIxmeLor(1),
                OrientationIxmeLor(1),
                EnterRoomIxmeLor(),
                //兼容以前的条件
                LogoutIxmeLor(0),
                AppVisibleIxmeLor(0),
                OrientationIxmeLor(0),
                SystemIxmeLor(),
                GameStateIxmeLor())
        ImageLoader.instance.manager.registerConditions(conditions)

        // Set only after registerConditions returns, so if that call throws, the next login tries
        // again.
        mHasRegisterCondition = true
    }

    /**
     * Providers and exclusions are set up at service start, whereas conditions wait for onLogin.
     */
    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        registerFloatProviders()
        updateExcludedActivities()
    }

    override fun onLogin() {
        super.onLogin()
        registerDefaultConditions()
    }

    /**
     * The answer comes straight from the manager for that condition type; this service adds no
     * checks of its own.
     */
    override fun checkShowWithConditionType(type: Int): Boolean {
        return ImageLoader.instance.manager.canShow(type)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueChange(queueEvent: QueueEvent) {
        Logger.info(TAG, "onQueueChange event=$queueEvent")

        refreshFloatView()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * this handler runs after the poster returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScreenLockEvent(flag: FlagHolder) {
        Logger.info(TAG, "onScreenLockEvent =${flag.flag}")

        // Only a false flag refreshes; the log then records how many milliseconds the refresh
        // took.
        if (!flag.flag) {
            val refreshUITime = System.currentTimeMillis()

            refreshFloatView()
            Logger.info(TAG, "refreshUITime : ${System.currentTimeMillis() - refreshUITime}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(liveFlag: LiveRoomUpdate) {
        Logger.info(TAG, "onUpdateLiveRoomEvent $liveFlag")

        refreshFloatView()
    }

    /**
     * 游戏排队完成后，退出排队的Fragment后走的分支，更新悬浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameFragmentFinishEvent(fragmentFinishEvent: GameFragmentFinishEvent) {
        Logger.info(TAG, "onGameFragmentFinishEvent $fragmentFinishEvent")

        refreshFloatView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(event: ChairMoveChange) {
        Logger.info(TAG, "chairMoveChangeEvent $event")
        refreshFloatView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfChairChange(event: SelfChairChange) {
        Logger.info(TAG, "onSelfChairChange, $event")

        // Calls the manager directly; this has the same effect as refreshFloatView.
        ImageLoader.instance.manager.refresh()
    }

    /***
     * 监听我房间坐席状态的变化
     * @param event ChairStatusChange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(event: ChairStatusChange) {
        Logger.info(TAG, "chairStatusChange, $event")
        ImageLoader.instance.manager.refresh()
    }

    //========================================playGameAlive start================================

    /**
     * 记录 PlayGame Fragment 的存活状态，整体状态变化时刷新浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayGameFragmentAliveEvent(event: PlayGameFragmentAliveEvent) {
        // A key reported alive is stored as true. A later not-alive report for that key removes
        // it, and any other report is simply stored. For example, key 7 alive gives {7=true} and
        // any-alive true, which causes a refresh. Key 7 not alive then empties the map and
        // any-alive becomes false, which refreshes again. A not-alive report for an unseen key is
        // stored as false, and any() ignores it.
        val aliveKey = event.aliveKey
        Logger.debug(TAG, "aliveKey=$aliveKey")
        if (mPlayGameAliveHashMap.containsKey(aliveKey)
                && mPlayGameAliveHashMap[aliveKey] == true
                && !event.isAlive
        ) {
            mPlayGameAliveHashMap.remove(aliveKey)
        } else {
            mPlayGameAliveHashMap[aliveKey] = event.isAlive
        }

        val anyPlayGameAlive = isAnyPlayGameAlive()
        // 保证两次收到的值不同时再去刷新
        if (anyPlayGameAlive != mPlayGameAlive) {
            mPlayGameAlive = anyPlayGameAlive

            Logger.info(TAG, "onPlayGameFragmentAliveEvent mPlayGameAlive=$mPlayGameAlive")

            refreshFloatView()
        }
    }

    /**
     * Scans the current map; an empty map, or one holding only false values, gives false.
     */
    fun isAnyPlayGameAlive(): Boolean {
        return mPlayGameAliveHashMap.any {
            it.value
        }
    }

    /**
     * Returns the cached flag, which is updated only inside onPlayGameFragmentAliveEvent.
     */
    override fun isPlayGameAlive(): Boolean {
        return mPlayGameAlive
    }

    //========================================playGameAlive end================================

    override fun notifyConditionChange(type: Int) {
        ImageLoader.instance.manager.notifyConditionChange(type)

    }

    override fun onFloatDestroy() {
        ImageLoader.instance.manager.destroy()
    }

    override fun registerCondition(condition: FloatCondition) {
        Logger.info(TAG, "registerCondition type=${condition.type} tag=${condition.tag}")
        ImageLoader.instance.manager.registerCondition(condition)
    }

    override fun unregisterCondition(condition: FloatCondition) {
        Logger.info(TAG, "unRegisterCondition type=${condition.type} tag=${condition.tag}")
        ImageLoader.instance.manager.unregisterCondition(condition)
    }

    /**
     * The five providers are handed to the registry together, in this list order.
     */
    fun registerFloatProviders() {
        val floatProviders = arrayListOf<BaseGalriNoProvider>(
                GalriNoQueueProvider(),
                GalriNoMediaProvider(),
                GalriNoIjkProvider(),
                GalriNoMyMilaVanProvider(),
                GalriNoOtherMilaVanProvider()
        )
        ImageLoader.instance.manager.providerRegistry.registerAll(floatProviders)
    }

    /**
     * The queue, screen-unlock, live-room, fragment-finish, chair-move and alive-change handlers
     * all refresh through this method.
     */
    private fun refreshFloatView() {
        ImageLoader.instance.manager.refresh()
    }

    fun updateExcludedActivities() {
        ImageLoader.instance.manager.setExcludedActivities(getExcludedActivities())
    }

    override fun addFloatView(floatView: FloatView, queueId: Int) {
        ImageLoader.instance.manager.addView(floatView, queueId)
    }

    /**
     * Removal goes through the manager's floatViewManager, while addFloatView goes through the
     * manager itself.
     */
    fun removeFloatView(floatView: FloatView, queueId: Int) {
        ImageLoader.instance.manager.floatViewManager.removeFloat(floatView, queueId)
    }

    /**
     * 监听app切前后台and横竖屏
     *
     * @param appVisibilityEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleChangeEvent(appVisibilityEvent: AppState.AppVisibilityEvent) {
        Logger.info(TAG, "event=$appVisibilityEvent")
        // While the app is in the background the exclusion list is not re-sent; the next
        // visibility event that finds the app in the foreground sends it.
        if (AppState.isBackground()) {
            Logger.warn(TAG, "onAppVisibleChangeEvent float return, cause app isBackground")
            return
        }

        updateExcludedActivities()
    }

    fun getExcludedActivities(): List<String> {

        // Simple activity class names, in a fresh list on each call; the manager receives them
        // through setExcludedActivities.
        return arrayListOf("HomeActivity", "RoomActivity", "HomeJoinCommunityActivity", "HomeVideoZoneActivity", "ChatRoomActivity", "ChatActivity", "SearchActivity")
    }
}
