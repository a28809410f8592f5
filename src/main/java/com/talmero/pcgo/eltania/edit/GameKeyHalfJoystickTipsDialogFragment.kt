/*
 * Shows a tips dialog for the half joystick in a left or right variant, chosen by a boolean
 * argument. show passes the side in a bundle, and readArguments reads it back into leftJoystick.
 * applyJoystickLayout changes the inflated layout only for the right side, swapping the hint text,
 * image and right label text and adjusting both label margins. The window gets no dimming and a
 * fixed size in dp.
 */
package com.talmero.pcgo.eltania.edit

import display.DensityUtil
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.ui.baseview.BaseDialogFragment

/**
 * desc :半摇杆提示弹窗
 */
class GameKeyHalfJoystickTipsDialogFragment : BaseDialogFragment() {


    companion object {
        /**
         * leftJoystick:是否左半摇杆
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, leftJoystick :Boolean) {
            // Skips showing when a dialog under this tag is already present, so repeated taps
            // don't stack copies.
            if (!DialogFragmentUtils.isDialogShowingCompat(
                    "HalfJoystickTipsDialogFragment",
                    activity,
                )
            ) {
                val bundle = Bundle()
                bundle.putBoolean("isLeftJoystick", leftJoystick)
                DialogFragmentUtils.showDialog(
                    "HalfJoystickTipsDialogFragment",
                    activity,
                    GameKeyHalfJoystickTipsDialogFragment(),
                    bundle,
                )
            }
        }

    }

    private var closeView: View? = null
    private var joystickImage: ImageView? = null
    private var labelLeft: TextView? = null
    private var labelRight: TextView? = null
    private var hintText: TextView? = null

    private var leftJoystick=true

    override fun getLayoutId(): Int {
        return R.layout.g
    }

    override fun initView() {
        closeView = getView(R.id.f)
        joystickImage = getView(R.id.H0) as ImageView
        labelLeft = getView(R.id.H1) as TextView
        labelRight = getView(R.id.K1) as TextView
        hintText = getView(R.id.O1) as TextView
    }

    override fun readArguments() {
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when there are no arguments at all.
        leftJoystick = arguments?.getBoolean("isLeftJoystick") ?: true
    }

    override fun applyJoystickLayout() {
        // Needs leftJoystick to have been read from the arguments first; otherwise the field's
        // default of true leaves the left layout unchanged.
        if (!leftJoystick){
            hintText?.text = ResourceUtil.getString( R.string.K)

            joystickImage?.setImageResource(R.drawable.h0)

            labelLeft?.let {
                it.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginEnd = DensityUtil.dp2px(it.context,31f)
                }
            }

            labelRight?.let {
                it.text = ResourceUtil.getString( R.string.I)
                it.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = DensityUtil.dp2px(it.context,10f)
                }

            }


        }

    }

    override fun bindListeners() {
        closeView?.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.attributes?.run {
            dimAmount = 0f
            // Converted from dp using the screen density. At a density of 2, the window is 800 by
            // 580 pixels.
            width = DensityUtil.dp2px(mContext, 400f)
            height = DensityUtil.dp2px(mContext, 290f)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.b)
    }


}
