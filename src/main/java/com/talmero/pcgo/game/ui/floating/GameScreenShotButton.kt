/*
 * Floating button that takes a game screenshot and briefly shows a share preview beside itself. A
 * click reports an event with the current game id and starts the capture. A successful capture
 * with a non-empty address shows the preview on the main thread and queues a hide 5000 ms later.
 * The preview is created once and then reused. It is hidden by whichever comes first: that timer,
 * a share click inside the preview, or view destruction. Each of these also resets isSharing.
 * Touches go to a gesture helper before normal click handling.
 */
package com.talmero.pcgo.game.ui.floating

import log.Logger
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ScreenUtils
import app.util2.ThreadUtil
import click.ClickSupport
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import game.screenshot.ScreenshotShareView
import game.screenshot2.GameKeyScreenshot
import game.session.GameService
import java.util.concurrent.atomic.AtomicBoolean
import touch.GestureHelper

/**
 * 游戏分享button
 * 含 share icon 和 shareView
 */
class GameScreenShotButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseLinearLayout(
    context, attrs, defaultStyle
) {
    var bounds = Rect()
    private var shareView: ScreenshotShareView? = null
    private var remoteUrl: String? = null
    private val isSharing = AtomicBoolean(false)
    /**
     * Queued with a 5000 ms delay by showShare and removed by the preview's share-click callback,
     * so only one of the two hide paths runs for a given preview.
     */
    private val hideRunnable: Runnable = Runnable {
        hideShareViewDelayed()
    }
    private val gestureHelper: GestureHelper

    init {
        LayoutInflater.from(context).inflate(R.layout.game_button_screen_shot, this, true)
        setupClickListener()
        gestureHelper = GestureHelper(this, "screen")
    }

    private fun setupClickListener() {
        ClickSupport.setClickListener800(this) {
            isSharing.set(true)
            val gameId = ServiceManager.getService(GameService::class.java).gameSession.gameId
            val reportParams = ReportParams("game_screen_shot_click")
                .apply { putParam("game_id", gameId.toString()) }
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)

            // Clearing the address before each capture means a failed capture never leaves the
            // previous screenshot's address behind.
            remoteUrl = null
            // The preview is shown only if the capture succeeded and returned a non-empty address;
            // any other outcome just resets isSharing.
            GameKeyScreenshot.startScreenshot { isSuccess, remoteUrl1 ->
                if (isSuccess && !TextUtils.isEmpty(remoteUrl1)) {
                    Logger.d(TAG2, "click ivScreenShot, remoteUrl:$remoteUrl1", 90, "_GameScreenShotButton.kt")
                    remoteUrl = remoteUrl1
                    showShare(remoteUrl1)
                } else {
                    Logger.w(
                        TAG2,
                        "click ivScreenShot return, cause isSuccess:$isSuccess, remoteUrl:$remoteUrl1",
                        82,
                        "_GameScreenShotButton.kt"
                    )
                    isSharing.set(false)
                }
            }
        }
    }

    private fun showShare(remoteUrl: String?) {
        // View changes go through runOnMainThread, while the hide is queued separately, 5000 ms
        // from this call.
        ThreadUtil.runOnUiThread { showShareView(remoteUrl) }
        ThreadUtil.postDelayed(hideRunnable, 5000L)
    }

    private fun showShareView(remoteUrl: String?) {
        // The preview's click callback cancels the pending hideRunnable before hiding, so the
        // delayed hide cannot run afterwards.
        if (shareView == null) {
            shareView = ScreenshotShareView(context) clickShare@{
                Logger.d(TAG2, "hide ShareView by click share", 102, "_GameScreenShotButton.kt")
                ThreadUtil.removeCallbacks(1, hideRunnable)
                hideShareView()
            }
        }

        shareView?.apply {
            setRemoteUrl(remoteUrl)
        }

        // Placement is computed only while the preview is detached, so a repeat share while it is
        // showing only updates its remoteUrl.
        if (shareView?.parent == null) {
            val displayOnLeft = x > context.resources.displayMetrics.widthPixels / 2
            shareView?.setDisplayOnLeft(displayOnLeft)
            // The gap converts 16 dp to pixels, rounding half up. At density 3, 16*3+0.5 gives
            // 48.5, which becomes 48. The preview then goes at button x - preview width - 48 on
            // the left, or at button x + width + 48 on the right.
            shareView!!.x = if (displayOnLeft) {
                (x - shareView!!.getViewWidth() - (PREVIEW_MARGIN_DP * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
            } else {
                x + width + (PREVIEW_MARGIN_DP * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            }
            shareView!!.y = y
            Logger.d(
                TAG2,
                "display ShareView shareView.x:${shareView!!.x}, shareView.width:${shareView!!.getViewWidth()}",
                123,
                "_GameScreenShotButton.kt"
            )
            (parent as ViewGroup).addView(shareView)
        }
    }

    private fun hideShareViewDelayed() {
        Logger.d(TAG2, "hide ShareView by delay 3000ms", 48, "_GameScreenShotButton.kt")
        hideShareView()
    }

    private fun hideShareView() {
        Logger.d(TAG2, "hideShareView", 139, "_GameScreenShotButton.kt")
        // Removal happens only when the preview is attached to a ViewGroup, so a second call, or a
        // call before any preview exists, only resets isSharing.
        if (shareView?.parent is ViewGroup) {
            (shareView?.parent as? ViewGroup)?.removeView(shareView)
        }
        isSharing.set(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG2, "hide ShareView by onDestroyView", 134, "_GameScreenShotButton.kt")
        hideShareView()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The touch is always reported as consumed. The gesture helper sees the event first, and
        // only when it declines does the base View handling, including click detection, receive
        // it.
        return if (gestureHelper.handleTouchEvent(ev)) {
            true
        } else {
            super.onTouchEvent(ev)
            true
        }
    }

    companion object {
        private const val TAG2 = "GameScreenShotButton"
        /**
         * Space between the button and the preview, in dp. It is converted to pixels with the
         * display density at placement time.
         */
        private const val PREVIEW_MARGIN_DP = 16 // dp
    }
}
