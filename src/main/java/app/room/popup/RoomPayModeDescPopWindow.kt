/*
 * Builds a wrap-content popup that shows a pay-mode text with an arrow pointing either up or down.
 * Tapping the detail text opens PayModeDescDialogFragment for the same pay mode. All setup happens
 * in init, so the window is ready to be shown by the caller right after construction.
 */
package app.room.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ClickSupport
import com.talmero.app.modules.room.databinding.RoomPopwindowPayModeDescDownBinding
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.room.setting.PayModeDescDialogFragment
import log.Logger

class RoomPayModeDescPopWindow(context: Context, payMode: Int, content: String, isArrowUp: Boolean) : RelativePopupWindow(context) {
    private val hostContext: Context = context

    init {
        Logger.info(TAG, "init payMode:$payMode, isArrowUp:$isArrowUp, content:$content", 34, "_RoomPayModeDescPopWindow.kt")
        val binding = RoomPopwindowPayModeDescDownBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touches outside the window reach it, while the window itself does not take focus from
        // the screen underneath.
        isOutsideTouchable = true
        isFocusable = false
        // A transparent drawable gives the window a non-null background without covering the
        // layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // INVISIBLE rather than GONE keeps the hidden arrow's space, so the content sits at the
        // same place whichever arrow shows.
        binding.ivArrowUp.setVisibility(if (isArrowUp) View.VISIBLE else View.INVISIBLE)
        binding.ivArrowDown.setVisibility(if (isArrowUp) View.INVISIBLE else View.VISIBLE)
        binding.tvContent.setText(content)
        ClickSupport.setClickListener800(binding.tvContentDetail) {
            Logger.info(TAG, "click mBinding!!.tvContentDetail, payMode:$payMode", 49, "_RoomPayModeDescPopWindow.kt")
            PayModeDescDialogFragment.show(payMode)
        }
    }

    companion object {
        private const val TAG = "RoomPayModeDescPopWindow"
    }
}
