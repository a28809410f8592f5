/*
 * Shows a bottom sheet for a room gift-lottery activity, built from a GetRoomGiftLotteryRes passed
 * in as serialized bytes. The companion's showDialog encodes the message into the fragment
 * arguments. When the view is created, readArguments decodes it into participationInfo, then
 * initView fills title, content, icon and tips and wires the two buttons, then startCountDown runs
 * a timer to the activity's end time. Timer ticks update the countdown text, and the sheet
 * dismisses itself when the timer finishes, when a button is used or when decoding fails.
 */
package com.talmero.room.activities

import log.Logger
import timeutil.DateFormatUtil
import display.DensityUtil
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.DialogFragmentUtils
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomBottomActivityDialogfragmentLayoutBinding
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import app.user.ctrl.UserService2
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes

/**
 * Acts as the timer's listener, so the WeakCountDownTimer calls back into this fragment's tick and
 * finish methods.
 */
class RoomBottomActivitiesDialogFragment : DyBottomSheetDialogFragment(layoutId = R.layout.room_bottom_activity_dialogfragment_layout), WeakCountDownTimer.CountDownListener
{
    private lateinit var binding: RoomBottomActivityDialogfragmentLayoutBinding
    // Decoded from the arguments in readArguments; initView, the click handlers and startCountDown
    // all dereference it with !!, so it must be set before they run.
    private var participationInfo: GetRoomGiftLotteryRes? = null
    // Created lazily by startCountDown and cancelled and cleared in onDestroyView.
    private var countDownTimer: WeakCountDownTimer<*>? = null

    init {
        // Fixes the sheet height at 272 dp, converted to pixels for the current screen density.
        setHeight(DensityUtil.dp2px(BaseApp.getContext(), 272f))
    }

