/*
 * The community detail travels as protobuf bytes. show serialises it into the arguments,
 * onCreateDialog parses it back and builds a four-item list, and onItemClick acts on the tapped
 * index. The rename and admin screens get the same bytes unchanged under KEY_COMMUNITY_DATA, and
 * the notice editor gets only the community id. The change listener is held in a field and is not
 * saved in the arguments, so a dialog recreated by the system has none.
 */
package com.talmero.pcgo.home.community.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp
import com.google.protobuf.nano.MessageNano
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.setting.admin.HomeCommunitySettingAdminActivity
import com.talmero.pcgo.home.community.setting.note.HomeCommunityEditNoteDialogFragment
import log.Logger
import pelbevio.nano.WebExt

/**
 * The community's settings menu (from the "more" button of its page): post a notice, rename,
 * appoint admins, leave. A change made from here (a posted notice, a left community) is reported
 * to the listener set with setOnDataChangedListener.
 */
class HomeCommunitySettingDialogFragment : DialogFragment() {

    /**
     * In the shown code only the leave path calls it, and only when the exit dialog reports that
     * the user left.
     */
    private var onDataChangedListener: (() -> Unit)? = null

    fun setOnDataChangedListener(listener: () -> Unit) {
        onDataChangedListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Parsed again on each dialog creation, so a recreated dialog rebuilds the same detail
        // from its arguments.
        val bytes = arguments?.getByteArray(KEY_COMMUNITY_DATA)
        val detail = bytes?.let { MessageNano.mergeFrom(WebExt.CommunityDetail(), it) }
        // This order fixes the indexes onItemClick switches on: 0 is the notice, 1 the name, 2 the
        // admins and 3 leaving.
        val items = arrayOf(
            ResourceUtil.getString(R.string.home_community_setting_note),
            ResourceUtil.getString(R.string.home_community_setting_name),
            ResourceUtil.getString(R.string.home_community_setting_admin),
            ResourceUtil.getString(R.string.home_community_exit_title)
        )
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which -> onItemClick(which, detail, bytes) }
            .create()
    }

    private fun onItemClick(which: Int, detail: WebExt.CommunityDetail?, bytes: ByteArray?) {
        // A tap that arrives after the fragment detached does nothing.
        val activity = activity ?: return
        // Without a parsed detail, the notice editor gets community 0.
        val communityId = detail?.baseInfo?.communityId ?: 0
        Logger.info(TAG, "onItemClick which:$which, communityId:$communityId")
        when (which) {
            0 -> HomeCommunityEditNoteDialogFragment().apply {
                arguments = Bundle().apply { putInt("HomeCommunityEditNoteDialogFragment_key_community_id", communityId) }
            }.show(activity.supportFragmentManager, "HomeCommunityEditNoteDialogFragment")
            // Forwards the raw bytes, which are null when the arguments had none.
            1 -> activity.startActivity(Intent(activity, HomeCommunitySettingNameActivity::class.java).putExtra(KEY_COMMUNITY_DATA, bytes))
            2 -> activity.startActivity(Intent(activity, HomeCommunitySettingAdminActivity::class.java).putExtra(KEY_COMMUNITY_DATA, bytes))
            // Leaving needs the base info; without it the tap does nothing.
            3 -> detail?.baseInfo?.let { base ->
                HomeCommunityExitDialog.show(base) { exited -> if (exited) onDataChangedListener?.invoke() }
            }
        }
    }

    companion object {
        private const val TAG = "HomeCommunitySettingDialogFragment"
        const val KEY_COMMUNITY_DATA = "key_community_data"

        /**
         * Null (nothing shown) without a detail or a resumed activity on top.
         */
        @JvmStatic
        fun show(communityDetail: WebExt.CommunityDetail?): HomeCommunitySettingDialogFragment? {
            // Only a FragmentActivity on top can host the dialog; any other type counts as no
            // activity.
            val activity = BaseApp.gStack.getTopActivity() as? FragmentActivity
            // A finishing activity is treated as none, so nothing is shown on it.
            if (communityDetail == null || activity == null || activity.isFinishing) {
                Logger.warn(TAG, "show return, cause communityDetail or activity is null")
                return null
            }
            return HomeCommunitySettingDialogFragment().also {
                // The whole detail is serialised so that the dialog can rebuild it from its
                // arguments alone.
                it.arguments = Bundle().apply { putByteArray(KEY_COMMUNITY_DATA, MessageNano.toByteArray(communityDetail)) }
                it.show(activity.supportFragmentManager, TAG)
            }
        }
    }
}
