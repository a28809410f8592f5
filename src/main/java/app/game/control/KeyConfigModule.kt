/*
 * Schedules and raises an in-game ad event. The event is gated by a dynamic config switch, the
 * user's VIP flag and the game manager's state. The config is read once, lazily, on the first
 * getRemainTime or shouldShowAd call, and it fills the fields every check reads. dispatchStop or a
 * CAN_RETURN state event calls checkAdShow, which posts showAdIfAllowed after adDelay
 * milliseconds. That callback re-checks, posts ShowGameAdEvent and calls checkAdShow again, so ads
 * repeat every adDelay while the checks pass; dispatchPause clears adShowing, which isRunning
 * reports.
 */
package app.game.control

import log.Logger
import app.config.AppComponent
import app.config3.AppLogger
import app.net.protocol.GameTimeCounter
import app.user.ctrl.UserService2
import app.util2.ThreadUtil
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import model.flags.ShowGameAdEvent
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent

class KeyConfigModule : BaseController(), GameTimeCounter {
    var configLoaded: Boolean = false
    var adShowing: Boolean = false
    var enabled: Boolean = true
    /**
     * Milliseconds before showAdIfAllowed runs; 300_000 stays if the config cannot be parsed.
     */
    var adDelay: Long = 300_000
    var remainingTime: Long = 1500
    private val adGeneration = AtomicInteger(0)

    companion object {
        fun showAdIfAllowed(component: KeyConfigModule) {
            // Checked again here because the switch, VIP status or game state may have changed
            // during the delay.
            if (component.shouldShowAd()) {
                Logger.info("GameAdCtrl", "checkAdShow show : ShowGameAd", 68, "_GameAdCtrl.kt")
                component.adShowing = true
                AppLogger.postCallback(ShowGameAdEvent())
                component.checkAdShow()
            }
        }
    }

    // Reads the ad switch, the delay before showing and the countdown from the dynamic config
    private fun loadConfig() {
        // Set before parsing, so a missing or malformed config is not re-read on every check, and
        // the defaults then stay.
        configLoaded = true
        try {
            val configJson = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfigValue("game_time_ad_config")
            Logger.info("GameAdCtrl", "getConfig configStr : $configJson", 39, "_GameAdCtrl.kt")
            val json = JSONObject(configJson)
            val isEnabled = json.getBoolean("switch")
            val timeValue = json.getLong("time")
            // countdown is stored at once, but switch and time are applied only after all three
            // keys parse, so a missing countdown leaves enabled and adDelay at their defaults.
            remainingTime = json.getLong("countdown")
            Logger.info("GameAdCtrl", "getConfig : $isEnabled , $timeValue , $remainingTime", 44, "_GameAdCtrl.kt")
            enabled = isEnabled
            adDelay = timeValue
        } catch (e: Exception) {
            Logger.error("GameAdCtrl", "getConfig ", e, 48, "_GameAdCtrl.kt")
        }
    }

    override fun getRemainTime(): Long {
        if (!configLoaded) loadConfig()
        return remainingTime
    }

    override fun dispatchStop() {
        super.dispatchStop()
        Logger.info("GameAdCtrl", "onEnterGame", 55, "_GameAdCtrl.kt")
        checkAdShow()
    }

    override fun dispatchPause() {
        super.dispatchPause()
        Logger.info("GameAdCtrl", "onLeaveGame", 79, "_GameAdCtrl.kt")
        adShowing = false
    }

    fun checkAdShow() {
        val show = shouldShowAd()
        Logger.info("GameAdCtrl", "checkAdShow showAd : $show", 62, "_GameAdCtrl.kt")
        if (show) {
            Logger.info("GameAdCtrl", "checkAdShow show : send : $adDelay", 64, "_GameAdCtrl.kt")
            // Each call schedules its own delayed task; only the most recently scheduled one acts.
            val generation = adGeneration.incrementAndGet()
            ThreadUtil.postDelayed({ if (generation == adGeneration.get()) showAdIfAllowed(this) }, adDelay)
        }
    }

    override fun start() {
        adShowing = false
    }

    fun isGameInState(): Boolean {
        val state = ServiceManager.getService(GameService::class.java).gameMgr.state
        return 4 == state
    }

    override fun isRunning(): Boolean {
        return adShowing && shouldShowAd()
    }

    fun shouldShowAd(): Boolean {
        if (!configLoaded) loadConfig()
        if (!enabled) return false
        val isVip = ServiceManager.getService(UserService2::class.java).userSession.userInfo.isVip
        Logger.info("GameAdCtrl", "isShowAd  $isVip , ${isGameInState()}", 98, "_GameAdCtrl.kt")
        if (isVip) return false
        return isGameInState()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent?) {
        Logger.debug("GameAdCtrl", "onGameEnterStateChangeEvent, updateQueueStatus", 124, "_GameAdCtrl.kt")
        // A null event yields a null state, so it schedules nothing.
        if (event?.state == GameEnterState.CAN_RETURN) checkAdShow()
    }
}
