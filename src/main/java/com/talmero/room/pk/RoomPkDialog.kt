/*
 * Shows a bottom sheet dialog for a two-player room race, backed by the RoomPkViewModel shared at
 * activity scope. Once the view exists, the dialog observes the race set LiveData and redraws its
 * buttons and both player slots on each update. The dialog closes itself on a configuration
 * change, or when the race status is neither 2 nor 3. Every click that changes the race first
 * opens a confirmation dialog, and only its confirm listener calls the view model.
 */
package com.talmero.room.pk

import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import S1.BackgroundTarget
import app.image.ImageLoader
import app.image.loadImage
import app.image.loadRoundedImage
import click.onClickSafely as onClick
import app.ui.ViewModelUtils
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomPkDialogBinding
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import transform.RoundedCornersTransform
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.RoomExt

class RoomPkDialog : DialogFragment() {
    
    /**
     * Set in onCreateView. Later code reaches it null-safely, and bindRaceSet returns early while
     * it is null.
     */
    private var binding: RoomPkDialogBinding? = null
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismissing here means a rotation closes the dialog, so the orientation-based size set in
        // onStart is never reapplied to a live dialog.
        dismissAllowingStateLoss()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoomPkDialogBinding.inflate(inflater)
        return binding!!.root
    }
    
    override fun onStart() {
        super.onStart()
        // This throws if no dialog has been created. In landscape the window is full height and
        // wraps its width; in portrait it is full width and wraps its height. In both cases it is
        // anchored to the bottom.
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(com.talmero.pcgo.modules_api.R.color.O)
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        if (ScreenUtils.isLandscape()) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.attributes = params
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. If there is
        // no activity, viewModel is null and nothing is observed.
        viewModel?.getRaceRoomSet()?.observe(this, Observer {
            bindRaceSet(it)
        })
        // Rounds only the two top corners with a 15dp radius converted to pixels. For example, at
        // density 3 this gives 15*3+0.5=45.5, which truncates to 45.
        val drawable = ImageLoader.loadImage(context!!, R.drawable.C)
        drawable
            ?.transform(
                RoundedCornersTransform(
                    (15 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                    0,
                    RoundedCornersTransform.Corner.TOP_LEFT
                ),
                RoundedCornersTransform(
                    (15 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                    0,
                    RoundedCornersTransform.Corner.TOP_RIGHT
                )
            )
            ?.into(BackgroundTarget(binding?.b))
        binding?.c?.onClick {
            dismissAllowingStateLoss()
        }
        // Opens the rule dialog, using its class name as the lookup key.
        binding?.t?.onClick {
            DialogFragmentUtils.showDialogByClass(RoomPkRuleDialog::class.java.name, activity, RoomPkRuleDialog::class.java)
        }
        val roomService = ServiceManager.getService(RoomService::class.java)
        val isSelfRoom = roomService.roomSession.isSelfRoom
        // Only the room owner sees this button. Its confirm action cancels the race.
        binding?.e?.visibility = if (isSelfRoom) View.VISIBLE else View.GONE
        binding?.e?.onClick {
            NormalAlertDialogFragment.Builder()
                .setContent(ResourceUtil.getString(R.string.o0))
                .setConfirmClickListener {
                    viewModel?.cancelRace()
                }
                .show(activity)
        }
        binding?.g?.onClick {
            NormalAlertDialogFragment.Builder()
                .setContent(ResourceUtil.getString(R.string.U1))
                .setConfirmClickListener {
                    viewModel?.joinRace()
                }
                .show(activity)
        }
        // Slot 0 removal. If the current race set has no first participant, the click does
        // nothing.
        binding?.i?.onClick {
            val result = viewModel?.getRaceRoomSet()?.value
            val player = result?.participant?.getOrNull(0)
            player?.let {
                NormalAlertDialogFragment.Builder()
                    .setContent(ResourceUtil.getFormattedString(R.string.L0, player.nickName))
                    .setConfirmClickListener {
                        viewModel?.removeParticipant(player.uid, false)
                    }
                    .show(activity)
            }
        }
        // Slot 1 removal, with the same rule as slot 0 but using the second participant.
        binding?.u?.onClick {
            val result = viewModel?.getRaceRoomSet()?.value
            val player = result?.participant?.getOrNull(1)
            player?.let {
                NormalAlertDialogFragment.Builder()
                    .setContent(ResourceUtil.getFormattedString(R.string.L0, player.nickName))
                    .setConfirmClickListener {
                        viewModel?.removeParticipant(player.uid, false)
                    }
                    .show(activity)
            }
        }
        // Unlike the slot buttons, this passes uid 0 with the flag set to true instead of a
        // player's uid.
        binding?.d?.onClick {
            NormalAlertDialogFragment.Builder()
                .setContent(ResourceUtil.getString(R.string.K0))
                .setConfirmClickListener {
                    viewModel?.removeParticipant(0, true)
                }
                .show(activity)
        }
        // In landscape, buttons g and d are lifted by 120dp. At density 2 that is 240.5, which
        // truncates to 240 px.
        if (ScreenUtils.isLandscape()) {
            (binding?.g?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                (120 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            (binding?.d?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                (120 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
    
    /**
     * Resolved again from the activity on every access, so it is null whenever the fragment is
     * detached.
     */
    private val viewModel: RoomPkViewModel?
        get() = activity?.run {
            ViewModelUtils.getOwnActivityViewModel(this, RoomPkViewModel::class.java)
        }
    
    private fun bindRaceSet(info: RoomExt.RaceRoomSet) {
        val view = binding
        view ?: return
        val isSelfRoom = ServiceManager.getService(RoomService::class.java).roomSession.isSelfRoom
        // True only if a participant's uid matches the current user id. A null participant list
        // counts as false.
        val inRace = info.participant?.any {
            it.uid == ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        } ?: false
        // For status 2, g is shown only to users not already in the race, and f shows the cost;
        // for example, consumeGoldNum 100 shows "x100". For status 3, g is hidden and h appears
        // only for the room owner. Any other status dismisses the dialog and returns before the
        // slots are drawn.
        when (info.raceStatus) {
            2 -> {
                view.g.visibility = if (inRace) View.GONE else View.VISIBLE
                view.h.visibility = View.GONE
                view.f.text = "x${info.consumeGoldNum}"
            }
            3 -> {
                view.g.visibility = View.GONE
                view.h.visibility = if (isSelfRoom) View.VISIBLE else View.GONE
            }
            else -> {
                dismissAllowingStateLoss()
                return
            }
        }
        // Slot 0 loads a 40dp rounded avatar and writes the nickname into both j and m. If there
        // is no first participant, drawable G and string P1 fill the slot.
        info.participant?.getOrNull(0)?.let {
            view.l.loadRoundedImage(
                it.icon,
                (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                com.talmero.pcgo.common.R.drawable.b,
                com.talmero.pcgo.common.R.drawable.b
            )
            view.j.text = it.nickName
            view.m.text = it.nickName
        } ?: kotlin.run {
            view.l.loadImage(R.drawable.G)
            view.j.setText(R.string.P1)
            view.m.setText(R.string.P1)
        }
        // Slot 1 mirrors slot 0, filling p, n and q, with drawable H and string Q1 as the
        // empty-slot fallback.
        info.participant?.getOrNull(1)?.let {
            view.p.loadRoundedImage(
                it.icon,
                (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                com.talmero.pcgo.common.R.drawable.b,
                com.talmero.pcgo.common.R.drawable.b
            )
            view.n.text = it.nickName
            view.q.text = it.nickName
        } ?: kotlin.run {
            view.p.loadImage(R.drawable.H)
            view.n.setText(R.string.Q1)
            view.q.setText(R.string.Q1)
        }
    }
    
    companion object
}
