/*
 * Shows a full-screen, dimmed dialog with a gift's large icon, content text and tips, all taken
 * from a serialized GiftObtainResultEntry in the fragment arguments. onCreate reads that entry and
 * dismisses the dialog at once if it cannot be read. onViewCreated fills the views only when the
 * entry was read. onStart stretches the window over the whole screen, and the close icon
 * dismisses.
 */
package com.talmero.pcgo.home.dialog

import log.Logger
import click.setClickListener800
import app.image.ImageLoader
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gift.api.bean.GiftObtainResultEntry
import com.talmero.pcgo.home.databinding.HomeObtainGiftDialogLayoutBinding

class HomeObtainGiftDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "HomeObtainGiftDialogFragment"
        private const val ARGS_OBTAIN_RESULT = "${TAG}_obtain_result"
    }

    private lateinit var binding: HomeObtainGiftDialogLayoutBinding
    private var obtainResult: GiftObtainResultEntry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        arguments?.let {
            // The safe cast `as?` turns a missing value or a value of another type into null
            // instead of throwing, which leads to the dismissal just below.
            obtainResult = it.getSerializable(ARGS_OBTAIN_RESULT) as? GiftObtainResultEntry
            Logger.info(TAG, "mGiftObtainResultEntry $obtainResult", 61, "_HomeObtainGiftDialogFragment.kt")
            if (obtainResult == null) {
                // dismissAllowingStateLoss still works after the host has saved its state, so this
                // early close cannot throw during onCreate.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeObtainGiftDialogLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let {
            // The window is made match-parent in both directions, so the layout itself places the
            // content. The 0.75 dim darkens whatever lies behind it.
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0.75f
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no entry was read, the views keep whatever the layout declares by default.
        obtainResult?.let { data ->
            ImageLoader.loadWithTransformations(context, data.giftBigIcon, binding.giftIcon)
            binding.contentText.text = data.content
            binding.tipsText.text = data.tips
        }
        binding.closeIcon.setClickListener800 {
            dismissAllowingStateLoss()
        }
    }

}