    companion object {
        private const val mDetailData: String = "RoomBottomActivitiesDialogFragment" + "key_participation_data"
        fun show(activity: Activity?, participationInfo: GetRoomGiftLotteryRes) = showDialog(activity, participationInfo)

        /**
         * Returns early without showing anything when there is no activity or when a fragment with
         * this tag is already showing, so repeated calls never stack sheets.
         */
        fun showDialog(activity: Activity?, participationInfo: GetRoomGiftLotteryRes)
        {
            Logger.info("RoomBottomActivitiesDialogFragment", "showDialog", 44, "_RoomBottomActivitiesDialogFragment.kt")
            if (activity == null)
            {
                Logger.error("RoomBottomActivitiesDialogFragment", "RoomBottomActivityDialogFragment top activity is null", 46, "_RoomBottomActivitiesDialogFragment.kt")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity("RoomBottomActivitiesDialogFragment", activity))
            {
                Logger.error("RoomBottomActivitiesDialogFragment", "RoomBottomActivityDialogFragment dialog is showing", 50, "_RoomBottomActivitiesDialogFragment.kt")
                return
            }

            val bundle = Bundle()
            // This literal key must stay equal to mDetailData, which concatenates to the same
            // text, or readArguments will find no bytes.
            bundle.putByteArray("RoomBottomActivitiesDialogFragmentkey_participation_data", MessageNano.toByteArray(participationInfo))
            DialogFragmentUtils.showFragmentRouted("RoomBottomActivitiesDialogFragment", activity, RoomBottomActivitiesDialogFragment(), bundle, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = RoomBottomActivityDialogfragmentLayoutBinding.bind(view)
        return binding.getRoot()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Stops the timer so no further ticks write to the binding of a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because initView and startCountDown both read participationInfo.
        readArguments()
        initView()
        startCountDown()
    }

    private fun readArguments()
    {
        // Missing arguments, a missing byte array or an empty one leave participationInfo
        // unchanged and return quietly.
        val args = arguments ?: return
        val byteArray = args.getByteArray(mDetailData)
        if (null == byteArray || byteArray.size == 0) return

        try
        {
            participationInfo = MessageNano.mergeFrom(GetRoomGiftLotteryRes(), byteArray)
            if (null == participationInfo)
            {
                Logger.warn("RoomBottomActivitiesDialogFragment", "mParticipationInfo is null, dismiss dialog", 100, "_RoomBottomActivitiesDialogFragment.kt")
                dismissAllowingStateLoss()
            }
        }
        catch (e: Exception)
        {
            Logger.error("RoomBottomActivitiesDialogFragment", "MessageNano GetRoomGiftLotteryRes error ${e.message}", 104, "_RoomBottomActivitiesDialogFragment.kt")
            dismissAllowingStateLoss()
        }
    }

    private fun initView()
    {
        if (context == null)
        {
            return
        }

        Logger.info("RoomBottomActivitiesDialogFragment", "initView mParticipationInfo $participationInfo", 113, "_RoomBottomActivitiesDialogFragment.kt")
        val info = participationInfo!!
        binding.tvTitle.text = info.title
        binding.tvContent.text = info.content

        // A null or empty icon URL falls back to the bundled default drawable.
        if (info.icon.isNullOrEmpty())
        {
            binding.ivIcon.setImageResource(R.drawable.room_activity_default_icon)
        }
        else
        {
            ImageLoader.displayImage(context!!, info.icon, binding.ivIcon)
        }

        binding.tvTips.text = info.tips

        // The sheet is dismissed before routing, so the web page opens with the sheet already
        // closed.
        ClickSupport.setClickListener800(binding.ivDetail)
        {
            Logger.info("RoomBottomActivitiesDialogFragment", "detail usl =${participationInfo!!.link}", 125, "_RoomBottomActivitiesDialogFragment.kt")
            dismissAllowingStateLoss()
            RouterHelper.toWeb(participationInfo!!.link, "room")
        }

        ClickSupport.setClickListener800(binding.tvSendChat)
        {
            val text = participationInfo!!.text
            Logger.info("RoomBottomActivitiesDialogFragment", "tvSendChat $text", 131, "_RoomBottomActivitiesDialogFragment.kt")
            // An empty or null chat text does nothing and leaves the sheet open.
            if (text.isNullOrEmpty()) return@setClickListener800

            val talkMsg = buildTalkMessage(text)
            ServiceManager.getService(RoomService2::class.java).getRoomBasicMgr().getTalkCtrl().sendTalkMessage(talkMsg)
            dismissAllowingStateLoss()
        }
    }
    // Builds a chat message from the current session's user id, with type 0, a TalkBean whose
    // freeFlag is 0, and the given text as content.
    private fun buildTalkMessage(chatContent: String): TalkMessage
    {
        val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val talkMsg = TalkMessage(userId)
        val talkBean = TalkBean()
        talkMsg.type = 0
        talkBean.freeFlag = 0
        talkMsg.setData(talkBean)
        talkMsg.setContent(chatContent)

        talkMsg.type = talkMsg.type
        return talkMsg
    }

    private fun startCountDown()
    {
        // Only starts a timer when none exists or the existing one is not running; an existing
        // stopped timer is restarted instead of replaced.
        if (countDownTimer == null || !countDownTimer!!.isRunning())
        {
            // A non-positive overTime means there is no end time, so no countdown is shown.
            if(participationInfo!!.overTime <= 0)
            {
                Logger.info("RoomBottomActivitiesDialogFragment", "setActivitiesInfo activitiesInfo.overTime <= 0 return", 147, "_RoomBottomActivitiesDialogFragment.kt")
                return
            }
            // overTime is treated as epoch seconds. If overTime × 1000 is 90,000 ms after the
            // current time, remindTime is 90,000, and with a 500 ms interval that gives about 180
            // ticks.
            val remindTime = (participationInfo!!.overTime * 1000L) - (System.currentTimeMillis())
            if (remindTime <= 0)
            {
                Logger.info("RoomBottomActivitiesDialogFragment", "setActivitiesInfo remindTime <= 0  $remindTime return", 153, "_RoomBottomActivitiesDialogFragment.kt")
                return
            }

            if (countDownTimer == null)
            {
                countDownTimer = WeakCountDownTimer(remindTime, 500L, this)
            }
            countDownTimer?.start()
        }
        else
        {
            Logger.info("RoomBottomActivitiesDialogFragment", "setActivitiesInfo mWeakCountDownTimer isCounting return", 143, "_RoomBottomActivitiesDialogFragment.kt")
        }
    }
    // Receives the remaining milliseconds on each tick and renders them in the default time
    // format.
    override fun onMillisTick(millis: Long)
    {
        binding.tvCountDown?.text = DateFormatUtil.formatTime(millis, DateFormatUtil.DEFAULT_TIME_FORMAT)
    }

    override fun onCountdownTick(timerIndex: Int, second: Int)
    {
    }

    // Closes the sheet once the activity's end time is reached.
    override fun onCountdownFinish(timerIndex: Int)
    {
        dismissAllowingStateLoss()
    }
}
