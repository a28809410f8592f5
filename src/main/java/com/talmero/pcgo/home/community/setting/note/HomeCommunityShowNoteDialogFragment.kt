/*
 * Shows a community note's text in a dialog that can be dismissed. onCreate reads the content and
 * note id from the arguments. onViewCreated records in a key-value store that this note was shown,
 * fills the text and wires the close button. onStart makes the dialog cancelable, sizes its window
 * and reports the show.
 */
package com.talmero.pcgo.home.community.setting.note

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.common.R
import com.talmero.pcgo.home.databinding.HomeCommunityShowNoteDialogFragmentBinding
import com.dalvenix.core.app.BaseApp
import app.report3.HomeReporter
import display.DensityUtil
import storage.KeyValueStore

class HomeCommunityShowNoteDialogFragment : DialogFragment() {

    companion object {}

    /**
     * Assigned in onCreateView, and accessing it earlier throws.
     */
    private lateinit var mViewBinding: HomeCommunityShowNoteDialogFragmentBinding

    private var content: String? = null
    private var noteId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        // The "" default applies only when the key is missing. With no arguments at all, content
        // stays null.
        content = arguments?.getString("HomeCommunityShowNoteDialogFragment_key_content", "")
        noteId = arguments?.getInt("HomeCommunityShowNoteDialogFragment_key_note_di", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = HomeCommunityShowNoteDialogFragmentBinding.inflate(inflater)
        return mViewBinding.root
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Here the back key and outside taps both dismiss the dialog.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = DensityUtil.dp2px(window.context, 304f)
            // The width is fixed at 304 dp, and the height wraps the note text.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }

        // onStart runs each time the dialog becomes visible, so the report fires again after the
        // app returns to the foreground.
        HomeReporter.reportCommunityNoticeShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is keyed per note, so note 7 writes
        // "HomeCommunityShowNoteDialogFragment_key_showed7". It is set as soon as the view is
        // created, before the user closes the dialog.
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(
            "HomeCommunityShowNoteDialogFragment_key_showed$noteId",
            true)
        // Turns each literal two-character backslash-n into a real line break, so "a\nb" as stored
        // text shows on two lines. Null content leaves the text null.
        mViewBinding.contentText.text = content?.replace("\\n", "\n")
        mViewBinding.closeButton.setOnClickListener { dismissOnClick(it) }
    }
}
