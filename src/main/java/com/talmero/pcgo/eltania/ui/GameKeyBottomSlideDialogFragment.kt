package com.talmero.pcgo.eltania.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.eltania.R

/**
 * Base of the key editor's panels (add keys, keyboard): a title-less dialog that slides up from the
 * bottom over the gamepad, as wide as the screen, without dimming the game behind it. The panels
 * set their own height and window flags when their view state is restored.
 */
open class GameKeyBottomSlideDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialogAnimation)
            // The height the panel chose is kept; only the width and the place are set here.
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
                it.dimAmount = 0f
            }
        }
    }
}
