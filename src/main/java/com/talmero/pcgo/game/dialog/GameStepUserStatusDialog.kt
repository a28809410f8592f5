/*
 * Blocks a queue step until the user has watched a required number of rewarded ads, with close and
 * recharge offered as alternatives. The companion show() puts the queue check response into the
 * fragment arguments. onViewCreated reads the current and required counts from them, renders the
 * progress text, wires the buttons and preloads an ad. Tapping the watch button shows a reward ad,
 * and its WatchAdCallback calls reportWatchAdToServer when the ad is hidden or treated as timed
 * out. The server's count then goes through checkWatchNum, which notifies the listener and
 * dismisses once the required count is reached.
 */
package com.talmero.pcgo.game.dialog

import ads.AdModule
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import bundle.BundleUtils
import click.ClickSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameStepUserStatusDialogBinding
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import helper.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import app.report.ReportParams
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.reportEntry
import app.util2.reportEvent
import pelbevio.nano.WebExt

class GameStepUserStatusDialog : DialogFragment() {
    /**
     * Public so WatchAdCallback can notify it; set to null in onDestroyView, after which every
     * safe call on it below does nothing.
     */
    var statusListener: StatusListener? = null
    private lateinit var mBinding: GameStepUserStatusDialogBinding

    /**
     * 当前看广告次数
     */
    private var currentWatchAdNum = 0

    /**
     * 一共要看广告次数
     */
    private var allWatchAdNum = 0

    /**
     * 上次点击看广告时间
     */
    internal var lastWatchAdTime = 0L

