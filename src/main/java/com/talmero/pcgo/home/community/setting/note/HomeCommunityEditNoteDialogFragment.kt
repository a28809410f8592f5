/*
 * Shows a fixed-size modal dialog where the user writes a community note of up to 500 characters,
 * optionally ticks a push check, and confirms. The community id comes from the fragment arguments
 * in onCreate. Confirm passes that id, the check state and the text to the view model's postNote,
 * and the dialog closes only when the view model's post result turns true. A text watcher keeps a
 * remaining-characters counter in step with the input. The back key and outside taps are disabled,
 * so the dialog closes through the cancel button or a successful post.
 */
package com.talmero.pcgo.home.community.setting.note

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckedTextView
import click.ClickSupport
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeCommunityEditNoteDialogFragmentBinding
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger
import display.DensityUtil
import app.ui.ViewModelUtils

class HomeCommunityEditNoteDialogFragment : BaseDialogFragment() {

    companion object {
        private const val TAG = "HomeCommunityEditNoteDialogFragment"
    }

    private var binding: HomeCommunityEditNoteDialogFragmentBinding? = null

    /**
     * Falls back to 0 when the arguments or the key are missing, and is set in onCreate before any
     * click can read it.
     */
    private var communityId: Int = 0

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelUtils.getViewModel(this, HomeCommunityEditNoteViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_community_edit_note_dialog_fragment
    }

    override fun initView() {

    }

    override fun bindView(root: View?) {
        // Every later access goes through ?. calls, so those calls do nothing while binding is
        // still null.
        binding = HomeCommunityEditNoteDialogFragmentBinding.bind(root!!)
    }

    override fun bindClickListeners() {
        binding?.confirmButton?.let {
            ClickSupport.setClickListener800(it) {
                // The check state and text are read at click time, and missing text posts an empty
                // note.
                val isPush = binding?.pushCheck?.isChecked ?: false
                val note = binding?.noteInput?.text?.toString() ?: ""
                viewModel.postNote(communityId, isPush, note)
            }
        }

        binding?.cancelButton?.let {
            ClickSupport.setClickListener800(it) {
                // The state-loss variant avoids an exception if the fragment state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }

        binding?.pushCheck?.setOnClickListener {
            // A CheckedTextView does not flip its own state on click, so the listener toggles it.
            toggleChecked(it)
        }
    }

    override fun initData() {

    }

    override fun bindObservers() {
        viewModel.getPostResult().observe(this) {
            // A false result leaves the dialog open for another try, and the view model shows the
            // failure toast.
            if (it) {
                dismissAllowingStateLoss()
            }
        }
        // The 500 cap matches the counter's denominator, so the counter never drops below 0/500.
        binding?.noteInput?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(500))
        binding?.noteInput?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug(TAG, "onTextChanged before:$before count:$count", 101,
                    "_HomeCommunityEditNoteDialogFragment.kt")
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as zero characters.
                val inputNoteLength = s?.length ?: 0
                updateCounter(inputNoteLength)
            }
        })
    }

    private fun updateCounter(inputNoteLength: Int) {
        // For example, 120 typed characters show "380/500". The counter text changes only after
        // the first edit, so until then it shows whatever the layout sets.
        binding?.countText?.text = "${500 - inputNoteLength}/500"
    }

    private fun toggleChecked(view: View?) {
        (view as CheckedTextView).toggle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so it applies without a title.
        setStyle(STYLE_NO_TITLE, CommonR.style.DialogTheme)
        communityId = arguments?.getInt("HomeCommunityEditNoteDialogFragment_key_community_id") ?: 0
        Logger.info(TAG, "onCreate CommunityId :$communityId", 75,
            "_HomeCommunityEditNoteDialogFragment.kt")
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // With cancelable false, the back key does not dismiss the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            // The 280 by 290 dp size is converted to pixels using the window's context.
            attributes.width = DensityUtil.dp2px(window.context, 280f)
            attributes.height = DensityUtil.dp2px(window.context, 290f)
            window.attributes = attributes
        }
    }
}
