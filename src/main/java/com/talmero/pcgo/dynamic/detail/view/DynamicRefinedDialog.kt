/*
 * Shows a centered notice dialog with an optional link and a close button, and reports analytics
 * for it. showDialog is the entry point: it packs the jump URL and post id into arguments and
 * shows the dialog in the foreground activity, unless one with the same tag is already showing.
 * onCreate reads the URL, and onViewCreated hides the link when the URL is empty, wires both
 * buttons and reports the show event. onStart sizes the window. Each report reads the post id
 * again from the arguments.
 */
package com.talmero.pcgo.dynamic.detail.view

import log.Logger
import app.navigation.RouterHelper
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ScreenUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.report.ReportHub
import app.report.ReportParams
import click.setClickListener800
import com.talmero.pcgo.dynamic.databinding.DynamicRefinedDialogBinding
import com.dalvenix.core.service.ServiceManager

class DynamicRefinedDialog : DialogFragment() {
    /**
     * An empty value means there is no link, and the link view is hidden.
     */
    private var jumpUrl: String = ""
    /**
     * This is assigned in onCreateView and must not be touched before it, for example in onCreate.
     */
    private lateinit var mBinding: DynamicRefinedDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jumpUrl = arguments?.getString(URL_KEY, "") ?: ""
        Logger.i(TAG, "mJumpUrl=$jumpUrl")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DynamicRefinedDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        if (lp != null) {
            // The width is 80% of the screen, so a 1080 px screen gives 864 px.
            lp.width = (ScreenUtils.getWidthPixels() * 0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
        }
        // The transparent window background lets the layout's own background and shape show
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are reassigned so the changes are applied to the window.
        dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isVisible = jumpUrl.isNotEmpty()
        mBinding.tvLink.visibility = if (isVisible) View.VISIBLE else View.GONE

        mBinding.tvLink.setClickListener800 {
            Logger.i(TAG, "click rewardWay url=$jumpUrl")
            reportEntryEvent("refined_dialog_link_jump")
            RouterHelper.jumpRouter(jumpUrl, context, null)
            // dismissAllowingStateLoss does not throw if the activity has already saved its state.
            this.dismissAllowingStateLoss()
        }

        mBinding.tvClose.setClickListener800 {
            this.dismissAllowingStateLoss()
        }

        reportEntryEvent("refined_dialog_show")
    }

    private fun reportEntryEvent(eventId: String) {
        // This falls back to 0 when there are no arguments.
        val postId = arguments?.getLong(POST_ID_KEY) ?: 0L
        val params = ReportParams(eventId)
        params.putParam("postId", postId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
    }

    companion object {
        private const val TAG = "DynamicRefinedDialog"
        private const val URL_KEY = "url_key"
        private const val POST_ID_KEY = "post_id"

        fun showDialog(jumpUrl: String, postId: Long?) {
            val activity = ActivityUtil2.getForegroundActivity()
            // Only one dialog with this tag is shown per activity, and repeated calls return
            // early.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.i(TAG, "showRefinedDialog isShowing return")
                return
            }
            Logger.i(TAG, "showRefinedDialog activity=$activity,jumpUrl=$jumpUrl")
            val refinedDialog = DynamicRefinedDialog()
            val bundle = Bundle()
            bundle.putString(URL_KEY, jumpUrl)
            // A null post id is stored as 0, so reports send "0".
            bundle.putLong(POST_ID_KEY, postId ?: 0)
            DialogFragmentUtils.showFragmentRoutedNow(TAG, activity, refinedDialog, bundle, false)
        }
    }
}
