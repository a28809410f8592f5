/*
 * Shows a countdown dialog that offers to open the game link carried in a queue-check response.
 * The companion show method stores the response in the arguments, and onCreate parses it back into
 * res. onViewCreated reports a show event, starts the base class timer and wires the two buttons.
 * Each timer tick rewrites the countdown text. The dialog is dismissed when the timer finishes,
 * when the play button routes to the link, or when the close button is clicked, and both buttons
 * first report a click with their type.
 */
package com.talmero.pcgo.game.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameStepSmallGameDialogBinding
import com.google.protobuf.nano.MessageNano
import log.Logger
import app.navigation.RouterHelper
import bundle.BundleUtils as NanoBundleUtil
import app.report.ReportParams
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.reportEntry
import app.util2.reportEvent
import pelbevio.nano.WebExt

class GameStepSmallGameDialog : GameBaseTimeDialog() {
    private lateinit var mBinding: GameStepSmallGameDialogBinding
    /**
     * Stays null when the arguments lack the key or hold an empty byte array, so every later read
     * goes through a safe call.
     */
    private var res: WebExt.ClickToQueueCheckInfoRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The response is passed in the arguments as serialized proto bytes
        res = arguments?.getByteArray("res_data_key")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Merges the bytes into a fresh message instance; a missing or empty array never
                // reaches this call.
                MessageNano.mergeFrom(
                    WebExt.ClickToQueueCheckInfoRes(),
                    it
                )
            }
        Logger.info("GameStepSmallGameDialog", "mRes=$res", 59, "_GameStepSmallGameDialog.kt")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, because the dialog framework adds the returned view to
        // its own window.
        mBinding = GameStepSmallGameDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportEvent("play_game_step_show")
        // Starts the countdown before the buttons are wired, so ticks begin as soon as the view
        // exists.
        loadData()
        initClickListeners()
    }

    private fun initClickListeners() {
        ClickSupport.setClickListener800(mBinding.tvPlayGame) {
            Logger.info(
                "GameStepSmallGameDialog",
                "jump to playGame deepLink=${res?.gameLink}",
                84,
                "_GameStepSmallGameDialog.kt"
            )
            reportClick("playGame")

            // With a null res or link an empty route string is passed on, and the dialog is
            // dismissed in every case.
            RouterHelper.instance.jumpRouter(res?.gameLink ?: "", context, null)
            // Dismissing this way avoids an exception if the activity has already saved its state.
            dismissAllowingStateLoss()
        }

        ClickSupport.setClickListener800(mBinding.ivClose) {
            Logger.info("GameStepSmallGameDialog", "click close", 93, "_GameStepSmallGameDialog.kt")
            reportClick("close")
            dismissAllowingStateLoss()
        }
    }

    override fun onTimerTick(timerIndex: Int, second: Int) {
        // The remaining seconds are formatted into the L2 string resource.
        mBinding.tvCountdown.text = ResourceUtil.getString(R.string.L2, second)
    }

    override fun onTimerFinish(timerIndex: Int) {
        // The base class handles the finish first, before this dialog closes itself.
        super.onTimerFinish(timerIndex)
        Logger.info("GameStepSmallGameDialog", "onTimerFinish", 111, "_GameStepSmallGameDialog.kt")
        dismissAllowingStateLoss()
    }

    private fun loadData() {
        startTimer()
    }

    private fun reportClick(type: String) {
        reportEntry(
            ReportParams("play_game_step_click").apply {
                putParam("type", type)
            }
        )
    }

    companion object {
        // Shows the dialog on the top activity unless it is already showing there
        fun show(data: WebExt.ClickToQueueCheckInfoRes?) {
            Logger.info(
                "GameStepSmallGameDialog",
                "GameStepSmallGameDialog",
                32,
                "_GameStepSmallGameDialog.kt"
            )
            val activity = ActivityUtil2.getTopActivity()
            // This tag must match the one passed to showDialog below, or the duplicate check would
            // miss the open dialog.
            if (DialogFragmentUtils.isShowing("GameStepSmallGameDialog", activity)) {
                Logger.warn(
                    "GameStepSmallGameDialog",
                    "GameStepSmallGameDialog isShowing activity=${activity},return!",
                    35,
                    "_GameStepSmallGameDialog.kt"
                )
                return
            }
            Logger.warn(
                "GameStepSmallGameDialog",
                "GameStepSmallGameDialog  activity=${activity},data=${data}",
                38,
                "_GameStepSmallGameDialog.kt"
            )
            val args = Bundle()
            // A null response is replaced by an empty message, so the arguments always carry the
            // key.
            NanoBundleUtil.putMessageNano(args, "res_data_key", data ?: WebExt.ClickToQueueCheckInfoRes())
            DialogFragmentUtils.showDialog("GameStepSmallGameDialog", activity, GameStepSmallGameDialog(), args, false)
        }
    }
}
