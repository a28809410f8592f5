/*
 * Shows a dialog for editing the current room's notice title and content. The fields are prefilled
 * from the room session, and publishing sends them as a set-notice request. setView attaches two
 * text watchers that cap the title at 12 characters and the content at 300, keep the counters
 * current, and enable publishing only while the title is non-empty. Clicks on clear, close and
 * publish go to companion helpers that take the dialog explicitly and reach its views through the
 * nullable binding. A successful request dismisses the dialog and reports a publish event, while a
 * failure leaves it open and shows the error message.
 */
package com.talmero.room.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomAnnounceDialogBinding
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import log.Logger
import app.report.ReportHub
import room.RoomService2 as RoomService
import app.rpc.RoomRequest2
import ui.helper.ToastUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.ScreenUtils
import pelbevio.nano.RoomExt

/**
 * Dependencies:
 * Depend on [RoomAnnounceDialogBinding]
 * Depend on [ToastUtils]
 *
 */
class RoomAnnouncementDialog : BaseDialogFragment() {
    companion object {
        private const val TAG = "RoomAnnouncementDialog"
        private const val TITLE_MAX = 12
        private const val CONTENT_MAX = 300
        /**
         * Horizontal margin in dp that onActivityCreated subtracts from the screen width after
         * converting it with the display density.
         */
        private const val SCREEN_PADDING = 48

        /**
         * Builds the request from whatever the two fields hold at click time. The watchers have
         * already trimmed both fields to their limits, so no length check is repeated here.
         */
        private fun submitNotice(dialog: RoomAnnouncementDialog, view: View) {
            val req = RoomExt.SetRoomNoticeReq()
            req.title = dialog.binding?.titleEdit?.text.toString()
            req.content = dialog.binding?.contentEdit?.text.toString()
            Logger.info(TAG, "SetRoomNotice  : $req", 124, "_RoomAnnouncementDialog.kt")
            // The dialog stays open while the request is pending, and only the success callback
            // dismisses it.
            SetRoomNoticeCallback(dialog, req).execute()
        }

        /**
         * Asks for confirmation in a separate alert on the foreground activity, so nothing is
         * cleared if the user cancels.
         */
        private fun showClearDialog(dialog: RoomAnnouncementDialog, view: View) {
            NormalAlertDialogFragment.Builder()
                .setContent(BaseApp.getApplication().getString(R.string.room_announce_clear_tips))
                .setCancelText(BaseApp.getApplication().getString(CommonR.string.common_cancel))
                .setConfirmText(BaseApp.getApplication().getString(CommonR.string.common_confirm))
                .setConfirmClickListener { clearInputs(dialog) }
                .show(ActivityUtil2.getForegroundActivity())
        }

        /**
         * Setting empty text fires both watchers, which reset the counters to (0/12) and (0/300)
         * and disable the publish layout.
         */
        private fun clearInputs(dialog: RoomAnnouncementDialog) {
            dialog.binding?.titleEdit?.setText("")
            dialog.binding?.contentEdit?.setText("")
        }

        /**
         * Closes without sending anything; allowing state loss avoids the exception a normal
         * dismiss throws after the activity has saved its state.
         */
        private fun onCancelClick(dialog: RoomAnnouncementDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Request subclass that holds the dialog, so the response callbacks can close it and report on
     * it.
     */
    class SetRoomNoticeCallback(
        val dialog: RoomAnnouncementDialog, req: RoomExt.SetRoomNoticeReq
    ) : RoomRequest2.SetRoomNoticeRequest(req) {

        override fun onResponse(response: RoomExt.SetRoomNoticeRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // Runs after the base handling; the publish event records the current user's id under
            // the owner key.
            dialog.dismissAllowingStateLoss()
            val userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
            ServiceManager.getService(ReportHub::class.java).reportWithCompass("dy_room_notice_publish", mapOf("owner" to "$userId"))
            Logger.info(TAG, "SetRoomNotice  onResponse ", 135, "_RoomAnnouncementDialog.kt")
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            // On failure the dialog stays open with the typed text intact, so the user can publish
            // again.
            ToastUtils.showText(dataException.message)
        }
    }

    /**
     * Null until bindView runs; every view access in this class goes through safe calls on it.
     */
    private var binding: RoomAnnounceDialogBinding? = null

    override fun getContentViewId() = R.layout.room_announce_dialog

    override fun bindView(root: View) {
        binding = RoomAnnounceDialogBinding.bind(root)
    }

    /**
     * The watchers are attached before the prefill setText calls, so the loaded notice text
     * already drives the counters and the publish state.
     */
    override fun setView() {
        val label = BaseApp.getApplication().getString(R.string.room_announce_title_label)
        val spannableLabel = SpannableString(label)
        // Colors only the final character of the label, the span running from length - 1 to
        // length.
        spannableLabel.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff5151")),
            spannableLabel.length - 1, spannableLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.noticeLabel?.text = spannableLabel

        // The current notice from the room session; when it is null, the null title and content
        // leave both fields empty.
        val roomNotice = ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo().getRoomNotice()

        // 公告标题输入
        binding?.titleEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val text = charSequence.toString()
                // Publishing depends on the title alone; the content may be empty.
                getBinding()?.publishLayout?.isEnabled = text.isNotEmpty()
                // Example: pasting 15 characters replaces the text with its first 12 and puts the
                // cursor at the end. That setText re-enters this watcher with 12 characters, which
                // takes the else branch.
                if (text.length > TITLE_MAX) {
                    getBinding()?.titleEdit?.setText(text.substring(0, TITLE_MAX))
                    getBinding()?.titleEdit?.setSelection(TITLE_MAX)
                    getBinding()?.titleCounter?.text = "($TITLE_MAX/$TITLE_MAX)"
                } else {
                    getBinding()?.titleCounter?.text = "(${text.length}/$TITLE_MAX)"
                }
            }
        })
        binding?.titleEdit?.setText(roomNotice?.title)

