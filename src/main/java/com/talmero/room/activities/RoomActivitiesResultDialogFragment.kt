/*
 * Shows a room gift-lottery result as a fixed-size dialog that closes itself after one minute. The
 * caller passes a GetRoomGiftLotteryRes to show, which serializes it into the fragment arguments.
 * In onViewCreated, parseParticipationInfo decodes it, bindViews fills the list and titles, and
 * startCountDown starts the auto-close timer, in that order. buildLotteryItems sorts the entries
 * by count, moves the current user to the top and records that entry in userLotteryInfo, which
 * bindViews then uses to pick the win or lose texts.
 */
package com.talmero.room.activities

import log.Logger
import app.navigation.RouterHelper
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import display.DensityUtil
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomActivitiesResultDialogFragmentLayoutBinding
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.common.view.recyclerview.DividerSpacingItemDecoration
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import room.activity.enter.RoomActivitiesResultUserWrapper
import app.user.ctrl.UserService2 as IUserSession
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes
import pelbevio.nano.ActivityExt.LotteryInfo

class RoomActivitiesResultDialogFragment : DialogFragment(), WeakCountDownTimer.CountdownCallback {
    private lateinit var binding: RoomActivitiesResultDialogFragmentLayoutBinding
    /**
     * Created lazily by startCountDown and cancelled and cleared in onDestroyView, so a recreated
     * view gets a fresh timer.
     */
    private var countDownTimer: WeakCountDownTimer<RoomActivitiesResultDialogFragment>? = null

    // 参与信息
    private var participationInfo: GetRoomGiftLotteryRes? = null

    // 当前用户的抽奖信息
    private var userLotteryInfo: LotteryInfo? = null

