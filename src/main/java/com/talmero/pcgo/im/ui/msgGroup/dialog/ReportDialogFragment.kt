/*
 * Lets the user report a chat message or user by picking a reason from the app config list and
 * adding optional text. The item to report is handed in through setMessageWrapperInfo.
 * onViewCreated binds the views, fills the spinner, sets the sender and message preview, and wires
 * the buttons. onActivityCreated sizes the window and adds a layout listener that keeps the dialog
 * no taller than the screen. Confirm closes the dialog, validates the reason and target, and sends
 * a ReportRequest through GroupService's reportCtrl. The item must be set before onViewCreated for
 * the preview to appear, and before confirm for a report to be sent.
 */
package com.talmero.pcgo.im.ui.msgGroup.dialog

import display.DensityUtil
import log.Logger
import app.config.AppComponent
import app.ui.FragmentViewFinder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService
import app.community2.ReportRequest
import chat.dialog.DialogChatItem
import app.util2.ResourceUtil

@StabilityInferred(parameters = 0)
class ReportDialogFragment : DialogFragment() {
    private var reasonSpinner: Spinner? = null
    private var reasonAdapter: ArrayAdapter<String>? = null
    private var contentEdit: EditText? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var userInfoView: View? = null
    private var avatarView: AvatarView? = null
    private var nickNameView: TextView? = null
    private var chatContentView: TextView? = null


    /**
     * The spinner adapter is built over this list, so the spinner shows exactly these entries.
     */
    private var reportTypes: MutableList<String> = arrayListOf()
    /**
     * Updated only when the spinner position is valid; otherwise it keeps its previous value,
     * which is null on the first submit.
     */
    private var selectedReason: String? = null
    /**
     * Held only in memory, not in arguments. While it is null, the preview is hidden and submit
     * stops with the empty-target toast.
     */
    private var messageWrapperInfo: DialogChatItem? =
        null
    /**
     * Doubled to a 16dp margin that is taken off the screen height when the dialog is capped.
     */
    private val paddingDp = 8

