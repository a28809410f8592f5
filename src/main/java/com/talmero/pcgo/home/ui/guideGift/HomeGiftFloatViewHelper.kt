/*
 * Shows a floating gift entry in the bottom-right corner of the top activity while a gift is
 * active, but only when that activity is a HomeActivity or HomeJoinCommunityActivity. start()
 * stores the gift and its deadline, then posts a check to a handler on a ThreadUtil looper. Each
 * check runs checkFloatState and posts itself again after 1000 ms for as long as a gift is set.
 * checkFloatState decides on the handler thread and sends all view work to the UI thread: it
 * removes the view when there is no gift, stops and reports expiry when the deadline has passed,
 * and otherwise refreshes the view. gift, limitTimeStampSec and pendingGiftUpdate are written by
 * callers and read on both the handler thread and the UI thread.
 */
package com.talmero.pcgo.home.ui.guideGift

import log.Logger
import app.util2.ThreadUtil
import app.util2.TimeFormatUtils
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.home.ActivityService
import click.ClickSupport
import com.talmero.pcgo.home.HomeActivity
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.report.ReportHub
import pelbevio.nano.UserExt.TouchGiftInfo

internal class HomeGiftFloatViewHelper {
    /**
     * Holds the hashCode of the activity the view was added to. refreshFloatView compares it with
     * the current top activity and moves the view when a different activity is on top.
     */
    private var activityHash = 0
    private var floatView: HomeGiftFloatView? = null
    private var gift: TouchGiftInfo? = null
    /**
     * Uses the same seconds scale as TimeFormatUtils.getCurrentSeconds, and is reset to 0 by stop.
     */
    private var limitTimeStampSec: Long = 0L
    private val handler: Handler = Handler(
        ThreadUtil.getLooper(2)
    ) { msg -> this@HomeGiftFloatViewHelper.handleMessage(msg) }
    /**
     * Set when start receives a gift that does not equal the previous one, meaning the attached
     * view still shows old data. It is cleared whenever a view gets bound.
     */
    private var pendingGiftUpdate = false

    private fun handleMessage(msg: Message): Boolean {
        // Checks the float view state and re-schedules itself while a gift is set
        if (msg.what == MSG_CHECK) {
            checkFloatState()
            // Runs after the check on purpose: if the check expired the gift and called stop,
            // scheduleCheck sees a null gift and the repeating loop ends.
            scheduleCheck()
        }
        return true
    }

    private fun checkFloatState() {
        if (gift == null) {
            ThreadUtil.runOnUiThread { this.removeFloatView() }
            return
        }
        // Uses a strict comparison, so with a deadline of 1000 the gift is still shown at second
        // 1000 and expires at second 1001.
        if (limitTimeStampSec < TimeFormatUtils.getCurrentSeconds()) {
            // Captured before stop clears the field, so the expiry callback that later runs on the
            // UI thread still receives the gift.
            val info = gift!!

            stop()
            ThreadUtil.runOnUiThread {
                removeFloatView()
                ServiceManager.getService(ActivityService::class.java).giftCtrl.onGiftExpired(info)
            }
            return
        }
        ThreadUtil.runOnUiThread { this.refreshFloatView() }
    }


    /**
     * Runs on the UI thread on every tick. It adds the view when none exists and a matching
     * activity is on top, and removes it when the top activity no longer matches. It re-adds the
     * view on a different matching activity. Otherwise, when tryAutoShow returns true, it rebinds
     * a changed gift or refreshes the amounts.
     */
    private fun refreshFloatView() {
        val activity = BaseApp.gStack.getTopActivity()
        if (this.floatView == null) {
            if (!isCommunityOrHomeActivity(activity)) return

            // This cannot be null here, because isCommunityOrHomeActivity returns false for null.
            this.addFloatView(activity!!)
        } else if (!isCommunityOrHomeActivity(activity)) {
            removeFloatView()
        } else {
            if (activity == null) return

            if (activity.hashCode() != activityHash) {
                removeFloatView()
                addFloatView(activity)
            } else if (floatView?.tryAutoShow() == true) {
                if (pendingGiftUpdate) {
                    if (gift != null) {
                        floatView?.bindGiftInfo(gift!!, limitTimeStampSec)
                        pendingGiftUpdate = false
                    }
                } else {
                    hideFloatView()
                }
            }
        }
    }


