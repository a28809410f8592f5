/*
 * Shows a bottom-anchored dialog with two seek bars, one for playback volume and one for the local
 * mic volume, plus icons that flip each between off and a fixed level. Voice bar changes go
 * straight to LiveService and SolmeViaSetting. Mic bar changes are converted from bar position to
 * volume and stored in LiveService and RoomMicVolumeManager, then tracked in mMicSeekProgress,
 * whose observer calls setSpeakOff when the bar crosses zero. updateUi loads the saved levels into
 * the bars, which runs the same listeners, and hides the mic row for users without a chair.
 */
package com.talmero.room.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.config3.AppLogger
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.room.service.room.basicmgr.MicSettings as RoomMicVolumeManager
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import event.VolumeChangeEvent
import org.greenrobot.eventbus.Subscribe
import im.events.KeyModeChangedEvent
import kotlin.properties.Delegates
import live.LiveService
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import util.PairFactory
import app.report.ReportHub as ReportService
import room.RoomService2 as RoomService
import app.solmevia.SolmeViaSetting
import app.user.ctrl.UserService2 as IUserService
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import voice.VoiceVolumeEvent

class SolmeViaAdjustmentDialogFragment : BaseDialogFragment() {
    private var voiceSeekBar: AppCompatSeekBar? = null
    private var micSeekBar: AppCompatSeekBar? = null
    private var voiceIcon: ImageView? = null
    private var micIcon: ImageView? = null
    private var micContainer: LinearLayout? = null
    /**
     * Set only around the setProgress in onKeyModeChangedAction; while true, setSpeakOff returns
     * before touching the chair lock or the mic icon.
     */
    private var suppressSpeakChange = false
    /**
     * Filled in initData and 0 until then; isOnChair looks up the chair by this id.
     */
    private var mSelfUserId: Long = 0

    // Switching the mic seek bar between zero and non-zero turns speaking off or on
    private var mMicSeekProgress: Int by Delegates.observable(RoomMicVolumeManager.getInstance().getMicVolume()) { _, oldValue, newValue ->
        Logger.d("SolmeViaAdjustmentDialogFragment", "mMicSeekProgress old " + oldValue + " new " + newValue + " ", 71,
            "_Delegates.kt")
        // Example: 0 to 35 calls setSpeakOff(true), 35 to 0 calls setSpeakOff(false), and 35 to 50
        // calls neither. A negative old value counts as off in the first test and, by the second
        // test, also triggers setSpeakOff(false) on reaching 0.
        if (oldValue <= 0 && newValue != 0) {
            setSpeakOff(true)
        }
        if (newValue == 0 && oldValue != 0) {
            setSpeakOff(false)
        }
    }

