package com.talmero.pcgo.common.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment without a title bar; subclasses build the view and size the window.
 */
open class DyBaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }
}
