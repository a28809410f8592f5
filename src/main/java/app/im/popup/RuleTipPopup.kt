/*
 * Shows a popup whose one text view displays the rule string given to the constructor. All setup
 * runs in the init block, so the text is already in place when the caller shows the window.
 */
package app.im.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.im.R
import display.DensityUtil

class RuleTipPopup(private val context: Context, private val rule: String) :
    RelativePopupWindow(context) {
    init {
        val mRootView = LayoutInflater.from(context).inflate(R.layout.x, null)
        contentView = mRootView
        // The size is fixed at 272 by 270 dp, converted to pixels for the current display.
        width = DensityUtil.dp2px(context, 272.0f)
        height = DensityUtil.dp2px(context, 270.0f)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindRule(mRootView)
    }

    private fun bindRule(mRootView: View) {
        val tvContent = mRootView.findViewById<TextView>(R.id.o4)
        tvContent.text = rule
    }
}
