/*
 * Shows a centered queue dialog that compares the user's queue count with the normal queue length
 * and offers to spend a speed card. At view creation it reads the card count from BagService and
 * the waiting counts from the GameService queue session, fills the labels and highlights the count
 * of people ahead in the title. Confirm checks the card count again, then either posts
 * SpeedCardConsumeEvent or opens GameSpeedCardGuideDialogFragment, and closes the dialog either
 * way. While its view exists, the fragment receives GameEnterStateChangeEvent on the main thread
 * and closes once entering is allowed.
 */
package com.talmero.pcgo.game.ui.gameshare.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import app.gift.BagService2 as BagService
import app.config3.AppLogger
import click.setClickListener500
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogSpeedCardConsumeBinding
import com.talmero.pcgo.game.ui.gameshare.GameQueueViewModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import queueevent.SpeedCardConsumeEvent
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.ui.ViewModelUtils

@StabilityInferred(parameters = 0)
class GameQueueSpeedConsumeDialogFragment : DialogFragment() {
    /**
     * Resolved from the host activity, so the dialog shares the activity-scoped
     * GameQueueViewModel. Reading it while detached throws, and it is only read from the confirm
     * click inside activity?.let.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        val hostActivity = activity!!
        ViewModelUtils.getActivityViewModel(hostActivity, GameQueueViewModel::class.java)
    }

    private val viewModel: GameQueueViewModel
        get() = viewModelLazy
    private lateinit var mBinding: GameDialogSpeedCardConsumeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pairs with the unregister in onDestroyView, so @Subscribe events are delivered only
        // while the view exists.
        AppLogger.registerSafely(this)
        mBinding = GameDialogSpeedCardConsumeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.unregisterSafely(this)
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even when the event arrives after the host
     * has saved its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameEnterStateEvent(event: GameEnterStateChangeEvent) {
        if (event.state == GameEnterState.CAN_ENTER) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Set in onStart because the dialog window exists by then.
            window.attributes?.gravity = Gravity.CENTER
            // 宽度 280dp
            window.attributes.width =
                (280 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            window.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtil.getColor(
                        com.talmero.pcgo.modules_api.R.color.dialog_window_bg
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This snapshot is used only for the remaining-count label.
        val cardNum = ServiceManager.getService(BagService::class.java).normalCtrl.getCount(3)
        val queueSession = ServiceManager.getService(GameService::class.java).getQueueSession()
        val cardGroupNumType = queueSession.getQueueType()
        // Queue type 1 uses the normal waiting count, 2 uses the VIP count, and any other value
        // uses the new-pay count.
        val totalNum = when (cardGroupNumType) {
            1 -> queueSession.normalWaitingNum
            2 -> queueSession.vipWaitingNum
            else -> queueSession.newPayWaitingNum
        }

        val normalWaitingNum =
            ServiceManager.getService(GameService::class.java).getQueueSession().normalWaitingNum
        // Counts the people ahead of the normal queue, floored at zero. A total of 120 with normal
        // 80 gives 40, while a total of 50 with normal 80 gives -30, which is shown as 0.
        var aheadNum = totalNum - normalWaitingNum
        if (aheadNum <= 0) {
            aheadNum = 0L
        }
        mBinding.tvQueueNum.text = totalNum.toString()
        mBinding.tvNormalNum.text = normalWaitingNum.toString()
        // 高亮标题中的人数
        val spanTitle = ResourceUtil.getString(R.string.game_speed_card_consume_title, aheadNum)
        // The span covers the first place the count's digits appear in the formatted title. For
        // example, an ahead count of 40 colours two characters starting at the first "40".
        val findHighlightStart = spanTitle.indexOf(aheadNum.toString())
        val ssb = SpannableStringBuilder(spanTitle)
        ssb.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.text_highlight)),
            findHighlightStart,
            findHighlightStart + aheadNum.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvTitle.text = ssb
        mBinding.tvSpeedCardCount.text =
            ResourceUtil.getString(R.string.game_speed_card_remain_count, cardNum)
        mBinding.tvConfirm.setClickListener500 {
            // Re-read at click time, so a count that changed while the dialog was open decides the
            // branch.
            if (ServiceManager.getService(BagService::class.java).normalCtrl.getCount(3) > 0) {
                AppLogger.postCallback(SpeedCardConsumeEvent())
            } else {
                activity?.let {
                    GameSpeedCardGuideDialogFragment.show(
                        it,
                        viewModel.getGiftBag().value?.speedCardGoods?.goodsId
                            ?: 0
                    )
                }
            }
            // Runs on both branches, so the dialog closes whether a card event was posted or the
            // guide was opened.
            dismissAllowingStateLoss()
        }
        mBinding.tvCancel.setClickListener500 {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(activity: Activity?) {
            val tag = "GameQueueSpeedConsumeDialogFragment"
            // A dialog already showing under this tag blocks another, so repeated calls do not
            // stack copies.
            if (DialogFragmentUtils.isShowingInActivity(tag, activity)) {
                Logger.w(
                    tag,
                    "show repeat, return",
                    52,
                    "_GameQueueSpeedConsumeDialogFragment.kt"
                )
                return
            }
            DialogFragmentUtils.showFragmentRouted(
                tag,
                activity,
                GameQueueSpeedConsumeDialogFragment(),
                null,
                false
            )
        }
    }
}
