/*
 * Shows a centered, fixed-width recharge dialog with a VIP offer panel and a gold offer panel,
 * filled from recharge info held by GameRechargeViewModel. When the view is created it reports an
 * exposure event, observes the view model's LiveData, and only then asks the view model to load
 * the data. Each emission hides or fills each panel, picks a background image, and for gold types
 * 1 and 2 restarts a one-second WeakCountDownTimer. The timer's callbacks rewrite the countdown
 * text from the latest LiveData value. Each click handler opens a destination, dismisses the
 * dialog and reports which option was chosen.
 */
package com.talmero.pcgo.game.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import click.ClickSupport
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameDialogRechargeBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger as LogUtils
import app.pay3.GameMallService
import app.pay3.PayParam
import app.report.ReportHub
import app.report.ReportParams
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.PriceFormatter
import app.util2.ResourceUtil
import app.util2.TimeFormatUtils
import app.ui.ViewModelUtils

/**
 * Acts as its own countdown callback, so the timer created in startCountDown calls back into this
 * fragment.
 */
class GameRechargeDialogFragment : BaseDialogFragment(), WeakCountDownTimer.CountdownCallback {
    private lateinit var mBinding: GameDialogRechargeBinding
    /**
     * Holds the running timer only so cancelTimer can stop it; null means no countdown is active.
     */
    private var countDownTimer: WeakCountDownTimer<*>? = null
    /**
     * Lazy, so the ViewModel is looked up on the first getViewModel call rather than when the
     * fragment is constructed.
     */
    private val viewModelLazy = kotlin.lazy {
        ViewModelUtils.getFragmentViewModel(this, GameRechargeViewModel::class.java)
    }

    override fun getContentViewId(): Int = R.layout.game_dialog_recharge

    override fun initView(view: View) {
        super.initView(view)
        // Every other method reaches views through mBinding, so none of them may run before this
        // binding is set.
        mBinding = GameDialogRechargeBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks once the views are gone, so callbacks no longer write into a destroyed
        // binding.
        cancelTimer()
    }

    override fun setListener() {
        // The three handlers follow the same pattern: act, dismiss, then report a type string of
        // "close", "subscribe" or "recharge".
        ClickSupport.setClickListener800(mBinding.ivClose) {
            LogUtils.info(TAG, "click ivClose", 99, "_GameRechargeDialogFragment.kt")
            dismissAllowingStateLoss()
            reportGuideClick("close")
        }
        ClickSupport.setClickListener800(mBinding.rlVipLayout) {
            LogUtils.info(TAG, "click rlVipLayout", 105, "_GameRechargeDialogFragment.kt")
            ARouter.getInstance().build("/pay/vip/VipPageActivity")
                .withString("from", "GameSubscribeGuide")
                .withInt("pay_vip_tab_select", 1)
                .withString("order_source", "in_game")
                .navigation()
            dismissAllowingStateLoss()
            reportGuideClick("subscribe")
        }
        ClickSupport.setClickListener800(mBinding.rlRechargeLayout) {
            LogUtils.info(TAG, "click rlRechargeLayout", 118, "_GameRechargeDialogFragment.kt")
            // gotoPay is skipped when the fragment has no context, but the dialog is still
            // dismissed and the click is still reported.
            context?.let {
                ServiceManager.getService(GameMallService::class.java).gotoPay(
                    it,
                    PayParam(2, 1, from = "in_game"),
                )
            }
            dismissAllowingStateLoss()
            reportGuideClick("recharge")
        }
    }

    override fun setView(): Unit = Unit

    override fun findView(): Unit = Unit

    override fun initBefore(): Unit = Unit