    companion object {
        /**
         * Returns without creating anything if a dialog with this tag is already shown in the
         * foreground activity, so repeated taps do not stack dialogs; a null response is replaced
         * by an empty message, which parseArguments reads as 0 of 0 ads.
         */
        fun show(statusListener: StatusListener?, res: WebExt.ClickToQueueCheckInfoRes?) {
            val activity = ActivityUtil2.getForegroundActivity()
            val tag = "GameStepUserStatusDialog"
            if (DialogFragmentUtils.isShowingInActivity(tag, activity)) {
                Logger.w(tag, "showDialog isShowing activity=$activity,return!", 52, "_GameStepUserStatusDialog.kt")
                return
            }
            val dialog = GameStepUserStatusDialog()
            dialog.statusListener = statusListener
            Logger.w(tag, "showDialog  activity=$activity", 57, "_GameStepUserStatusDialog.kt")
            val bundle = Bundle()
            BundleUtils.putProto(bundle, "data_key", res ?: WebExt.ClickToQueueCheckInfoRes())
            DialogFragmentUtils.showFragmentRoutedNow(tag, activity, dialog, bundle, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = GameStepUserStatusDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Pairs with registerSafely in onViewCreated.
        AppLogger.unregisterSafely(this)
        statusListener = null
        super.onDestroyView()
    }

    /**
     * Runs on every start: the window is centered at 80% of screen width (1080 px gives 864), and
     * outside taps do not cancel it, so the user has to choose close, recharge or watch.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.apply {
                val params = attributes
                params.gravity = Gravity.CENTER
                params.width = (ScreenUtils.getWidthPixels() * 0.8).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.dimAmount = 0.8f
                attributes = params
                setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.dialog_window_background)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.registerSafely(this)
        reportEvent("user_status_step_show")
        // Counts must be parsed before refreshWatchNumText, otherwise the tips text would show 0
        // of 0.
        parseArguments()
        refreshWatchNumText()
        initClickListeners()
        // Loads an ad with the same unit and scenario ids that the watch button later uses to show
        // one.
        preloadRewardAd()
    }

    internal fun closeDialog() {
        DialogHelper.instance.dismiss(this@GameStepUserStatusDialog)
    }

    private fun reportClick(type: String) {
        val report = ReportParams("user_status_step_click")
        report.putParam("type", type)
        report.reportEntry()
    }

    private fun preloadRewardAd() {
        val adId = ServiceManager.getService(AdModule::class.java).adsUnitCtrl.getUnitId()
        val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.getScenarioId()
        ServiceManager.getService(AdModule::class.java).rewardProxy.preload(adId, scenarioId)
    }

    private fun initClickListeners() {
        // Close and recharge report their click type, notify the listener and dismiss; the watch
        // button reports but keeps the dialog open.
        ClickSupport.setClickListener800(mBinding.ivClose) {
            Logger.d("GameStepUserStatusDialog", "click close", 136, "_GameStepUserStatusDialog.kt")
            reportClick("close")
            statusListener?.onClose()
            closeDialog()
        }
        ClickSupport.setClickListener800(mBinding.tvRecharge) {
            Logger.d("GameStepUserStatusDialog", "click recharge", 143, "_GameStepUserStatusDialog.kt")
            reportClick("recharge")
            // Opens the pay screen by route before closing, tagging the order source for this ad
            // lock.
            ARouter.getInstance()
                .build("/pay/google/PayGoogleActivity")
                .withString("order_source", "join_game_ad_lock")
                .navigation()
            statusListener?.onRecharge()
            closeDialog()
        }
        ClickSupport.setClickListener800(mBinding.tvWatchAdTips) {
            Logger.d("GameStepUserStatusDialog", "click watchAdTips,mCurrentWatchAdNum=$currentWatchAdNum,mAllWatchAdNum=$allWatchAdNum", 153, "_GameStepUserStatusDialog.kt")
            reportClick("ad")
            val adId = ServiceManager.getService(AdModule::class.java).adsUnitCtrl.getUnitId()
            val scenarioId = ServiceManager.getService(AdModule::class.java).scenarioCtrl.getScenarioId()
            val activity = ActivityUtil2.getForegroundActivity()
            Logger.d("GameStepUserStatusDialog", "click watchAdTips adId=$adId,activity=$activity", 161, "_GameStepUserStatusDialog.kt")
            // The timestamp is set only when an ad is actually requested; WatchAdCallback.onError
            // compares against it to tell a slow failure from a quick one.
            activity?.apply {
                lastWatchAdTime = System.currentTimeMillis()
                ServiceManager.getService(AdModule::class.java).rewardProxy.showRewardAd(adId, scenarioId, this, WatchAdCallback(this@GameStepUserStatusDialog))
            } ?: Logger.w("GameStepUserStatusDialog", "click watchAdTips activity==null return", 163, "_GameStepUserStatusDialog.kt")
        }
    }

    internal fun reportWatchAdToServer() {
        val tag = "GameStepUserStatusDialog"
        Logger.d(tag, "reportWatchAdToServer", 223, "_GameStepUserStatusDialog.kt")
        // Runs on the main dispatcher because it writes the counters and the bound text view.
        GlobalScope.launch(Dispatchers.Main) {
            val req = WebExt.ReportAdViewReq().apply {
                reportType = 0
            }
            val result = WebExtCall.ReportAdViewCall(req).awaitResponse()
            val data = result.data
            Logger.d(tag, "reportWatchAdToServer resultData=${result.data}", 228, "_GameStepUserStatusDialog.kt")
            if (result.isSuccess) {
                if (data != null) {
                    // A successful reply with a body overrides the local count; without a body the
                    // local count goes up by one, e.g. 1 of 3 becomes 2 of 3 and checkWatchNum
                    // then returns early.
                    currentWatchAdNum = data.num
                } else {
                    currentWatchAdNum += 1
                    Logger.w(tag, "reportWatchAdToServer response ==null", 234, "_GameStepUserStatusDialog.kt")
                }
                refreshWatchNumText()
                checkWatchNum()
            } else {
                // A failed report closes the dialog before telling the listener.
                Logger.w(tag, "reportWatchAdToServer error", 239, "_GameStepUserStatusDialog.kt")
                closeDialog()
                statusListener?.onError()
            }
        }
    }

    /**
     * Finishes only when current reaches required, e.g. 3 of 3; with a required count of 0 the
     * first report already finishes. Dismissal goes by tag through the foreground activity rather
     * than through closeDialog.
     */
    fun checkWatchNum() {
        val tag = "GameStepUserStatusDialog"
        Logger.d(tag, "checkWatchNum mCurrentWatchAdNum=$currentWatchAdNum,mAllWatchAdNum=$allWatchAdNum,context=${context},mStatusListener=${statusListener}", 122, "_GameStepUserStatusDialog.kt")
        if (currentWatchAdNum < allWatchAdNum) {
            Logger.w(tag, "checkWatchNum mCurrentWatchAdNum < mAllWatchAdNum return", 127, "_GameStepUserStatusDialog.kt")
            return
        }
        statusListener?.onWatchAdFinished()
        DialogFragmentUtils.dismissDialogInActivity(tag, ActivityUtil2.getForegroundActivity())
    }

    /**
     * The current count is the first format argument and the required count the second.
     */
    private fun refreshWatchNumText() {
        mBinding.tvWatchAdTips.text = ResourceUtil.getString(
            R.string.game_watch_ad_tips,
            currentWatchAdNum,
            allWatchAdNum
        )
    }

    /**
     * Reads the bytes that show stored under the same key; missing or empty bytes leave res null
     * and both counts at 0.
     */
    private fun parseArguments() {
        val arguments = arguments
        var res: WebExt.ClickToQueueCheckInfoRes? = null
        if (arguments != null) {
            val data = arguments.getByteArray("data_key")
            if (!(data == null || data.isEmpty())) res = MessageNano.mergeFrom(WebExt.ClickToQueueCheckInfoRes(), data)
        }
        currentWatchAdNum = res?.currentViewAd ?: 0
        allWatchAdNum = res?.needViewAd ?: 0
    }

    /**
     * onError comes both from a failed server report and from an ad error shortly after the tap.
     */
    interface StatusListener {
        fun onWatchAdFinished()
        fun onRecharge()
        fun onClose()
        fun onError()
    }
}
