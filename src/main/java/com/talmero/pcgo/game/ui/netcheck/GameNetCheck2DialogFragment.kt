/*
 * Runs a network line test in a plain view-based dialog and reports it two ways: through
 * NodeDelayTester's delay listener (test start, each node's ping, test finish) and through the
 * network line listener (continue, stop, or only dismissed). onCreateView starts the view model's
 * machine-room query and collects its result state into the status text. The chosen flag, set by
 * either button, decides in onDestroy whether the line listener hears onOnlyDismiss. Callers get
 * the instance from show and must set both listeners before the fragment's view is created, or
 * onTestStart and the results go to no one.
 */
package com.talmero.pcgo.game.ui.netcheck

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.snapshots.Snapshot
import app.ui.animation.AnimationState
import com.talmero.pcgo.game.R
import game.session.NodeDelayTester
import gameservice.GameNetCheck
import kotlinx.coroutines.launch
import log.Logger

/**
 * The network check dialog: pings the machine rooms through GameNetCheck2ViewModel and shows the
 * fastest line. Continue hands that line to the listener, stop ends the join, closing the dialog
 * otherwise only dismisses it.
 */
class GameNetCheck2DialogFragment : DialogFragment(), NodeDelayTester {
    private var lineListener: GameNetCheck.NetworkLineListener? = null
    private var delayListener: NodeDelayTester.DelayListener? = null
    /**
     * Set by continue and by stop; it stays false when the dialog closes any other way, which
     * onDestroy reports as a plain dismiss.
     */
    private var chosen = false
    private lateinit var viewModel: GameNetCheck2ViewModel

    override fun setNetworkLineListener(listener: GameNetCheck.NetworkLineListener?) {
        lineListener = listener
    }

    override fun setDelayListener(listener: NodeDelayTester.DelayListener) {
        delayListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, but onCreateView starts a new query each time
        // the view is made, for example after a configuration change.
        viewModel = ViewModelProvider(this)[GameNetCheck2ViewModel::class.java]
        // No animation runs here, so each result is published at once.
        viewModel.uiState.value = AnimationState.End
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val status = TextView(context).apply { setText(R.string.game_net_check_testing) }
        val continueButton = Button(context).apply {
            setText(R.string.game_net_check_continue)
            // Continue stays disabled until a nonzero result arrives, so it never reads the
            // fastest line before the test has answered.
            isEnabled = false
            setOnClickListener { onContinueClick() }
        }
        val stopButton = Button(context).apply {
            setText(R.string.game_net_check_stop)
            setOnClickListener {
                chosen = true
                lineListener?.onStopJoinGame()
                dismissAllowingStateLoss()
            }
        }
        // No composition runs here, so nothing announces the view model's state writes to
        // snapshotFlow: the dialog does it itself (as Compose's global snapshot manager would).
        val writeObserver = Snapshot.registerGlobalWriteObserver { Snapshot.sendApplyNotifications() }
        // The write observer is global to the process, so it is disposed with the view; otherwise
        // it would keep sending apply notifications after the dialog is gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) writeObserver.dispose()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // States 4 and 5 show the failed text; any other nonzero state shows the fastest
            // line's name and ping and reports every store of every zone to the delay listener as
            // ip, zone name, zone and average round trip.
            snapshotFlow { viewModel.resultState.value }.collect { state ->
                if (state == 0) return@collect
                Logger.info(TAG, "net check state=$state", 0, "_GameNetCheck2DialogFragment.kt")
                if (state == 4 || state == 5) {
                    status.setText(R.string.game_net_check_failed)
                } else {
                    status.text = getString(R.string.game_net_check_result, viewModel.getFastestName(), viewModel.getFastestPing())
                    viewModel.getZoneList().forEach { zone ->
                        zone.pingStoreList.forEach { store ->
                            delayListener?.onNodeResult(store.ip, zone.name, zone.zone, store.avgRtt.toLong())
                        }
                    }
                }
                // Failure and success both enable continue and finish the test, so once any result
                // is in the user can go on.
                continueButton.isEnabled = true
                delayListener?.onTestFinish()
            }
        }
        // Sent before the query starts, and before any result can be collected.
        delayListener?.onTestStart()
        viewModel.queryMachineRoomIp()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(continueButton)
            addView(stopButton)
        }
    }

    private fun onContinueClick() {
        chosen = true
        // An empty ip (every ping failed) still continues; the step then keeps no zone.
        lineListener?.onContinue(
            viewModel.getFastestZoneId(),
            viewModel.getFastestName(),
            viewModel.getFastestZone(),
            viewModel.getFastestPing().toLong()
        )
        // dismissAllowingStateLoss lets the button close the dialog even after the activity has
        // saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a close without continue or stop counts as a plain dismiss.
        if (!chosen) {
            lineListener?.onOnlyDismiss()
        }
    }

    companion object {
        private const val TAG = "GameNetCheck2DialogFragment"

        @JvmStatic
        fun show(activity: Activity, isPlayStart: Boolean): NodeDelayTester? {
            // The dialog needs a support fragment manager; any other activity gets null and no
            // dialog.
            if (activity !is FragmentActivity) {
                Logger.warn(TAG, "show: $activity is not a FragmentActivity", 0, "_GameNetCheck2DialogFragment.kt")
                return null
            }
            Logger.info(TAG, "show isPlayStart=$isPlayStart", 0, "_GameNetCheck2DialogFragment.kt")
            val dialog = GameNetCheck2DialogFragment()
            dialog.arguments = Bundle().apply { putBoolean("is_play_start", isPlayStart) }
            dialog.show(activity.supportFragmentManager, TAG)
            // Returned as a NodeDelayTester so the caller can attach its listeners right after
            // showing.
            return dialog
        }
    }
}
