package dialogstyle

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Window setup of the gift board: portrait sits at the bottom across the screen, landscape at the
 * right edge over the full height.
 */
object GiftDialogStyle {
    /** Portrait pages show 4 gifts a row; one row when [giftCount] fits, else two (then paged). */
    fun initPortraitDialog(giftCount: Int, dialog: Dialog): Dialog {
        val rows = if (giftCount <= 4) 1 else 2
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = if (rows == 1) 0.3f else 0.4f
            }
        }
        return dialog
    }

    fun initLandscapeDialog(dialog: Dialog): Dialog {
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.END
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 0f
            }
        }
        return dialog
    }
}
