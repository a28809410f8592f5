/*
 * Shows a centered dialog with a race result's rounded avatar, nickname and gold amount, and
 * closes it on a click or after five seconds. The companion's show stores the result on a new
 * instance before handing it to DialogFragmentUtils, and onViewCreated reads that field to fill
 * the binding. The onStart method then sizes and centers the window. The result lives only in a
 * field, not in arguments, so a recreated instance finds it null.
 */
package com.talmero.room.pk

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.image.loadRoundedImage
import app.util2.DialogDismissUtil
import app.util2.DialogFragmentUtils
import app.util2.ThreadUtil
import click.ClickSupport
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomPkDialogResultBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as ModulesApiR
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.RoomExt.DecisionRaceResult

class RoomPkResultDialog : DialogFragment() {

    private var binding: RoomPkDialogResultBinding? = null
    /**
     * Set only by show before the dialog is added. It is lost if the fragment is recreated, which
     * makes onViewCreated skip all binding.
     */
    private var result: DecisionRaceResult? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoomPkDialogResultBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so these non-null assertions hold for a shown
        // dialog.
        dialog!!.window!!.also { window ->
            window.setBackgroundDrawableResource(ModulesApiR.color.O)
            window.attributes = window.attributes.also { params ->
                params.apply {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            window.setWindowAnimations(R.style.a)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the inflated views unfilled and also skips the auto-dismiss timer.
        val result = result ?: return

        // The size converts 40dp to pixels and rounds to nearest: at density 2.75, 40*2.75+0.5 =
        // 110.5, which truncates to 110.
        binding?.d?.loadRoundedImage(
            result.icon,
            (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
            CommonR.drawable.b,
            CommonR.drawable.b
        )
        binding?.e?.text = result.nickName
        binding?.c?.text = getString(R.string.d, result.goldNum)

        binding?.b?.apply {
            ClickSupport.setClickListener800(this) {
                DialogDismissUtil.dismiss(this@RoomPkResultDialog)
            }
        }

        // Close the result dialog automatically after 5 seconds
        ThreadUtil.postDelayed(1, { dismissIfAttached() }, 5000L)
    }

    private fun dismissIfAttached() {
        // The delayed call still fires after a click has closed the dialog, and this check skips
        // only fragments that have been detached.
        if (!isDetached) {
            DialogDismissUtil.dismiss(this)
        }
    }

    companion object {
        fun show(activity: Activity, result: DecisionRaceResult) {
            RoomPkResultDialog().apply {
                this.result = result
            }.also {
                DialogFragmentUtils.showFragmentChecked(
                    "RoomPkResultDialog",
                    activity,
                    it,
                    null,
                    false
                )
            }
        }
    }
}
