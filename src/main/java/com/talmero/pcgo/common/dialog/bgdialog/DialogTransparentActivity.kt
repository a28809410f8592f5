/*
 * Hosts a full-screen transparent activity that asks TransparentDialogManager to show a dialog
 * over it, then closes itself once that dialog is gone. Window focus drives the flow: the first
 * focus gain requests the dialog, a focus loss while still resumed marks it as shown, and a later
 * focus gain schedules a delayed finish. dialogOpened and dialogShown are only ever set to true,
 * so the dialog is requested at most once per instance. windowFocused tracks the latest focus
 * state for the delayed check in finishIfFocused, and a touch on the activity itself can close it
 * early.
 */
package com.talmero.pcgo.common.dialog.bgdialog

import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import log.Logger
import app.util2.ThreadUtil
import app.util2.StatusBarUtils
import com.talmero.pcgo.common.R
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import mvp.BasePresenter
import dialogmanager.TransparentDialogManager

open class DialogTransparentActivity : MVPBaseActivity<Any, BasePresenter<Any?>>() {
    private var dialogShown = false
    /**
     * Latest value passed to onWindowFocusChanged; it is read again after the delay, so a finish
     * is skipped if the window lost focus in the meantime.
     */
    private var windowFocused = false
    /**
     * Set on the first focus gain so showDialog is called only once, even though focus comes back
     * each time the dialog closes.
     */
    private var dialogOpened = false
    /** True when that first focus gain found a waiting dialog to show. */
    private var dialogWaiting = false

    public override fun getContentViewId(): Int {
        return R.layout.a
    }

    public override fun setListener() {
    }

    public override fun findView() {
    }

    override fun setView() {
        StatusBarUtils.setFullScreenTransparent(this)
    }

    override fun createPresenter(): BasePresenter<Any?>? {
        return null
    }

    // 如果dialog弹窗在dismiss状态，可以直接关闭这个activity
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch that reaches the activity while it isn't already finishing closes it, and the
        // event is reported as not consumed; a waiting dialog must have been shown first.
        if ((dialogShown || !dialogWaiting) && !isFinishing) {
            Logger.warn(TAG, "onTouchEvent, dialog is dismiss, close activity", 47, "_DialogTransparentActivity.kt")
            this.finish()
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * 只显示一个透明的activity，找到dialog在其之上显示，dialog在显示和关闭后都会
     * 触发onWindowFocusChanged方法。
     * 要判断dialog是否出现了，可以记录关闭事件之前的状态，如果失焦事件执行前activity的状态是resumed，
     * 则说明窗口显示了，
     * 在获得焦点事件的时候，可以确定此时dialog已经关闭了，因为执行finish()方法，
     * 不能立即获取焦点，故在延迟方法中finish
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocused = hasFocus
        if (hasFocus) {
            if (!dialogOpened) {
                dialogOpened = true
                Logger.info(TAG, "dialog try open", 60, "_DialogTransparentActivity.kt")
                dialogWaiting = TransparentDialogManager.showDialog(this)
            } else if (dialogShown) {
                Logger.info(TAG, "dialog dismiss, finish activity", 64, "_DialogTransparentActivity.kt")
                // finish() is deferred by 1000 ms, and finishIfFocused then rechecks focus; if
                // another window took focus within that second, the activity stays open.
                ThreadUtil.postDelayed({
                    finishIfFocused(this)
                }, 1000L)
            }
        } else {
            // Focus lost while the lifecycle is still RESUMED is counted as the dialog covering
            // the window; focus lost after the activity has left RESUMED does not set dialogShown.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                Logger.info(TAG, "dialog show", 83, "_DialogTransparentActivity.kt")
                dialogShown = true
            }
        }
    }

    companion object {
        private const val TAG = "DialogTransparentActivity"

        fun finishIfFocused(activity: DialogTransparentActivity) {
            if (activity.windowFocused && !activity.isFinishing) {
                activity.finish()
            } else {
                Logger.info(
                    TAG,
                    "try finish activity cancel," +
                            " mIsWindowFocus=${activity.windowFocused} isFinishing=${activity.isFinishing}",
                    70,
                    "_DialogTransparentActivity.kt"
                )
            }
        }

    }
}