    private fun addFloatView(activity: Activity) {
        if (gift == null) return
        Logger.info(TAG, "addFloatView", 145, "_HomeGiftFloatViewHelper.kt")
        val decorView = activity.getWindow().getDecorView()
        reportFloatShow()
        // The view is attached only when the decor view is a FrameLayout, while the show event
        // above is reported in either case.
        if (decorView is FrameLayout) {
            val floatView = HomeGiftFloatView(activity)
            floatView.bindGiftInfo(this.gift!!, this.limitTimeStampSec)
            // Binding at creation already shows the current gift, so any pending update is
            // consumed here.
            this.pendingGiftUpdate = false

            ClickSupport.setClickListener800(
                floatView,
                { _: HomeGiftFloatView ->
                    Logger.info(TAG, "clickGiftFloatView", 153, "_HomeGiftFloatViewHelper.kt")
                    // The gift is read at click time, so the dialog shows the current gift on
                    // whatever activity is on top at that moment, not necessarily the gift bound
                    // at creation.
                    if (gift != null) reportFloatClick()
                    val currActivity = BaseApp.gStack.getTopActivity()
                    val giftInfo = gift
                    if ((currActivity != null) && (giftInfo != null)) {
                        HomeGiftGuideDialogFragment.show(
                            currActivity,
                            giftInfo,
                            "float_view"
                        )
                    }
                })

            this.floatView = floatView
            this.activityHash = activity.hashCode()

            val params = FrameLayout.LayoutParams( // 设置宽度
                ViewGroup.LayoutParams.WRAP_CONTENT, // 设置高度
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.RIGHT // 嵌入到右下角
            // Converts dp to pixels with rounding: at density 3.0, 10dp gives 30.5, which becomes
            // 30 px, and 210dp becomes 630 px.
            params.rightMargin = (10 * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt() // 距离右边 10dp
            params.bottomMargin =
                (210 * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt() // 距离底部 210dp

            decorView.addView(floatView, params)
        }
    }

    private fun isCommunityOrHomeActivity(activity: Activity?): Boolean {
        if (activity == null) return false

        return (activity is HomeJoinCommunityActivity) || (activity is HomeActivity)
    }

    /**
     * Maps giftType 0 to "first", 1 to "incentive" and any other value to an empty string. It
     * throws when no gift is set, because of the !!.
     */
    fun getGiftTypeName(): String {
        return when (this.gift!!.giftType) {
            0 -> "first"
            1 -> "incentive"
            else -> ""
        }
    }

    fun scheduleCheck() {
        // Without a gift nothing is posted, and this is what ends the repeating check.
        if (gift == null) return
        handler.sendMessageDelayed(Message.obtain().apply { what = MSG_CHECK }, TIMER_INTERVAL)
    }

    private fun hideFloatView() {
        floatView?.refreshAmounts()
    }

    private fun removeFloatView() {
        if (floatView != null) {
            Logger.info(TAG, "removeFloatView", 131, "_HomeGiftFloatViewHelper.kt")
            val parent = floatView?.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(floatView)
                floatView = null
            }
        }
    }

    private fun reportFloatClick() {
        ServiceManager.getService(ReportHub::class.java).report(
            "home_gift_dialog_guide_float_click",
            mapOf(
                "giftType" to getGiftTypeName(),
                "goodsId" to this.gift!!.goodsId
            )
        )
    }

    private fun reportFloatShow() {
        ServiceManager.getService(ReportHub::class.java).report(
            "home_gift_dialog_guide_float_show",
            mapOf(
                "giftType" to getGiftTypeName(),
                "goodsId" to this.gift!!.goodsId
            )
        )
    }

    fun restartFloatViewTimer() {
        floatView?.hideFloat()
    }

    fun start(gift: TouchGiftInfo, limitTimeStampSec: Long) {
        Logger.info(TAG, "start", 50, "_HomeGiftFloatViewHelper.kt")
        // Compares with equals against the previous gift. A different gift marks the attached view
        // as stale, so the next refresh rebinds it.
        this.pendingGiftUpdate = this.gift != gift
        this.gift = gift
        this.limitTimeStampSec = limitTimeStampSec

        scheduleCheck()
    }

    /**
     * Leaves the view and any queued message alone. The next check sees no gift, removes the view
     * on the UI thread and stops rescheduling.
     */
    fun stop() {
        Logger.info(TAG, "stop", 58, "_HomeGiftFloatViewHelper.kt")
        this.gift = null
        this.limitTimeStampSec = 0
    }

    companion object {
        private const val TIMER_INTERVAL = 1000L

        private const val MSG_CHECK = 1

        private const val TAG: String = "HomeGiftFloatViewHelper"
    }
}
