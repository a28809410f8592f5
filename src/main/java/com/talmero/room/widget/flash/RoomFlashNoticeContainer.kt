/*
 * Plays flash notices one at a time. The controller calls play(), which starts showNext only when
 * nothing is playing. Each showNext polls one notice from the controller's queue, shows it, and
 * schedules the next step after that notice's duration, until the queue is empty. The playing flag
 * and the posted Runnable keep a single chain running. Detaching cancels the chain and unregisters
 * the listener.
 */
package com.talmero.room.widget.flash

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvenix.core.service.ServiceManager
import flashnotice.FlashNoticePlayListener
import pelbevio.nano.ActivityExt.BroadcastH5GameResultInfo
import room.RoomService2

/**
 * The flash notice ticker of a room: while attached it listens to the room's flash notice
 * controller and shows its notices one after the other ("X won N gold in G"), each for the
 * notice's showSeconds, and hides itself when the queue is empty.
 */
class RoomFlashNoticeContainer(
    context: Context,
    private val noticeType: Int,
    private val isInterceptTouchEvent: Boolean
) : FrameLayout(context), FlashNoticePlayListener {

    private val textView = TextView(context).apply {
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
    }
    /**
     * True while a showNext chain is scheduled; play() starts a new chain only when this is false.
     */
    private var playing = false
    /**
     * A single Runnable instance, so that removeCallbacks in onDetachedFromWindow can cancel the
     * pending step.
     */
    private val next = Runnable { showNext() }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        visibility = View.GONE
    }

    private fun flashNoticeCtrl() = ServiceManager.getService(RoomService2::class.java).roomBasicMgr.flashNoticeCtrl

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        flashNoticeCtrl().registerPlayListener(noticeType, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flashNoticeCtrl().unregisterPlayListener(this)
        removeCallbacks(next)
        playing = false
    }

    /**
     * The choice is fixed by the constructor; true keeps touches from reaching the text view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = isInterceptTouchEvent

    override fun play() {
        // Posting moves the check to the main thread, so the playing flag is only read and written
        // there.
        post {
            if (!playing) showNext()
        }
    }

    private fun showNext() {
        // isEmpty is checked first, so an empty queue yields null without calling poll.
        val notice = if (flashNoticeCtrl().isEmpty()) null else flashNoticeCtrl().poll()
        if (notice == null) {
            playing = false
            visibility = View.GONE
            return
        }
        playing = true
        textView.text = noticeText(notice)
        visibility = View.VISIBLE
        // A showSeconds of 0 or less still shows the notice for 1 second; for example, showSeconds
        // 3 posts the next step after 3000 ms.
        postDelayed(next, notice.showSeconds.coerceAtLeast(1) * 1000L)
    }

    private fun noticeText(notice: BroadcastH5GameResultInfo): String =
        if (notice.gameName.isNullOrEmpty()) "${notice.userName} won ${notice.winGold} gold"
        else "${notice.userName} won ${notice.winGold} gold in ${notice.gameName}"
}
