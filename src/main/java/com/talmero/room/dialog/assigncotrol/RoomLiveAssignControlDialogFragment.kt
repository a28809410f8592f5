/*
 * Builds its view in code: an optional assistant check box above a four-column grid filled by
 * RoomLiveAssignControlAdapter, which reports picks back through ChairSelectListener. The
 * fragment-scoped view model feeds two LiveData streams: the chairs that refill the adapter, and
 * the controlling user's id that resets its chairs. initChairs starts the load once both are
 * observed. Dismissing the dialog calls releaseControl on the view model.
 */
package com.talmero.room.dialog.assigncotrol

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util2.ActivityUtil2
import log.Logger
import room.control.ScenePlayerState

/**
 * The owner's dialog for the live game's control: the seated players (owner's seat left out) with
 * their control state; picking a player who controls takes control back, picking another gives
 * it (as assistant when the box is ticked, in games for more than one player). Opened and closed
 * through showDialog / dismissDialog on the top activity.
 */
class RoomLiveAssignControlDialogFragment : DialogFragment(), RoomLiveAssignControlAdapter.ChairSelectListener {
    private lateinit var viewModel: RoomLiveAssignControlViewModel
    private lateinit var adapter: RoomLiveAssignControlAdapter
    private var assistantBox: CheckBox? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[RoomLiveAssignControlViewModel::class.java]
        val context = inflater.context
        // The assistant box exists only when the game has more than one player; without it
        // assistantBox stays null and every grant is made without assistant.
        val multiPlayer = viewModel.hasMultiplePlayers()
        adapter = RoomLiveAssignControlAdapter(context, this, multiPlayer)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (multiPlayer) {
            assistantBox = CheckBox(context).apply { text = "Assistant" }
            root.addView(assistantBox)
        }
        val grid = GridView(context).apply {
            id = View.generateViewId()
            numColumns = 4
            adapter = this@RoomLiveAssignControlDialogFragment.adapter
        }
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.chairs.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.controlUserIdLiveData.observe(viewLifecycleOwner) { adapter.resetChairByPlayerId(it) }
        viewModel.initChairs()
    }

    override fun onChairSelected(chairWrapper: ScenePlayerState) {
        val userId = chairWrapper.player.id
        Logger.i(TAG, "onChairSelected $userId controller:${chairWrapper.isController}")
        // A chair whose player controls now takes control back; any other grants it, e.g. an
        // unticked box or a single-player game gives giveLiveControl(userId, false).
        if (chairWrapper.isController) {
            viewModel.takeBackControl(userId)
        } else {
            viewModel.giveLiveControl(userId, assistantBox?.isChecked == true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss can come before onCreateView set the lateinit viewModel; the check keeps
        // releaseControl from touching an unset property.
        if (::viewModel.isInitialized) {
            viewModel.releaseControl()
        }
    }

    companion object {
        private const val TAG = "RoomLiveAssignControlDialog"

        @JvmStatic
        fun showDialog() {
            val activity = ActivityUtil2.getTopActivity() as? FragmentActivity
            // No dialog is shown when no FragmentActivity is on top, when it is finishing, or when
            // a fragment with this tag is already there, so repeated calls keep one dialog.
            if (activity == null || activity.isFinishing || activity.supportFragmentManager.findFragmentByTag(TAG) != null) {
                Logger.w(TAG, "showDialog return, activity:$activity")
                return
            }
            RoomLiveAssignControlDialogFragment().show(activity.supportFragmentManager, TAG)
        }

        @JvmStatic
        fun dismissDialog() {
            // Does nothing when there is no FragmentActivity on top or no dialog with this tag.
            val activity = ActivityUtil2.getTopActivity() as? FragmentActivity ?: return
            (activity.supportFragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