    companion object {
        /**
         * Does nothing if a dialog under the same tag is already showing, so repeated results
         * never stack two dialogs.
         */
        fun show(activity: Activity, participationInfo: GetRoomGiftLotteryRes) {
            Logger.info(
                "RoomActivitiesResultDialogFragment",
                "showDialog participationInfo $participationInfo"
            )
            if (DialogFragmentUtils.isShowing(
                    "RoomActivitiesResultDialogFragment",
                    activity
                )
            ) {
                return
            }
            val args = Bundle()
            // The message is stored as protobuf bytes under a fixed key that
            // parseParticipationInfo reads back with the same key.
            args.putByteArray(
                "RoomActivitiesResultDialogFragmentkey_participationInfo",
                MessageNano.toByteArray(participationInfo)
            )
            DialogFragmentUtils.show(
                "RoomActivitiesResultDialogFragment",
                activity,
                RoomActivitiesResultDialogFragment(),
                args,
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomActivitiesResultDialogFragmentLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        // The size is set here rather than in onCreateView because the dialog window only exists
        // once the dialog is started.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.room_activities_result_dialog_bg)
        dialog!!.window?.let { window ->
            val params = dialog!!.window?.attributes
            // 270 by 254 dp gives a fixed card size regardless of the layout's own dimensions, and
            // the dim amount darkens the screen behind it.
            params?.width = DensityUtil.dp2px(
                context, 270f
            )
            params?.height = DensityUtil.dp2px(
                context, 254f
            )
            params?.dimAmount = 0.85f
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parseParticipationInfo must run first, because bindViews and buildLotteryItems
        // dereference participationInfo.
        parseParticipationInfo()
        bindViews()
        startCountDown()
    }

    /**
     * 解析参与信息
     */
    private fun parseParticipationInfo() {
        // Missing arguments return without dismissing, leaving participationInfo null, and the
        // later null check in bindViews then closes the dialog.
        val bundle = arguments ?: return
        val byteArray =
            bundle.getByteArray("RoomActivitiesResultDialogFragmentkey_participationInfo")
        if (byteArray == null || byteArray.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        try {
            // mergeFrom fills a fresh instance from the stored bytes, and a parse failure lands in
            // the catch block, which dismisses the dialog.
            participationInfo = MessageNano.mergeFrom(GetRoomGiftLotteryRes(), byteArray)
            if (participationInfo == null) {
                Logger.warn(
                    "RoomActivitiesResultDialogFragment",
                    "mParticipationInfo is null, dismiss dialog"
                )
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            Logger.error("RoomActivitiesResultDialogFragment", "MessageNano GetRoomGiftLotteryRes error ${e.message}")
            dismissAllowingStateLoss()
        }
    }

    /**
     * 绑定界面数据
     */
    private fun bindViews() {
        // This check keeps the non-null assertions below and in buildLotteryItems from throwing
        // when parsing failed or the fragment is detached.
        if (context == null || participationInfo == null) {
            Logger.error(
                "RoomActivitiesResultDialogFragment",
                "context or mParticipationInfo " + "dismissAllowingStateLoss"
            )
            dismissAllowingStateLoss()
            return
        }

        ClickSupport.setClickListener800(binding.tvDetail) {
            Logger.info(
                "RoomActivitiesResultDialogFragment",
                "detail usl =${participationInfo!!.link}"
            )
            // The dialog is closed before routing, so the web page opens without the result card
            // left on top.
            dismissAllowingStateLoss()
            RouterHelper.toWeb(participationInfo!!.link, "room")
        }
        // 初始化列表分割线
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.resultList.layoutManager = layoutManager
        binding.resultList.addItemDecoration(
            DividerSpacingItemDecoration(
                com.talmero.pcgo.modules_api.R.drawable.divider_line,
                DensityUtil.dp2px(context, 1f),
                RecyclerView.VERTICAL
            )
        )
        // 设置头像抽奖人信息列表
        val adapter = RoomActivitiesResultAdapter(context!!)
        binding.resultList.adapter = adapter
        // buildLotteryItems also sets userLotteryInfo, so it must run before the win or lose
        // branch below reads that field.
        adapter.setData(buildLotteryItems())

        // 更新奖励信息
        if (userLotteryInfo != null) {
            // Inserts the current user's own count into the subtitle format string, and the win
            // texts appear only when the user is among the entries.
            binding.tvSubTitle.text = String.format(ResourceUtil.getString(R.string.room_activities_result_dialog_fragmet_sub_title), userLotteryInfo!!.count)
            binding.tvTitle.text = ResourceUtil.getString(R.string.room_activities_result_win_title)
        } else {
            binding.tvSubTitle.text = ResourceUtil.getString(R.string.room_activities_result_lose_sub_title)
            binding.tvTitle.text = ResourceUtil.getString(R.string.room_activities_result_lose_title)
        }
    }

    /**
     * 启动倒计时关闭界面
     */
    private fun startCountDown() {
        // An existing timer is reused rather than replaced, so a second call only restarts it.
        if (countDownTimer == null) {
            // The timer runs 60,000 ms and ticks every 500 ms, and only the finish callback acts,
            // by dismissing the dialog.
            countDownTimer = WeakCountDownTimer(
                60 * 1000,
                500,
                this
            )
        }
        countDownTimer?.start()
    }

    /**
     * 构建抽奖参与信息列表
     */
    fun buildLotteryItems(): List<RoomActivitiesResultUserWrapper> {
        // An empty list returns early and leaves userLotteryInfo null, which selects the lose
        // texts.
        if (participationInfo!!.lotteryList.isEmpty()) {
            return emptyList()
        }
        // 排序：倒序
        val sortedInfos = participationInfo!!.lotteryList.toList()
            .sortedWith(LotteryCountComparator())
        // Example: counts 3 (me), 7 and 5 sort to 7, 5, 3, and moving my entry first gives 3 (me),
        // 7, 5. Only the first entry with my user id is moved.
        val infos = sortedInfos.toMutableList()
        val myId = ServiceManager.getService(IUserSession::class.java).userSession.userInfo.userId
        // 如果中奖信息包含自己，把自己的信息挪到数组最前排
        val index = infos.indexOfFirst { it.userId == myId }
        Logger.info("RoomActivitiesResultDialogFragment", "userInfoWrapper index $index")
        if (index != -1) {
            val userInfoWrapper = infos[index]
            infos.removeAt(index)
            infos.add(0, userInfoWrapper)
            // 记录自己的抽奖信息
            userLotteryInfo = userInfoWrapper
        }
        // 转换
        return infos.map {
            // The boolean flags the current user's entry, so the adapter can render it
            // differently.
            RoomActivitiesResultUserWrapper(it, it.userId == myId)
        }
    }

    class LotteryCountComparator : Comparator<LotteryInfo> {
        override fun compare(o1: LotteryInfo, o2: LotteryInfo): Int {
            // The arguments are swapped so that higher counts sort first. sortedWith is stable, so
            // entries with equal counts keep their server order.
            return compareValues(o2.count, o1.count)
        }
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {}

    override fun onCountdownFinish(timerIndex: Int) {
        dismissAllowingStateLoss()
    }

}
