/*
 * Dialog that shows a player's avatar with its frame, plus a stamp's level icon and level, with
 * cancel and confirm buttons. Callers assign player and stampInfo before showing it, because
 * onCreateView reads them once to fill the views. Confirm reports a click event, follows the
 * stamp's deep link and dismisses; cancel only dismisses. onStart sizes and centers the window,
 * and onViewCreated reports a show event.
 */
package com.talmero.pcgo.user.me

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import click.setClickListener800
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserPastDueStampDialogBinding
import com.dalvenix.core.app.BaseApp
import app.image.loadImage
import log.Logger
import app.navigation.RouterHelper
import app.util2.LayoutDirectionUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.reportEvent
import pelbevio.nano.Common

class PastDueStampDialog : DialogFragment() {

    companion object {
        const val TAG = "PastDueStampDialog"
    }

    var player: Common.Player? = null

    var stampInfo: Common.StampInfo? = null

    /**
     * Places the view 8dp inside the g3 anchor, at its start edge in right-to-left layouts and at
     * its end edge otherwise. The params object is changed in place.
     */
    fun applyLayoutMargin(view: View) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // 8dp converted to pixels with rounding, e.g. density 2.75 gives 22.
        val dp8 = (8 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        if (LayoutDirectionUtils.isRtl()) {
            lp.startToStart = R.id.g3
            lp.marginStart = dp8
        } else {
            lp.marginEnd = dp8
            lp.endToEnd = R.id.g3
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UserPastDueStampDialogBinding.inflate(inflater, container, false)
        // The avatar frame is the first makeup of type 1; with none, an empty image string is
        // passed.
        val avatarFrame = player?.userMakeups?.firstOrNull { it.makeupType == 1 }
        val avatarFrameImage = avatarFrame?.image ?: ""
        binding.avatarView.setAvatar(player?.icon, avatarFrameImage)
        binding.btnCancel.setClickListener800 {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setClickListener800 {
            reportEvent("stamp_past_due_dialog_click")
            Logger.info(TAG, "click btnConfirm deepLink=${stampInfo?.deepLink}", 60, "_PastDueStampDialog.kt")
            // With no stamp or no link, an empty string is routed.
            RouterHelper.jumpRouter(stampInfo?.deepLink ?: "", this.context, null)
            dismissAllowingStateLoss()
        }
        applyLayoutMargin(binding.stampLv)

        binding.stampIcon.loadImage(this.stampInfo?.levelIcon)
        binding.stampLv.text = "Lv.${stampInfo?.stampLevel}"
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            // 80% of screen width, e.g. 864px on a 1080px screen, while height follows content.
            params.width = (BaseApp.gContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.O)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportEvent("stamp_past_due_dialog_show")
    }
}
