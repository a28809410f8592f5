/*
 * Shows a small popup with two actions for one stranger entry and passes each tap to an optional
 * listener. The constructor inflates the layout and wires both clicks, so setDeleteListener can be
 * called any time before a tap. A tap with no listener set only dismisses the popup.
 */
package app.im.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import click.ClickSupport
import com.talmero.pcgo.gift.api.RelativePopupWindow
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.ImStrangerBean
import display.DensityUtil

class StrangerPopup(private val context: Context, private val stranger: ImStrangerBean) :
    RelativePopupWindow(context) {
    /**
     * onDelete receives the stranger this popup was built for, while onAction carries no data.
     */
    interface DeleteListener {
        fun onDelete(stranger: ImStrangerBean)
        fun onAction()
    }

    private var deleteListener: DeleteListener? = null

    init {
        val mRootView = LayoutInflater.from(context).inflate(R.layout.Q0, null)
        contentView = mRootView
        width = DensityUtil.dp2px(context, 140.0f)
        height = DensityUtil.dp2px(context, 80.0f)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindActions(mRootView)
    }

    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    private fun bindActions(mRootView: View) {
        ClickSupport.setClickListener800(mRootView.findViewById<TextView>(R.id.a3)) {
            // Dismissing first means the popup closes even when no listener is set.
            dismiss()
            deleteListener?.onDelete(stranger)
        }
        ClickSupport.setClickListener800(mRootView.findViewById<TextView>(R.id.E3)) {
            dismiss()
            deleteListener?.onAction()
        }
    }
}
