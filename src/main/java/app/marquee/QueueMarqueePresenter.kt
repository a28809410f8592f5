/*
 * Drives a queue message marquee for a view that implements MarqueeListener. startMarquee requests
 * queue data for a game category. When the WeakCountDownTimer held in countDownTimer finishes, the
 * timer is dropped and startMarquee runs again, so the steps repeat. stopMarquee and onDestroyView
 * end the cycle: they cancel the timer and tell the view the marquee stopped.
 */
package app.marquee

import log.Logger
import app.presenter.BaseOuterPresenter
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import pelbevio.nano.CmsExt

/**
 * 排队的滚动消息
 *
 *
 */
class QueueMarqueePresenter : BaseOuterPresenter<MarqueeListener?>(),
    WeakCountDownTimer.CountdownCallback {

    private var pageInfo: CmsExt.GetGameDetailPageInfoRes? = null
    private var countDownTimer: WeakCountDownTimer<QueueMarqueePresenter>? = null
    /**
     * While true, requestQueueData returns at once, so overlapping calls do not start a second
     * request.
     */
    private var requesting: Boolean = false

    /**
     * 开启滚动
     */
    fun startMarquee() {
        Logger.info(
            "QueueMarqueePresenter", "startMarquee.."
        )
        // Falls back to category 1 when no page info is held.
        val category = if (pageInfo != null) pageInfo!!.gameInfo.category else 1;
        requestQueueData(category)
    }

    /**
     * 关闭滚动
     */
    fun stopMarquee() {
        Logger.info(
            "QueueMarqueePresenter", "stopMarquee.."
        )
        cancelCountDown()
        // The view is null-checked because it may already be detached.
        getView()?.onMarqueeStopped();
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown(){
        Logger.info(
            "QueueMarqueePresenter", "cancelCountDown"
        )
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 请求排队数据
     */
    fun requestQueueData(category: Int) {
        if (requesting) {
            return;
        }
        requesting = true;
        Logger.info(
            "QueueMarqueePresenter", "requestQueueData, category: $category"
        )

    }

    /**
     * 倒计时结束
     */
    override fun onCountdownFinish(timerIndex: Int) {
        Logger.info(
            "QueueMarqueePresenter", "onTimerFinish.."
        )
        // The finished timer is cancelled and cleared before restarting, so the next cycle begins
        // with no countdown pending.
        cancelCountDown()
        startMarquee()
    }

    /**
     * 倒计时 Tick
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(
            "QueueMarqueePresenter", "onDestroyView.."
        )
        // Stopping here means a pending countdown cannot restart the marquee after the view is
        // gone.
        stopMarquee()
    }
}
