/*
 * Shows a small fixed-size popup with a name label, placed centred above a key view. Its size
 * comes from dp constants converted with the app's display density. showAboveAnchor reads the
 * anchor's position in its window and passes those coordinates to showAtLocation.
 */
package app.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.talmero.pcgo.eltania.databinding.GameAddKeyboardPopupBinding
import com.dalvenix.core.app.BaseApp

/**
 * 键盘弹出层
 * 固定尺寸 82.5dp * 54dp
 */
class KeyboardPopup(context: Context, name: String) : PopupWindow(context) {

    /**
     * Width is truncated while height is rounded: at density 3, 247.5 becomes 247 and 54 * 3 + 0.5
     * = 162.5 becomes 162.
     */
    companion object {
        // 弹窗宽度 82.5dp
        private val POPUP_WIDTH = (82.5f * BaseApp.getContext().resources.displayMetrics.density).toInt()

        // 弹窗高度 54dp
        private val POPUP_HEIGHT = (54 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
    }

    val binding = GameAddKeyboardPopupBinding.inflate(LayoutInflater.from(context))

    init {
        width = POPUP_WIDTH
        height = POPUP_HEIGHT
        isOutsideTouchable = true
        // A transparent background means only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        binding.tvName.text = name
        binding.tvName.isSelected = true
    }

    fun showAboveAnchor(anchor: View) {
        val width = POPUP_WIDTH
        val height = POPUP_HEIGHT
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        // 水平居中显示在锚点上方
        val x = anchorLocation[0] + anchor.width / 2 - width / 2
        // The popup's bottom edge sits on the anchor's top edge.
        val y = anchorLocation[1] - height
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