    /**
     * Acts only when the laid-out height exceeds the screen height. It then replaces the content's
     * layout params with FrameLayout params that keep the current width. For example, a 2000px
     * screen at density 3 gives 2000 - 48 = 1952px.
     */
    private fun adjustDialogHeight(
        contentView: View,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val maxHeight = DensityUtil.getScreenHeight(context)
        val originHeight = view.height
        val widthAny = view.width
        if (originHeight > maxHeight) {
            val newHeight = maxHeight - DensityUtil.dp2px(context, paddingDp * 2f)
            contentView.layoutParams = FrameLayout.LayoutParams(widthAny, newHeight)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is dismissed before validation, so a failed check shows its toast after the
     * dialog has already closed.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        submitReport()
    }

    private fun submitReport() {
        val position = reasonSpinner?.selectedItemPosition!!
        // An empty spinner reports position -1, which fails the bounds check and leaves
        // selectedReason unchanged.
        if (position >= 0 && position < reportTypes.size && !TextUtils.isEmpty(reportTypes[position])) {
            selectedReason = reportTypes[position]
        }
        if (TextUtils.isEmpty(selectedReason)) {
            ToastUtils.show(ResourceUtil.getString(R.string.im_report_reason_empty_tips))
            return
        }
        // At least one of the message, the user info or the report target must be present for a
        // report to be sent.
        if (messageWrapperInfo?.chatMsg == null && messageWrapperInfo?.userDisplayInfo == null && messageWrapperInfo?.reportTarget == null) {
            ToastUtils.show(ResourceUtil.getString(R.string.im_report_target_empty_tips))
            return
        }
        Logger.infoFormat(
            TAG, "doReport source=%d ChatSender=%s \n chatMsg=%s",
            messageWrapperInfo?.source, messageWrapperInfo?.userDisplayInfo.toString(),
            messageWrapperInfo?.chatMsg.toString()
        )
        reportUser()
    }

    /**
     * Absent fields default to 0 or an empty string. A non-numeric user identifier makes toLong
     * throw, and that is caught and logged, so no report is sent.
     */
    private fun reportUser() {
        messageWrapperInfo?.let {
            try {
                val request = ReportRequest.ReportRequestBuilder(it.source)
                    .setUserId(it.userDisplayInfo?.identifier?.toLong() ?: 0)
                    .setMsgId(it.chatMsg?.msgId ?: 0)
                    .setMsgSeq(it.chatMsg?.msgSeq ?: 0)
                    .setMsg(it.chatMsg?.msg ?: "")
                    .setMsgType(it.chatMsg?.msgType ?: 0)
                    .setReason(selectedReason)
                    .setContent(contentEdit?.editableText.toString())
                    .setMsgTime(it.chatMsg?.msgTime ?: 0)
                    .setReportScene(it.reportScene)
                    .setReportTarget(it.reportTarget)
                    .build()

                ServiceManager.getService(GroupService::class.java).reportCtrl.report(request)
            } catch (e: Exception) {
                Logger.error(TAG, "doReportUser : $e")
            }
        }
    }

    private fun bindViews() {
        // Each safe cast yields null for a missing view, but a view of another type throws
        // ClassCastException.
        reasonSpinner = FragmentViewFinder.findView(this, R.id.reason_spinner) as Spinner?
        contentEdit = FragmentViewFinder.findView(this, R.id.content_edit) as EditText?
        cancelButton = FragmentViewFinder.findView(this, R.id.cancel_button) as TextView?
        confirmButton = FragmentViewFinder.findView(this, R.id.confirm_button) as TextView?
        userInfoView = FragmentViewFinder.findView(this, R.id.user_info_view)
        avatarView = FragmentViewFinder.findView(this, R.id.avatar_view) as AvatarView?
        nickNameView = FragmentViewFinder.findView(this, R.id.nick_name_view) as TextView?
        chatContentView = FragmentViewFinder.findView(this, R.id.chat_content_view) as TextView?
    }

    fun setMessageWrapperInfo(messageWraperInfo: DialogChatItem) {
        this.messageWrapperInfo = messageWraperInfo
    }

    /**
     * The listener runs on every layout pass of the root view, so the height cap is applied again
     * after each relayout.
     */
    private fun addLayoutChangeListener(contentView: View?) {
        contentView?.let {
            it.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                adjustDialogHeight(
                    contentView,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }
    }

    private fun setClickListeners() {
        cancelButton?.setOnClickListener { onCancelClick(it) }
        confirmButton?.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * The preview is shown only when the nickname and the message text are both non-empty and
     * msgType is 1; otherwise it is hidden.
     */
    private fun updateUserInfo() {
        messageWrapperInfo?.let {
            if (it.userDisplayInfo?.nickName.isNullOrEmpty()
                || it.chatMsg?.msg.isNullOrEmpty()
                || it.chatMsg?.msgType != 1
            ) {
                userInfoView?.visibility = View.GONE
            } else {
                userInfoView?.visibility = View.VISIBLE

                avatarView?.setImageUrl(it.userDisplayInfo?.avatarUrl)
                nickNameView?.text = it.userDisplayInfo?.nickName.toString()
                chatContentView?.text = it.chatMsg?.msg
            }
        } ?: kotlin.run {
            userInfoView?.visibility = View.GONE
        }
    }

    private fun initReasonSpinner() {

        val reportTypeList = ServiceManager.getService(AppComponent::class.java).getAppConfig().getReportTypeList()
        // The list is replaced with a fresh one filled from the config. An empty config leaves the
        // spinner empty, and submit then shows the reason-empty toast.
        reportTypes.clear()
        this.reportTypes = mutableListOf()
        if (reportTypeList.size > 0) {
            reportTypes.addAll(reportTypeList)
        }

        reasonAdapter = ArrayAdapter<String>(
            context!!,
            R.layout.im_report_spinner_item,
            reportTypes
        ).apply {
            setDropDownViewResource(R.layout.im_report_spinner_dropdown_item)
        }
        reasonSpinner?.adapter = reasonAdapter
        // The dropdown opens 41dp down and 4dp across from the spinner.
        reasonSpinner?.dropDownVerticalOffset = DensityUtil.dp2px(getContext(), 41f)
        reasonSpinner?.dropDownHorizontalOffset = DensityUtil.dp2px(getContext(), 4f)

        updateUserInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is centered at a fixed 280dp width with wrap-content height. The transparent
        // window background leaves only the layout's own background visible.
        dialog!!.window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = DensityUtil.dp2px(this@ReportDialogFragment.context, 280f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // view is the root returned by onCreateView, and it is null only if that returned null.
        addLayoutChangeListener(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating with a null parent means the root's own layout params are not applied; the
        // window attributes set in onActivityCreated decide the size instead.
        return inflater.inflate(R.layout.im_dialog_report, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        initReasonSpinner()
        setClickListeners()
    }

    companion object {
        private const val TAG = "ReportDialogFragment"
    }
}
