/*
 * Automates entering a game. start writes three skip flags to the key-value store and posts a
 * runnable. Every 2000 ms the runnable reads the game state, clicks the confirm button of each
 * NormalAlertDialogFragment on the top activity, and reposts itself. It ends after 16 consecutive
 * FREE readings or when the state is CAN_RETURN. The flags checkRunning and checkPosted are shared
 * by start, stop and the runnable, so start adds no second post while one is pending.
 */
package com.talmero.pcgo.game.test

import gameevent.GameEnterState
import log.Logger
import app.util2.ThreadUtil
import storage.KeyValueStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

class TestEnterGameMonitor {
    companion object {
        /**
         * At one check every 2000 ms, this allows about 32 seconds of uninterrupted FREE state
         * before the monitor stops.
         */
        private const val MAX_RETRY_COUNT = 16
    }

    private var checkRunning = false
    private var freeCheckCount = 0
    /**
     * True while a run is queued and cleared as soon as the run begins; stop does not remove a
     * queued run, which instead exits on seeing checkRunning false.
     */
    private var checkPosted = false
    private val checker = object : Runnable {
        override fun run() {
            checkPosted = false
            if (!checkRunning) {
                return
            }
            val gameState = ServiceManager.getService(GameService::class.java).gameMgr.state
            Logger.info(
                "TestEnterGameMonitor",
                "enterGameCheck gameState:${gameState} gameFreeCheckCount:$freeCheckCount"
            )
            var activity = BaseApp.gStack.topActivity
            if (activity != null && activity is FragmentActivity) {
                for (fragment in activity.supportFragmentManager.fragments) {
                    if (fragment is NormalAlertDialogFragment) {
                        // Dialogs without a dialogSure view are left untouched; every matching
                        // dialog on the top activity is confirmed in one pass.
                        val confirm: View? = fragment.findViewById(R.id.dialogSure)
                        if (confirm != null) {
                            confirm.performClick()
                            Logger.info(
                                "TestEnterGameMonitor",
                                "enterGameCheck dialogTag: ${fragment.tag}, clickConfirm"
                            )
                        }
                    }
                }
            }
            // Any state other than FREE resets the count, so only consecutive readings add up; 15
            // FREE readings followed by one other state return it to 0.
            if (gameState == GameEnterState.FREE.value) {
                freeCheckCount++
            } else {
                freeCheckCount = 0
            }
            // Reached on the 16th consecutive FREE run or on the first CAN_RETURN; stop clears the
            // running flag and no repost follows.
            if (freeCheckCount >= MAX_RETRY_COUNT || gameState == GameEnterState.CAN_RETURN.value) {
                this@TestEnterGameMonitor.stop()
                return
            }
            // Set before posting, so a start call during the delay sees the pending run and does
            // not queue a second one.
            checkPosted = true
            ThreadUtil.postDelayed(this, 2000)
        }
    }

    fun start() {
        Logger.info("TestEnterGameMonitor", "enterGameCheck start")
        checkRunning = true
        freeCheckCount = 0
        // The three flags are written on every start; stop leaves them set.
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("key_skip_queue_ad", true)
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("key_skip_queue_ad_lock", true)
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("key_skip_machine_ip_check", true)
        if (!checkPosted) {
            checkPosted = true
            ThreadUtil.post(checker)
        }
    }

    fun stop() {
        Logger.info("TestEnterGameMonitor", "enterGameCheck stop")
        freeCheckCount = 0
        checkRunning = false
    }
}
