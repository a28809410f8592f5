/*
 * Shows a fixed-size tips dialog for a joystick, with a close button that dismisses it. The layout
 * as inflated is used unchanged for the left joystick. For the right one, setView swaps the tip
 * text, the icon and the right label and adjusts two margins. findView must run before setView,
 * because setView works only through the view fields that findView fills.
 */
package com.talmero.pcgo.common.dialog.game

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import display.DensityUtil

class HalfJoystickTipsDialogFragment : BaseDialogFragment() {
    private var closeButton: View? = null
    private var leftLabel: TextView? = null
    private var rightLabel: TextView? = null
    private var tipText: TextView? = null
    private var icon: ImageView? = null
    private var leftJoystick: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.i)
    }

    override fun initArguments() {
        // Only a null arguments bundle gives true; if arguments exist but lack the key,
        // Bundle.getBoolean returns false and the right-joystick variant is shown.
        leftJoystick = arguments?.getBoolean("isLeftJoystick") ?: true
    }

    override fun findView() {
        closeButton = findViewById(R.id.g)
        icon = findViewById(R.id.G0) as ImageView
        leftLabel = findViewById(R.id.s2) as TextView
        rightLabel = findViewById(R.id.v2) as TextView
        tipText = findViewById(R.id.z2) as TextView
    }

    override fun setListener() {
        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun setView() {
        if (!leftJoystick) {
            tipText?.text = ResourceUtil.getString(
                R.string.Z1
            )
            icon?.setImageResource(R.drawable.N1)
            leftLabel?.apply {
                (layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                    DensityUtil.dp2px(context, 31f)
                // Assigning the same params back makes the label request a new layout, so the
                // changed margin takes effect.
                layoutParams = layoutParams
            }
            rightLabel?.apply {
                text = ResourceUtil.getString(R.string.Y1)
                (layoutParams as ConstraintLayout.LayoutParams).marginStart =
                    DensityUtil.dp2px(context, 10f)
                layoutParams = layoutParams
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.h0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Window attributes are edited in place: dimAmount 0 turns off dimming behind the dialog,
        // and 400 x 290 dp are converted to pixels for the current density.
        dialog?.window?.attributes?.let {
            it.dimAmount = 0f
            it.width = DensityUtil.dp2px(mContext, 400f)
            it.height = DensityUtil.dp2px(mContext, 290f)
        }
    }
}
