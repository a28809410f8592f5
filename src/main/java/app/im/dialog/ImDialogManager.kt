/*
 * Gathers the chat dialogs behind guard checks: a large-image viewer, a report dialog and a
 * declare dialog. Each entry point checks its inputs first, then logs and returns rather than
 * throwing. The declare dialog is only built after checkDeclareAllowed approves the item's group
 * role.
 */
package app.im.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.util2.DialogFragmentUtils
import chat.dialog.DialogChatItem
import com.talmero.pcgo.common.ui.photoview.PhotoVewDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.dialog.ChatDeclareDialogFragment
import com.talmero.pcgo.im.ui.msgGroup.dialog.ReportDialogFragment
import com.talmero.pcgo.im.ui.view.ChatItemViewFactory
import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService
import log.Logger

/**
 * 描述：im的dialog管理，集中处理dialog的显示
 */
object ImDialogManager {

    /**
     * Annotated JvmStatic so Java callers can call it on the class without going through INSTANCE.
     */
    @JvmStatic
    fun showLargeImageDialog(activity: Activity?, largeUrl: String?, thumbUrl: String?) {
        // A null activity or an empty or null large URL shows a toast, logs and stops. A missing
        // thumbnail URL does not stop it.
        if (activity == null || TextUtils.isEmpty(largeUrl)) {
            ToastUtils.showToast(R.string.J0)
            Logger.warn("ImDialogManager", "shoeLargeImgDialog is null return", 102, "_ImDialogManager.kt")
            return
        }

        val fragmentTag = "PhotoVewDialogFragment"
        // When a fragment with this tag is already reported as showing, the call returns, so
        // repeated taps do not stack viewers.
        if (DialogFragmentUtils.isShowingInActivity(fragmentTag, activity)) {
            Logger.info("ImDialogManager", "PhotoVewDialogFragment is showing", 106, "_ImDialogManager.kt")
            return
        } else {
            PhotoVewDialogFragment.showPhotoWithThumbnail(activity, largeUrl, thumbUrl)
        }
    }

    @JvmStatic
    fun showReportDialog(activity: Activity?, wrapperInfo: DialogChatItem?) {
        // Only a FragmentActivity passes, because the report fragment is shown through
        // DialogFragmentUtils. A null activity, a plain Activity or a null item all go to the
        // error log.
        if (activity != null && wrapperInfo != null && activity is FragmentActivity) {
            val reportFragment = ReportDialogFragment()
            reportFragment.setMessageWrapperInfo(wrapperInfo)
            DialogFragmentUtils.showDialog(
                "ReportDialogFragment",
                activity,
                reportFragment,
                null,
                true
            )
        } else {
            Logger.e("ImDialogManager", "showReportDialogFragment activity is null return", 120, "_ImDialogManager.kt")
            return
        }
    }

    /**
     * Returns true when the role of the item's group maps to a DeclareViewType. Otherwise it shows
     * a toast and returns false, so callers need no toast of their own.
     */
    fun checkDeclareAllowed(wrapperInfo: DialogChatItem?): Boolean {
        // A null item counts as allowed; showDeclareDialog has already ruled out null before
        // calling this.
        if (wrapperInfo == null) return true

        val groupService = ServiceManager.getService(GroupService::class.java)
        val groupInfo = groupService.getGroupModule().getGroupInfo(wrapperInfo.getGroupId())
        // When the group module has no info for the group id, role falls back to 0 and goes
        // through the same view-type mapping.
        val role = groupInfo?.role ?: 0

        val declareViewType = ChatItemViewFactory.getViewType(role)
        return if (declareViewType is ChatItemViewFactory.DeclareViewType) {
            true
        } else {
            ToastUtils.showToast(R.string.e)
            false
        }
    }

    fun showDeclareDialog(
        context: Context?,
        info: DialogChatItem?,
        emojiClickedListener: ((String) -> Unit)?
    ) {
        // The context must be an Activity, since the fragment factory receives it as one. A null
        // context or null info logs and returns.
        if (info == null || context !is Activity) {
            Logger.warn("ImDialogManager", "showDeclareDialogFragment is null return", 61, "_ImDialogManager.kt")
            return
        }
        if (!checkDeclareAllowed(info)) return

        // The factory may return null; then no emoji listener is set and the call ends quietly.
        val fragment = ChatDeclareDialogFragment.getDeclareDialogFragment(context, info)
            ?: return
        fragment.setOnEmojiSelected(emojiClickedListener)
    }
}
