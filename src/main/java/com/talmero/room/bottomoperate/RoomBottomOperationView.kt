/*
 * The room home page's bottom bar: a talk entry, the space-ship-war and PK buttons and the gift
 * button; tapping the talk entry opens an input row whose text is sent as a room chat message.
 * Which row shows follows RoomBottomOperationViewModel.visible (talk click shows it, keyboard
 * hidden or a root-view touch hides it).
 */
package com.talmero.room.bottomoperate

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.config3.AppLogger
import app.util2.ActivityUtil2
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.databinding.RoomBottomOperationViewBinding
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import event.HiddenKeyboardEvent
import event.RoomTalkClickedEvent
import log.Logger
import room.RoomService2
import room.bottomoperate.RoomBottomOperationObserver
import room.bottomoperate.RoomBottomOperationViewModelLoader

class RoomBottomOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: RoomBottomOperationViewBinding

    private var viewModel: RoomBottomOperationViewModel? = null
    private val focusObserver = RoomBottomOperationObserver(this)
    /**
     * Null counts as hidden; the field keeps one instance so onDetachedFromWindow can remove
     * exactly it.
     */
    private val visibleObserver = Observer<Boolean> { shown ->
        showInput(shown == true)
        // The focus observer runs after the rows switch, with the same shown value.
        focusObserver.onChanged(shown == true)
    }
    private var pkClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding = RoomBottomOperationViewBinding.inflate(LayoutInflater.from(context), this)
        // Only posts the event; the input row appears when viewModel.visible turns true and
        // visibleObserver runs.
        binding.tvTalk.setOnClickListener {
            AppLogger.postCallback(RoomTalkClickedEvent())
        }
        binding.flPk.setOnClickListener {
            pkClickListener?.invoke()
        }
        binding.tvSend.setOnClickListener {
            sendInput()
        }
        // Sends on the IME send action or on a hardware Enter release; Enter's down event returns
        // false, so one press sends once.
        binding.etContent.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            ) {
                sendInput()
                true
            } else {
                false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a FragmentActivity lifecycle owner no view model is set, and refresh then always
        // shows the entry row.
        val owner = ActivityUtil2.getFragmentActivity(this) as? LifecycleOwner ?: return
        val vm = RoomBottomOperationViewModelLoader(this).invoke()
        viewModel = vm
        // Observed with the activity as owner, which outlives this view, so detach removes the
        // observer itself; each attach loads the view model and registers again.
        vm.visible.observe(owner, visibleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.visible?.removeObserver(visibleObserver)
        viewModel = null
    }

    fun setPkClickListener(listener: () -> Unit) {
        pkClickListener = listener
    }

    /** PK not running: the plain entry icon. */
    fun showEntry() {
        binding.ivPkEntry.visibility = View.VISIBLE
        binding.tvPkRacing.visibility = View.GONE
    }

    /** PK team-up or race running: the racing label over the entry. */
    fun showRacing() {
        binding.ivPkEntry.visibility = View.GONE
        binding.tvPkRacing.visibility = View.VISIBLE
    }

    fun showSpaceShipWar() {
        binding.ivSpaceShipWar.visibility = View.VISIBLE
    }

    fun isOperationShown(): Boolean = binding.llInput.visibility == View.VISIBLE

    /** Applies the view model's current state again (input row shown or not). */
    fun refresh() {
        // No view model or a null value counts as hidden.
        val shown = viewModel?.visible?.value == true
        showInput(shown)
    }

    /**
     * The input and entry rows are shown one at a time, never both.
     */
    private fun showInput(shown: Boolean) {
        binding.llInput.visibility = if (shown) View.VISIBLE else View.GONE
        binding.llEntry.visibility = if (shown) View.GONE else View.VISIBLE
    }

    private fun sendInput() {
        // Trims first, e.g. "  hi " is sent as "hi"; empty or whitespace-only input sends nothing
        // and leaves the field as typed.
        val text = binding.etContent.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            return
        }
        val roomService = ServiceManager.getService(RoomService2::class.java)
        // The sender is the user's own roomer id in the current room session.
        val talkMessage = TalkMessage(roomService.roomSession.myRoomerInfo.id)
        talkMessage.content = text
        val data = TalkBean()
        data.freeFlag = 1
        talkMessage.data = data
        talkMessage.type = 1
        roomService.roomBasicMgr.talkCtrl.sendMessage(talkMessage)
        // Logs the length only, not the text.
        Logger.info(TAG, "sendInput length:${text.length}")
        binding.etContent.setText("")
        // The field is cleared only after the message is handed to talkCtrl, then the keyboard is
        // asked to hide.
        AppLogger.postCallback(HiddenKeyboardEvent())
    }

    companion object {
        private const val TAG = "RoomBottomOperationView"
    }
}