    /**
     * Each tick passes the seconds left; updateGuideText turns that into the clock text.
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {
        updateGuideText(second)
    }

    override fun onCountdownFinish(timerIndex: Int) {
        // Ensures the final text shows a zero clock even if the last tick didn't land on zero.
        updateGuideText(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.apply {
            // Converts 400 dp to pixels and rounds: at density 2.0, 400 * 2.0 + 0.5 = 800.5
            // becomes 800 px; at density 1.5 it becomes 600 px.
            width = (400 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Back presses and outside taps won't close the dialog. It closes through its click
        // handlers or when the result is null.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceManager.getService(ReportHub::class.java).report("game_recharge_guide_dialog")
        // The observer is registered before requestRechargeInfo below, so whatever that request
        // publishes reaches it. Each later emission re-renders both panels.
        getViewModel().getRechargeInfo().observe(this) { res ->
            if (res == null) {
                LogUtils.warn(
                    TAG,
                    "mGameGuideInfo.observe return, cause GameGuideRechargeRes is null",
                    139,
                    "_GameRechargeDialogFragment.kt"
                )
                // A null result leaves nothing to show, so the dialog closes instead of staying
                // empty.
                dismissAllowingStateLoss()
                return@observe
            }

            // VIP
            res.vip?.let { vip ->
                mBinding.rlVipLayout?.visibility = View.VISIBLE
                mBinding.tvVipTitle.text = ResourceUtil.getString(R.string.game_recharge_vip_title)
                val goldText = getHighlightedText(vip.goldNum.toString())
                // A missing priceInfo or vipPrice falls back to 0 before it is handed to
                // PriceFormatter.splitByUnitPrice.
                val priceText = buildPriceText(
                    vip.goldNum,
                    res.priceInfo?.vipPrice ?: 0
                )
                mBinding.tvVipDesc.text = Html.fromHtml(
                    ResourceUtil.getString(R.string.game_recharge_vip_desc, goldText, priceText)
                )
                mBinding.tvVipPrice.text = PriceFormatter.formatPrice(
                    vip.goodsId.toInt(),
                    vip.price,
                    vip.localCurrency,
                    vip.localPrice
                )
                // vipType 1 gets its own label; every other value, including 0, shares the second
                // one.
                val activityDesc = if (vip.vipType == 1) ResourceUtil.getString(R.string.game_recharge_vip_type_one)
                else ResourceUtil.getString(R.string.game_recharge_vip_type_other)
                mBinding.tvVipTypeDesc.text = activityDesc
            } ?: run {
                LogUtils.warn(TAG, "mGameGuideInfo.observe vip info is null", 157, "_GameRechargeDialogFragment.kt")
                mBinding.rlVipLayout?.visibility = View.GONE
            }

            // 金币
            res.guidGold?.let { guideInfo ->
                mBinding.rlRechargeLayout?.visibility = View.VISIBLE
                mBinding.tvRechargeTitle.text = ResourceUtil.getString(R.string.game_recharge_gold_title)
                val vipPrice = res.priceInfo?.vipPrice ?: 0
                val priceText = getHighlightedText(
                    PriceFormatter.formatPrice(guideInfo.id, guideInfo.price, guideInfo.localCurrency, guideInfo.localPrice)
                )
                val numText = getHighlightedText(guideInfo.goldNum.toString())
                val priceNumText = buildPriceText(guideInfo.goldNum, vipPrice)
                // Types 1 and 2 differ only in which countdown string they use. Both show a zero
                // clock until the first tick and then start the timer from expireAt. Any other
                // type shows the gold description in place of the countdown and hides the
                // percentage.
                when (guideInfo.goldType) {
                    1 -> {
                        mBinding.tvRechargeDesc.text = Html.fromHtml(
                            ResourceUtil.getString(
                                R.string.game_recharge_countdown_type_one,
                                TimeFormatUtils.formatCountdownHms(0)
                            )
                        )
                        mBinding.tvRechargeGoldDesc.text = Html.fromHtml(ResourceUtil.getString(R.string.game_recharge_gold_desc, priceText, numText, priceNumText))
                        mBinding.tvRechargePercentage.text = "${guideInfo.percentage}%"
                        mBinding.tvRechargeGoldDesc.visibility = View.VISIBLE
                        // startCountDown cancels any earlier timer first, so a repeated emission
                        // never leaves two timers ticking.
                        startCountDown(guideInfo.expireAt)
                    }
                    2 -> {
                        mBinding.tvRechargeDesc.text = Html.fromHtml(ResourceUtil.getString(R.string.game_recharge_countdown_type_two, TimeFormatUtils.formatCountdownHms(0)))
                        mBinding.tvRechargeGoldDesc.text = Html.fromHtml(ResourceUtil.getString(R.string.game_recharge_gold_desc, priceText, numText, priceNumText))
                        mBinding.tvRechargePercentage.text = "${guideInfo.percentage}%"
                        mBinding.tvRechargeGoldDesc.visibility = View.VISIBLE
                        startCountDown(guideInfo.expireAt)
                    }
                    else -> {
                        mBinding.tvRechargeDesc.text = Html.fromHtml(ResourceUtil.getString(R.string.game_recharge_gold_desc, priceText, numText, priceNumText))
                        mBinding.tvRechargeGoldDesc.visibility = View.GONE
                        mBinding.tvRechargePercentage?.visibility = View.GONE
                    }
                }
            } ?: run {
                LogUtils.warn(TAG, "mGameGuideInfo.observe recharge info is null", 198, "_GameRechargeDialogFragment.kt")
                mBinding.rlRechargeLayout?.visibility = View.GONE
            }

            // 配图
            if (res.vip == null || res.guidGold == null) {
                mBinding.ivBg.setImageResource(R.drawable.game_recharge_bg_single)
            } else {
                mBinding.ivBg.setImageResource(R.drawable.game_recharge_bg_vip_and_gold)
            }
        }
        getViewModel().requestRechargeInfo()
    }

    private fun cancelTimer() {
        LogUtils.info(TAG, "cancelTimer", 256, "_GameRechargeDialogFragment.kt")
        countDownTimer?.cancel()
        // Clearing the field lets the next startCountDown call know nothing is running.
        countDownTimer = null
    }

    private fun reportGuideClick(type: String) {
        val reportParams = ReportParams("game_recharge_guide_click").apply {
            putParam("type", type)
        }

        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    // 按单价拆分金币数量，拼接高亮文案
    private fun buildPriceText(goldNum: Int, vipPrice: Int): String {
        // Only the first two entries are read: a day count and a gold remainder. For example, [3,
        // 20] gives "3 day 20 gold" with both numbers highlighted. [0, 0] gives "0 gold", because
        // an empty builder forces the gold part. [2, 0] gives the day part followed by a space and
        // no gold part.
        val dp = PriceFormatter.splitByUnitPrice(goldNum, vipPrice)
        val diffDay = dp[0]
        val diffPrice = dp[1]
        val stringBuilder = StringBuilder()
        if (diffDay > 0) {
            stringBuilder.append(getHighlightedText(diffDay.toString()))
            stringBuilder.append(" ")
            stringBuilder.append(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_day))
        }
        // The separator is added only after a day part, so a gold-only result has no leading
        // space.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append(" ")
        }
        if (diffPrice > 0 || stringBuilder.isEmpty()) {
            stringBuilder.append(getHighlightedText(diffPrice.toString()))
            stringBuilder.append(" ")
            stringBuilder.append(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_gold))
        }
        return stringBuilder.toString()
    }

    private fun getHighlightedText(text: String): String {
        // The result is markup, so callers must pass it through Html.fromHtml for the color to
        // render. Used on its own it would appear as raw tags.
        return "<font color=#FF7837>$text</font>"
    }

    // 倒计时回调中刷新倒计时文案
    private fun updateGuideText(second: Int) {
        val clock = TimeFormatUtils.formatCountdownHms(second)
        // The current LiveData value is re-read on every tick, so a later emission that drops
        // guidGold hides the gold panel instead of updating it.
        val guideInfo = getViewModel().getRechargeInfo().value?.guidGold
        if (guideInfo == null) {
            LogUtils.warn(TAG, "mGameGuideInfo.observe recharge info is null", 279, "_GameRechargeDialogFragment.kt")
            mBinding.rlRechargeLayout?.visibility = View.GONE
            return
        }
        // Types other than 1 or 2 have no countdown string, so the text is left as it is.
        when (guideInfo.goldType) {
            1 -> mBinding.tvRechargeDesc.text = Html.fromHtml(
                ResourceUtil.getString(R.string.game_recharge_countdown_type_one, clock)
            )
            2 -> mBinding.tvRechargeDesc.text = Html.fromHtml(
                ResourceUtil.getString(R.string.game_recharge_countdown_type_two, clock)
            )
        }
    }

    // expireAt 是秒，倒计时控件要的是毫秒差值，统一在这里换算。
    private fun startCountDown(expiryTime: Long) {
        val expiryMilliSeconds = expiryTime * 1000L
        // Example: an expireAt of 1,000 s is 1,000,000 ms. If the current time is 999,000 ms, the
        // timer gets 1,000 ms, which is about one tick.
        val diffTimeMillis = expiryMilliSeconds - System.currentTimeMillis()
        LogUtils.info(
            TAG,
            "startCountDown expiryTime:$expiryMilliSeconds, diffTimeMillis:$diffTimeMillis",
            241,
            "_GameRechargeDialogFragment.kt"
        )

        // The cancel runs before the expiry check, so an offer that has already expired still
        // stops any older timer. The text then stays at the zero clock its caller set.
        cancelTimer()

        if (diffTimeMillis <= 0) {
            return
        }
        // The total time is the remaining difference in milliseconds, with ticks every 1,000 ms.
        countDownTimer = WeakCountDownTimer(diffTimeMillis, 1000L, this).also { it.start() }
    }

    private fun getViewModel(): GameRechargeViewModel = viewModelLazy.value

    companion object {
        /**
         * The same string serves as the log tag and as the fragment tag used to detect a dialog
         * that is already showing.
         */
        private const val TAG = "GameRechargeDialogFragment"

        // The name some callers use for show().
        fun showDialog() = show()

        fun show() {
            // Without a foreground activity there is nothing to attach to, so the call does
            // nothing.
            val activity = ActivityUtil2.getForegroundActivity() ?: return
            // Prevents a second copy from being stacked when show is called again while the dialog
            // is already up in this activity.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                LogUtils.warn(TAG, "show return, cause isShowing", 53, "_GameRechargeDialogFragment.kt")
                return
            }

            LogUtils.info(TAG, "show", 56, "_GameRechargeDialogFragment.kt")
            DialogFragmentUtils.showFragmentRouted(
                TAG, activity, GameRechargeDialogFragment(), null, false
            )
        }
    }
}
