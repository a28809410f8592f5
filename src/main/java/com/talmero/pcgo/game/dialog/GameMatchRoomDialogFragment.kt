/*
 * Shows a matching animation, waits a delay read from dynamic config under "match_room_delay_ms"
 * (default 3000 ms), then requests a party room for the game id stored in the arguments. The
 * result goes to a MatchListener, and the dialog then dismisses itself. Taps, back press and
 * dismissal all route through stopMatchJob and cancelMatch. Every path that invokes the listener
 * clears it right after, so each setListener call leads to at most one of the four callbacks.
 */
package com.talmero.pcgo.game.dialog

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ActivityUtil2
import app.image.loadSvga as loadSvgaImpl
import click.ClickSupport
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogJoinStepMatchRoomBinding
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.AppComponent
import app.rpc.RoomRequest2
import pelbevio.nano.RoomExt

class GameMatchRoomDialogFragment : BaseDialogFragment() {
    /**
     * Read only when matching ends or is stopped; each caller sets it to null right after invoking
     * it.
     */
    private var listener: MatchListener? = null
    private lateinit var mBinding: GameDialogJoinStepMatchRoomBinding
    /**
     * Read from the arguments on every access; gives 0 when there are no arguments, the key is
     * absent, or reading throws.
     */
    private val gameId: Long
        get() = try {
            arguments?.getLong(KEY_GAME_ID, 0L) ?: 0L
        } catch (e: Exception) {
            Logger.w(TAG, "parse gameId faild, error:$e", 92, "_GameMatchRoomDialogFragment.kt")
            0L
        }

    override fun getContentViewId(): Int {
        return R.layout.game_dialog_join_step_match_room
    }

    interface MatchListener {
        fun onMatchSuccess(roomId: Long)
        fun onMatchCancelled()
        fun onUserDismissed()
        fun onMatchFailed(error: DataException?)
    }

    /**
     * Also runs from onDismiss, so after a success, failure or user dismissal the already-null
     * listener keeps onMatchCancelled from firing a second time.
     */
    fun cancelMatch() {
        stopMatchJob()
        listener?.onMatchCancelled()
        listener = null
    }

    fun setListener(listener: MatchListener) {
        this.listener = listener
    }

    override fun onBindingViewCreate(root: View) {
        mBinding = GameDialogJoinStepMatchRoomBinding.bind(root)
    }

    override fun setListeners() {
        // Clearing the listener before dismissing keeps the onDismiss path from also reporting
        // onMatchCancelled, so this tap reports only onUserDismissed.
        ClickSupport.setClickListener800(mBinding.frameLayout) {
            Logger.i(TAG, "click mBinding!!.flCreateRoom, stopMatchJob", 127, "_GameMatchRoomDialogFragment.kt")
            stopMatchJob()
            listener?.onUserDismissed()
            listener = null
            dismissAllowingStateLoss()
        }

        ClickSupport.setClickListener800(mBinding.imageView) {
            Logger.i(TAG, "click mBinding!!.ivCancel, stopMatchJob", 135, "_GameMatchRoomDialogFragment.kt")
            cancelMatch()
            dismissAllowingStateLoss()
        }
    }

    override fun findView() {
    }

    override fun setView() {
        mBinding.svgaImageView.loadSvgaImpl("game_match_room_matching.svga")
        // Matching starts as soon as the view is set up, but the listener is read only after the
        // delay and the request finish, so setting it right after show() is enough if it happens
        // before then.
        startMatchJob(gameId)
    }

    override fun initBefore() {
    }

    private var matchJob: Job? = null

    fun startMatchJob(gameId: Long) {
        // lifecycleScope ties the job to the fragment lifecycle, so destroying the fragment
        // cancels it even without stopMatchJob.
        matchJob = lifecycleScope.launch {
            val delayMs = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getInt(
                "match_room_delay_ms",
                3000
            ).toLong()
            Logger.i(TAG, "startMatchJob gameId:$gameId, delayMs:$delayMs", 100, "_GameMatchRoomDialogFragment.kt")

            // Cancelling during this wait means the room request is never sent.
            delay(delayMs)

            //请求组队房
            val req = RoomExt.GetMatchPartyRoomReq().apply {
                this.gameId = gameId.toInt()
            }
            val result = RoomRequest2.GetMatchPartyRoomRequest(req).awaitResponse()
            Logger.i(TAG, "startMatchJob gameId:$gameId, result:$result", 108, "_GameMatchRoomDialogFragment.kt")
            // A successful response still counts as a failure without a positive room id:
            // isSuccess with null data gives roomId 0, which goes to onMatchFailed(result.error).
            val roomId = result.data?.roomId?.toLong() ?: 0L
            if (result.isSuccess && roomId > 0) {
                listener?.onMatchSuccess(roomId)
                listener = null
            } else {
                listener?.onMatchFailed(result.error)
                listener = null
            }
            // Dismissal here runs onDismiss, where cancelMatch finds the listener already null and
            // reports nothing more.
            if (fragmentManager != null && !isDetached && !isStateSaved) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Cancels only a running job, so repeated calls and calls after completion do nothing beyond
     * logging.
     */
    fun stopMatchJob() {
        Logger.i(TAG, "stopMatchJob, isActive:${matchJob?.isActive}", 156, "_GameMatchRoomDialogFragment.kt")
        if (matchJob?.isActive == true) {
            matchJob?.cancel()
        }
    }

    /**
     * Dims the screen behind to 0.9, sizes the window to its content and clears the window
     * background so only the layout is drawn.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.let { window ->
            val lp = dialog!!.window?.attributes
            if (lp != null) {
                lp.dimAmount = 0.9f
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = lp
        }
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being cancelable lets back press close the dialog, which runs onDismiss and reports
        // onMatchCancelled while matching is still pending.
        dialog!!.setCancelable(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.i(TAG, "onDismiss stopMatchJob", 143, "_GameMatchRoomDialogFragment.kt")
        mBinding.svgaImageView.stopAnimation(true)
        cancelMatch()
    }

    companion object {
        private const val KEY_GAME_ID = "key_game_id"
        private const val TAG = "GameMatchRoomDialogFragment"

        /**
         * Returns null without showing anything when there is no foreground activity, when a
         * dialog with this tag is already showing there, or when the routed fragment is not this
         * type.
         */
        fun show(gameId: Long): GameMatchRoomDialogFragment? {
            val activity = ActivityUtil2.getForegroundActivity()
            if (activity == null) {
                Logger.w(TAG, "show return, cause activity == null", 42, "_GameMatchRoomDialogFragment.kt")
                return null
            }

            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.w(TAG, "show return, cause isShowing", 47, "_GameMatchRoomDialogFragment.kt")
                return null
            }

            val bundle = Bundle().apply {
                putLong(KEY_GAME_ID, gameId)
            }

            return DialogFragmentUtils.routeShowDialog(
                TAG,
                activity,
                GameMatchRoomDialogFragment::class.java,
                bundle,
                false
            ) as? GameMatchRoomDialogFragment
        }
    }
}
