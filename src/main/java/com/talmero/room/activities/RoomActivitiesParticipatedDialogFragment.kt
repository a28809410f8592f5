/*
 * Shows a fixed-size dialog for one room gift lottery response and closes it when that response's
 * end time arrives. Callers go through the companion, which encodes the message into the fragment
 * arguments. onViewCreated then decodes it, binds its title, icon and link, and starts a
 * countdown, in that order, because the later steps read the decoded field. The fragment is itself
 * the timer's listener: millisecond ticks refresh the shown remaining time, and the finish
 * callback dismisses the dialog.
 */
package com.talmero.room.activities

import log.Logger
import app.navigation.RouterHelper
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import timeutil.DateFormatUtil
import display.DensityUtil
import app.image.ImageLoader
import click.ClickSupport
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomActivitiesParticipatedDialogFragmentLayoutBinding
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.ActivityExt

@StabilityInferred(parameters = 0)
class RoomActivitiesParticipatedDialogFragment : DialogFragment(),
    WeakCountDownTimer.CountDownListener {

    companion object {

        /** Fragment的Tag */
        private const val TAG: String = "RoomActivitiesParticipatedDialogFragment"
        private const val KEY_PARTICIPATION_INFO: String = "${TAG}key_participationInfo"

        fun show(activity: Activity, participationInfo: ActivityExt.GetRoomGiftLotteryRes) = showDialog(activity, participationInfo)

        fun showDialog(activity: Activity, participationInfo: ActivityExt.GetRoomGiftLotteryRes) {
            Logger.info(
                TAG,
                "showDialog participationInfo $participationInfo",
                37,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            // Returns early when a fragment under TAG is already shown in this activity, so
            // repeated calls do not stack duplicate dialogs.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) return

            val bundle = Bundle()
            // The protobuf message is stored as its encoded bytes so it fits in a Bundle;
            // loadParticipationInfo decodes it under the same key.
            bundle.putByteArray(KEY_PARTICIPATION_INFO, MessageNano.toByteArray(participationInfo))
            DialogFragmentUtils.showFragmentRouted(
                TAG,
                activity,
                RoomActivitiesParticipatedDialogFragment(),
                bundle,
                false
            )
        }
    }

    private lateinit var mBinding: RoomActivitiesParticipatedDialogFragmentLayoutBinding

    private var countDownTimer: WeakCountDownTimer<*>? = null
    /**
     * Decoded from the arguments in onViewCreated; stays null when the arguments are missing or
     * decoding fails.
     */
    private var participationInfo: ActivityExt.GetRoomGiftLotteryRes? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RoomActivitiesParticipatedDialogFragmentLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from writing into a binding whose view is gone; nulling the
        // field lets a later view build a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        // Window styling is applied in onStart, once the dialog's window exists: 270 by 254 dp
        // converted through DensityUtil, with the background dimmed at 0.85.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.a)

        dialog!!.window?.apply {
            attributes = attributes?.apply {
                width = DensityUtil.dp2px(this@RoomActivitiesParticipatedDialogFragment.context, 270f)
                height = DensityUtil.dp2px(this@RoomActivitiesParticipatedDialogFragment.context, 254f)
                dimAmount = 0.85f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding and the countdown both read participationInfo, which only loadParticipationInfo
        // fills, so that call must come first.
        loadParticipationInfo()
        bindInfoToViews()
        startCountDown()
    }

    private fun loadParticipationInfo() {
        // With no arguments at all this returns without dismissing and leaves participationInfo
        // null, which bindInfoToViews then handles.
        val args = arguments ?: return

        val participationInfoBytes = args.getByteArray(KEY_PARTICIPATION_INFO)
        // A null or zero-length byte array leaves nothing to decode, so the dialog closes at once.
        if (participationInfoBytes == null || participationInfoBytes.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        try {
            participationInfo = MessageNano.mergeFrom(
                ActivityExt.GetRoomGiftLotteryRes(),
                participationInfoBytes
            )
            if (participationInfo == null) {
                Logger.warn(
                    TAG,
                    "mParticipationInfo is null, dismiss dialog",
                    91,
                    "_RoomActivitiesParticipatedDialogFragment.kt"
                )
                dismissAllowingStateLoss();
            }
        } catch (ignored: Exception) {
            Logger.error(
                TAG,
                "MessageNano GetRoomGiftLotteryRes error ${ignored.message}",
                95,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            // A malformed byte array ends up here, and the dialog is dismissed instead of showing
            // partial data.
            dismissAllowingStateLoss()
        }
    }

    private fun bindInfoToViews() {
        val context = context
        if (context == null || participationInfo == null) {
            Logger.error(
                TAG,
                "context or mParticipationInfo dismissAllowingStateLoss",
                102,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            dismissAllowingStateLoss()
            return
        }

        participationInfo!!.apply {
            mBinding.f.text = title
            ImageLoader.displayImage(context, icon, mBinding.b, isCircle = true)
        }

        // The dialog is dismissed before routing so it does not stay over the web page opened for
        // the response's link.
        ClickSupport.setClickListener800(mBinding.d) {
            Logger.info(
                TAG,
                "detail usl =${participationInfo!!.link}",
                109,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            dismissAllowingStateLoss()
            RouterHelper.toWeb(participationInfo!!.link, "room")
        }
    }

    private fun startCountDown() {
        if (countDownTimer?.isRunning() == true) {
            Logger.info(
                "RoomActivitiesEnterView",
                "setActivitiesInfo mWeakCountDownTimer isCounting return",
                117,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            return
        }

        // A non-positive overTime means no end time was given, so no countdown runs.
        if (participationInfo!!.overTime <= 0) {
            Logger.info(
                "RoomActivitiesEnterView",
                "setActivitiesInfo activitiesInfo.overTime <= 0 return",
                121,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            return
        }

        // overTime is in seconds and the clock in milliseconds: with overTime 1,000,100 and a
        // clock of 1,000,000,000 ms, remindTime is 1,000,100,000 minus 1,000,000,000, which is
        // 100,000 ms, counted down in 500 ms steps.
        val remindTime = participationInfo!!.overTime * 1000 - System.currentTimeMillis()
        if (remindTime <= 0) {
            Logger.info(
                "RoomBottomActivitiesDialogFragment",
                "setActivitiesInfo remindTime <= 0  $remindTime return",
                127,
                "_RoomActivitiesParticipatedDialogFragment.kt"
            )
            return
        }

        // An existing timer is reused; the isRunning check above has already returned if it was
        // still counting.
        if (countDownTimer == null) {
            countDownTimer = WeakCountDownTimer(remindTime, 500L, this)
        }
        countDownTimer?.start()
    }

    override fun onMillisTick(millisUntilFinished: Long) {
        // Each tick shows a localized string followed by the remaining milliseconds, formatted
        // with the default time pattern.
        mBinding.c.text =
            ResourceUtil.getString(R.string.F) + " " + millisUntilFinished
                .let { time ->
                    DateFormatUtil.formatTime(time, DateFormatUtil.DEFAULT_TIME_FORMAT)
                }

    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
    }

    /**
     * Dismissing on finish ties the dialog's lifetime to the response's end time.
     */
    override fun onCountdownFinish(timerIndex: Int) {
        dismissAllowingStateLoss()
    }
}
