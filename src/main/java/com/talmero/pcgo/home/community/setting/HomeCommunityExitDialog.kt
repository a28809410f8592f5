/*
 * Shows a confirm/cancel dialog for leaving a community and reports whether the leave request
 * succeeded. show() turns the community into bytes in the arguments bundle and has the builder
 * create this fragment, then sets the callback on the returned instance. parseArgs decodes those
 * bytes back into communityInfo. A confirm click sends the request through the fragment-scoped
 * view model, and the result it posts is forwarded to the callback.
 */
package com.talmero.pcgo.home.community.setting

import android.os.Bundle
import android.view.View
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.home.R
import com.google.protobuf.nano.MessageNano
import log.Logger
import app.ui.ViewModelUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import pelbevio.nano.Common

class HomeCommunityExitDialog : NormalAlertDialogFragment() {

    private var communityInfo: Common.CommunityBase? = null
    /**
     * Held only in this field and not in the bundle, so only the instance returned by show() has a
     * callback.
     */
    private var exitListener: ((isSuccess: Boolean) -> Unit)? = null
    private var isExitRequested = false
    /**
     * Lazy, so the view model is created on first use, which is in onViewCreated or
     * onConfirmClick, whichever runs first.
     */
    private val viewModel: HomeCommunityExitViewModel by lazy { ViewModelUtils.getOwnFragmentViewModel(this, HomeCommunityExitViewModel::class.java) }

    override fun onConfirmClick() {
        super.onConfirmClick()
        // communityInfo is null when parsing failed or the argument was absent; the id then falls
        // back to 0 and the request is skipped.
        val communityId = communityInfo?.communityId ?: 0
        if (communityId <= 0) {
            Logger.w(TAG, "click ivExit return, cause communityId <= 0", 71, "_HomeCommunityExitDialog.kt")
            return
        }

        // Set before the request starts so that the result posted for this request gets through
        // the check in the observer.
        isExitRequested = true
        viewModel.exitCommunity(communityId)
    }

    override fun parseArgs(bundle: Bundle) {
        super.parseArgs(bundle)
        try {
            // Any exception while decoding is caught, which leaves communityInfo null and makes a
            // later confirm click do nothing.
            communityInfo =
                MessageNano.mergeFrom(
                    Common.CommunityBase(),
                    bundle.getByteArray("key_community_info")
                )
        } catch (e: Exception) {
            Logger.w(TAG, "parseArgs exception=${e.message}", 63, "_HomeCommunityExitDialog.kt")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // exitResult starts as false and delivers it once on observing, before any request has
        // run; the listener is only called once a request was sent.
        viewModel.exitResult.observe(this) { isSuccess ->
            if (isExitRequested) exitListener?.invoke(isSuccess)
        }
    }

    companion object {
        private const val TAG = "HomeCommunityEditUtils"

        fun show(communityInfo: Common.CommunityBase, exitListener: ((Boolean) -> Unit)?) {
            // With no foreground activity nothing is shown and the listener is never called.
            val activity = ActivityUtil2.getForegroundActivity() ?: return
            // At most one exit dialog per activity, keyed by its fragment tag.
            if (DialogFragmentUtils.isShowingInActivity("tag_community_exit_dialog", activity)) {
                Logger.e(TAG, "show return, cause isShowing", 24, "_HomeCommunityExitDialog.kt")
                return
            }

            val bundle = Bundle().apply {
                putByteArray("key_community_info", MessageNano.toByteArray(communityInfo))
            }

            // show() returns the created fragment, cast to this class; if that is null, the
            // listener is dropped.
            val newFragment =
                NormalAlertDialogFragment.Builder()
                    .setTitle(ResourceUtil.getString(R.string.home_community_exit_title))
                    .setContent(communityInfo.name)
                    .setCancelText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_cancel))
                    .setBundle(bundle)
                    .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
                    .show(
                        ActivityUtil2.getForegroundActivity(),
                        "tag_community_exit_dialog",
                        HomeCommunityExitDialog::class.java
                    ) as HomeCommunityExitDialog?

            newFragment?.exitListener = exitListener
        }
    }
}
