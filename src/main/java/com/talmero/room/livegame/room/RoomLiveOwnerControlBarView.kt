/*
 * A bar for the room owner with an assign button that opens the assign-control dialog and reports
 * the click. While attached to a window, the view is registered through AppLogger and handles
 * UpdateLiveRoomEvent. On that event it dismisses the dialog whenever the live status is anything
 * other than 2.
 */
package com.talmero.room.livegame.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import click.setClickListener800
import com.talmero.app.modules.room.databinding.RoomLiveGameOwnerControlBarViewBinding
import com.talmero.room.dialog.assigncotrol.RoomLiveAssignControlDialogFragment
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import report.RoomAssignReporter
import room.RoomService2 as RoomService
import roomevent.UpdateLiveRoomEvent

class RoomLiveOwnerControlBarView : LinearLayout {
    companion object

    /**
     * Property initializers run before the secondary constructor bodies, so tvAssign already
     * exists when setupAssignButton is called.
     */
    private val binding: RoomLiveGameOwnerControlBarViewBinding =
        RoomLiveGameOwnerControlBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupAssignButton()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupAssignButton()
    }

    fun setupAssignButton() {
        // clickWithTrigger wraps the listener, and each click opens the dialog and sends one
        // report.
        binding.tvAssign.setClickListener800 {
            showAssignDialog()
        }
    }

    fun showAssignDialog() {
        Logger.i("RoomLiveOwnerControlBarView", "showAssignDialog", 56, "_RoomLiveOwnerControlBarView.kt")
        RoomLiveAssignControlDialogFragment.showDialog()

        // 埋点：房主点击指定操作
        RoomAssignReporter.reportAssignClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attach and detach, so a detached bar receives no events.
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEndEvent(event: UpdateLiveRoomEvent) {
        val liveStatus = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
            ?.liveStatus ?: 0
        Logger.i("RoomLiveOwnerControlBarView", "onLiveEndEvent liveStatus $liveStatus", 64, "_RoomLiveOwnerControlBarView.kt")
        // A missing status reads as 0 and therefore also dismisses the dialog.
        if (liveStatus != 2) {
            Logger.i("RoomLiveOwnerControlBarView", "onLiveEndEvent dismiss dialog", 66, "_RoomLiveOwnerControlBarView.kt")
            RoomLiveAssignControlDialogFragment.dismissDialog()
        }
    }
}
