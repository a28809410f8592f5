/*
 * Decides whether the join flow must run a machine network check before moving to the next step. A
 * remote config flag can skip the check outright. A cached zone that is still within the
 * configured day interval is also reused without showing anything. Otherwise a network check
 * dialog is shown on an AppCompatActivity, and its listener either stops the join or saves the
 * chosen machine info and advances. onStepExit detaches that listener.
 */
package game.join.step

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.config.AppComponent
import app.renvodex.GameMachineCache
import app.util2.ActivityUtil2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import game.session.GameJoinService
import gameservice.GameNetCheck as GameNetCheckDialog
import game.join.JoinGameMgr

class JoinGameStepCheckMachineNetwork(joinGameMgr: JoinGameMgr) : JoinGameStep(joinGameMgr) {
    companion object {
        private const val TAG = "JoinGameStepCheckMachineNetwork"
    }

    /**
     * Null until showNetCheckDialog runs; kept so onStepExit can detach the listener from the
     * dialog that was actually shown.
     */
    var netCheckDialog: GameNetCheckDialog? = null
    override fun onStepEnter() {
        // A true config value bypasses both the cache check and the dialog; the default false
        // keeps the check on.
        val skipStep = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfigBoolean("check_machine_ip_step_skip", false)
        if (skipStep) {
            Logger.i(TAG, "JoinGameStepCheckMachineNetwork onStepEnter skipStep:$skipStep")
            nextStep()
            return
        }
        val lastCheckMillis = GameMachineCache.getLastCheckIpMillis()
        val millis = System.currentTimeMillis() - lastCheckMillis
        val lastMachineZone = GameMachineCache.getMachineZone()
        val days = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getConfigLong("check_machine_ip_interval", 7)
        // Converts the configured days to milliseconds, so the default 7 gives 7*24*60*60*1000 =
        // 604,800,000 ms.
        val checkInterval = days * 24 * 60 * 60 * 1000
        // Both conditions must hold: an empty cached zone forces a fresh check, however recent the
        // last check was.
        val isShowed = lastMachineZone.isNotEmpty() && millis < checkInterval
        Logger.i(
                TAG, "JoinGameStepCheckMachineNetwork onStepEnter" +
                " lastMachineZone:$lastMachineZone" +
                ", checkInterval:$checkInterval" +
                ", deltaMillis:$millis" +
                ", isShowed:$isShowed"
        )

        // 短时间内显示过，不再检测，使用上次检测结果
        if (isShowed) {
            // Hands the cached zone to the manager, just as onContinue does after a fresh check.
            joinGameMgr.setMachineZone(lastMachineZone)
            nextStep()
            return
        }
        val topActivity = ActivityUtil2.getForegroundActivity()
        if (topActivity == null) {
            Logger.e(TAG, "topActivity is null")
            // With no foreground activity, the check is skipped and the join continues rather than
            // stalling.
            nextStep()
        } else if (topActivity is AppCompatActivity) {
            Logger.i(TAG, "topActivity is AppCompatActivity")
            showNetCheckDialog(topActivity)
        } else {
            Logger.i(TAG, "topActivity is not AppCompatActivity")
            // Falls back to the top of the app's activity stack; if that is also not an
            // AppCompatActivity, the check is skipped.
            val activity = BaseApp.gStack.getTopActivity()
            if (activity is AppCompatActivity) {
                showNetCheckDialog(activity)
            } else {
                nextStep()
            }
        }
    }

    override fun onStepExit() {
        // Stops dialog callbacks that arrive after this step has exited from calling stopJoinGame
        // or nextStep again.
        netCheckDialog?.setNetworkLineListener(null)
    }

    fun showNetCheckDialog(activity: Activity) {
        netCheckDialog = ServiceManager.getService(GameJoinService::class.java).showGameNetCheck(activity, false)
        netCheckDialog?.setNetworkLineListener(
                object : GameNetCheckDialog.NetworkLineListener {
                    // Simply dismissing the dialog is treated the same as an explicit stop, so the
                    // join ends.
                    override fun onOnlyDismiss() {
                        Logger.i(TAG, "onOnlyDismiss")
                        stopJoinGame()
                    }

                    override fun onStopJoinGame() {
                        Logger.i(TAG, "onStopJoinGame")
                        stopJoinGame()
                    }

                    override fun onContinue(
                            ip: String,
                            region: String,
                            zone: String,
                            delayMs: Long
                    ) {
                        Logger.i(TAG, "onContinue zone:$zone")
                        // Machine info is cached even when ip is empty, but the zone only reaches
                        // the manager when ip is non-empty.
                        GameMachineCache.saveMachineInfo(ip, region, zone, delayMs)
                        if (ip.isNotEmpty()) {
                            joinGameMgr.setMachineZone(zone)
                        }
                        nextStep()
                    }
                })
    }

}