    private val voiceSeekListener = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so setProgress calls from updateVoiceVolumeUi run this same path,
        // reapplying the volume and posting a VoiceVolumeEvent; progress is used as the volume
        // with no conversion.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            Logger.d("SolmeViaAdjustmentDialogFragment", "Voice onProgressChanged progress:" + progress, 168,
                "_SolmeViaAdjustmentDialogFragment.kt")
            ServiceManager.getService(LiveService::class.java).adjustPlaybackSignalVolume(progress)
            SolmeViaSetting.setVolume(progress)
            AppLogger.postCallback(VoiceVolumeEvent(progress))
            val drawable = if (progress == 0) ResourceUtil.getDrawable(R.drawable.o) else ResourceUtil.getDrawable(R.drawable.r)
            voiceIcon!!.setImageDrawable(drawable)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Logger.d("SolmeViaAdjustmentDialogFragment", "onStopTrackingTouch ", 183,
                "_SolmeViaAdjustmentDialogFragment.kt")
        }
    }

    private val micSeekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The converted volume is stored before mMicSeekProgress changes and possibly toggles
            // speaking; fromUser is ignored, so setProgress from updateUi, toggleMic and
            // onKeyModeChangedAction also come through here.
            val volume = RoomMicVolumeManager.getInstance().convertProgressToVolume(progress)
            setMicVolume2(volume)
            setMicSeekProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    companion object {
        private const val TAG = "SolmeViaAdjustmentDialogFragment"

        fun show(activity: Activity?) {
            // Nothing is shown when a dialog under TAG is already showing in the activity, so
            // repeated calls do not stack copies.
            if (!DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                DialogFragmentUtils.routeShowDialog(TAG, activity, SolmeViaAdjustmentDialogFragment::class.java, null, false)
            }
        }
    }

    private fun isOnChair(): Boolean {
        val chairId = ServiceManager.getService(RoomService::class.java).getRoomSession()
            .getChairsInfo().findChairIdByUserId(mSelfUserId)
        Logger.d("SolmeViaAdjustmentDialogFragment", "isOnChair chairId " + chairId, 234,
            "_SolmeViaAdjustmentDialogFragment.kt")
        // Any chair id other than -1 counts as seated.
        return chairId != -1
    }

    override fun initView() {
        voiceSeekBar = findViewById(R.id.A4) as AppCompatSeekBar
        micSeekBar = findViewById(R.id.Y1) as AppCompatSeekBar
        voiceIcon = findViewById(R.id.R0) as ImageView
        micIcon = findViewById(R.id.P0) as ImageView
        micContainer = findViewById(R.id.J1) as LinearLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.n
    }

    override fun initData() {
        mSelfUserId = ServiceManager.getService(IUserService::class.java).userSession.userInfo.userId
    }

    override fun initListener() {
        voiceSeekBar!!.setOnSeekBarChangeListener(voiceSeekListener)
        micSeekBar!!.setOnSeekBarChangeListener(micSeekListener)
        voiceIcon!!.setOnClickListener { toggleVoice() }
        micIcon!!.setOnClickListener { toggleMic() }
    }

    override fun updateUi() {
        // Read back from SolmeViaSetting, which both voiceSeekListener and setVoiceVolume write.
        val voiceVolume = SolmeViaSetting.getVolume()
        updateVoiceVolumeUi(voiceVolume)
        Logger.w("SolmeViaAdjustmentDialogFragment", "voiceVolume=%d", arrayOf<Any>(voiceVolume), 106,
            "_SolmeViaAdjustmentDialogFragment.kt")
        if (!isOnChair()) {
            // Non-chair users get no mic control at all.
            micContainer?.setVisibility(View.GONE)
            return
        }
        micContainer?.setVisibility(View.VISIBLE)
        val micVolume = RoomMicVolumeManager.getInstance().getMicVolume()
        // The stored mic volume is shown as its bar position, so micSeekListener writes the same
        // volume back.
        micSeekBar!!.setProgress(RoomMicVolumeManager.getInstance().convertVolumeToProgress(micVolume))
        // The icon follows the stored volume rather than the bar position, showing the silence
        // drawable at volume 0 or below.
        updateMicIcon(micVolume <= 0)
        Logger.w("SolmeViaAdjustmentDialogFragment", "micVolume=%d", arrayOf<Any>(micVolume), 118,
            "_SolmeViaAdjustmentDialogFragment.kt")
    }

    private fun setMicVolume2(volume: Int) {
        Logger.i("SolmeViaAdjustmentDialogFragment", "changeRoomMicVolume=%d", arrayOf<Any>(volume), 211,
            "_SolmeViaAdjustmentDialogFragment.kt")
        ServiceManager.getService(LiveService::class.java).setMicVolume(volume)
        RoomMicVolumeManager.getInstance().setMicVolume(volume)
    }

    private fun setVoiceVolume(volume: Int) {
        ServiceManager.getService(LiveService::class.java).adjustPlaybackSignalVolume(volume)
        SolmeViaSetting.setVolume(volume)
        AppLogger.postCallback(VolumeChangeEvent(volume == 0, volume))
        Logger.i("SolmeViaAdjustmentDialogFragment", "changeSolmeVia=%d", arrayOf<Any>(volume), 207,
            "_SolmeViaAdjustmentDialogFragment.kt")
    }

    private fun setSpeakOff(speakOnOff: Boolean) {
        Logger.d("SolmeViaAdjustmentDialogFragment", "changeSpeakOff speakOnOff:" + speakOnOff + " , " + suppressSpeakChange, 158,
            "_SolmeViaAdjustmentDialogFragment.kt")
        if (suppressSpeakChange) return
        // speakOnOff is passed to onLockChanged as is, and the icon shows silence when it is
        // false.
        ServiceManager.getService(RoomService::class.java).getRoomBasicMgr().getChairCtrl().onLockChanged(speakOnOff)
        updateMicIcon(!speakOnOff)
    }

    private fun updateMicIcon(isSilence: Boolean) {
        val drawable = ResourceUtil.getDrawable(if (isSilence) R.drawable.m else R.drawable.n)
        micIcon!!.setImageDrawable(drawable)
    }

    private fun updateVoiceVolumeUi(volume: Int) {
        val drawable = ResourceUtil.getDrawable(if (volume == 0) R.drawable.o else R.drawable.r)
        voiceIcon!!.setImageDrawable(drawable)
        voiceSeekBar!!.setProgress(volume)
    }

    private fun setMicSeekProgress(progress: Int) {
        mMicSeekProgress = progress
    }

    private fun toggleMic() {
        val volume = RoomMicVolumeManager.getInstance().getMicVolume()
        Logger.w("SolmeViaAdjustmentDialogFragment", "toggleMic micVolume %d", arrayOf<Any>(volume), 142,
            "_SolmeViaAdjustmentDialogFragment.kt")
        val open: Boolean
        if (volume <= 0) {
            // When the bar was elsewhere, setProgress(35) fires micSeekListener, which stores the
            // converted volume for 35 and moves mMicSeekProgress off zero; setMicVolume2(100) then
            // overwrites it, so the stored volume ends at 100 whatever 35 converts to.
            micSeekBar!!.setProgress(35)
            open = true
            setMicVolume2(100)
        } else {
            // setProgress(0) drives the observer to setSpeakOff(false) when the bar was non-zero,
            // then the volume is forced to 0.
            micSeekBar!!.setProgress(0)
            open = false
            setMicVolume2(0)
        }

        // Reports the direction of the toggle, not the resulting volume.
        ServiceManager.getService(ReportService::class.java).reportWithCompass("room_mic_switch", mapOf(PairFactory.pairOf("isOpen", open.toString())))
    }

    private fun toggleVoice() {
        val volume = SolmeViaSetting.getVolume()
        Logger.w("SolmeViaAdjustmentDialogFragment", "toggleVoice voiceVolume %d", arrayOf<Any>(volume), 130,
            "_SolmeViaAdjustmentDialogFragment.kt")
        // Only exactly 0 counts as muted: any other level, for example 40, toggles to 0, and 0
        // toggles to 100.
        if (volume == 0) {
            setVoiceVolume(100)
            // setVoiceVolume posts VolumeChangeEvent first; the setProgress inside
            // updateVoiceVolumeUi then fires voiceSeekListener if the bar moves, which applies the
            // same volume again and posts VoiceVolumeEvent.
            updateVoiceVolumeUi(100)
        } else {
            setVoiceVolume(0)
            updateVoiceVolumeUi(0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both !! assume the fragment has a dialog with a window by this point; otherwise a
        // NullPointerException is thrown.
        val dialog = getDialog()!!
        val window = dialog.getWindow()!!
        val params = window.getAttributes()
        // A zero dimAmount and a transparent ColorDrawable leave the content behind visible.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.windowAnimations = CommonR.style.e
        params.dimAmount = 0.0f
        window.setAttributes(params)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onKeyModeChangedAction(event: KeyModeChangedEvent) {
        val volume = RoomMicVolumeManager.getInstance().getMicVolume()
        // With the flag set, micSeekListener still stores the volume and updates mMicSeekProgress,
        // but setSpeakOff returns early, so the chair lock and mic icon stay as they were.
        // Clearing the flag right after is enough because this handler runs on the main thread,
        // where setProgress calls the listener before returning.
        suppressSpeakChange = true
        micSeekBar?.setProgress(RoomMicVolumeManager.getInstance().convertVolumeToProgress(volume))
        suppressSpeakChange = false
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerSafely in onResume, so the subscription taken on resume is dropped on
        // pause.
        AppLogger.unregisterSafely(this)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.registerSafely(this)
    }
}