        // 公告内容输入
        binding?.contentEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val text = charSequence.toString()
                // Same truncation as the title, at 300 characters, but the publish state is left
                // untouched.
                if (text.length > CONTENT_MAX) {
                    getBinding()?.contentEdit?.setText(text.substring(0, CONTENT_MAX))
                    getBinding()?.contentEdit?.setSelection(CONTENT_MAX)
                    getBinding()?.contentCounter?.text = "($CONTENT_MAX/$CONTENT_MAX)"
                } else {
                    getBinding()?.contentCounter?.text = "(${text.length}/$CONTENT_MAX)"
                }
            }
        })
        binding?.contentEdit?.setText(roomNotice?.content)

        binding?.clearButton?.setOnClickListener { view -> showClearDialog(this, view) }
        binding?.closeButton?.setOnClickListener { view -> onCancelClick(this, view) }
        binding?.publishButton?.setOnClickListener { view -> submitNotice(this, view) }
    }

    override fun findView() {
        // ignore
    }

    override fun setListener() {
        // ignore
    }

    override fun initBefore() {
        // ignore
    }

    /**
     * Returns the binding, or null before bindView; the text watchers read their views through it.
     */
    fun getBinding(): RoomAnnounceDialogBinding? {
        return binding
    }

    /**
     * Runs once the dialog has been created, which is why dialog and its window are dereferenced
     * with !! here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // set width as match_parent - 48dp
        val window: Window = dialog!!.window!!
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.gravity = Gravity.CENTER
        val density: Float = BaseApp.gContext.resources.displayMetrics.density
        // Example: at density 3 the margin is (48 × 3 + 0.5) truncated, which is 144 px, so a
        // screen 1080 px wide gives a dialog 936 px wide.
        attributes.width = ScreenUtils.getWidthPixels() - (SCREEN_PADDING * density + 0.5f).toInt()
        window.attributes = attributes
        // Replaces the default window background with a transparent one.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not close it; the close button dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
