/*
 * A bottom comment bar for the dynamic detail page that switches between an idle layout and an
 * editing layout. The idle layout holds the operation area, share count and like view, and the
 * editing layout holds the input box and send button. showEditPanel and hideEditPanel flip the
 * editing flag and these views. setReplyData or setReplyAndFocus pick the reply target beforehand,
 * because showEditPanel reads replyTo for its hint and report. On send, the input is checked for
 * emptiness and length, then passed with both reply targets to the activity-scoped
 * DynamicDetailViewModel.
 */
package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickSupport
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.HomeCommentEditViewBinding
import com.talmero.pcgo.dynamic.detail.DynamicDetailViewModel
import app.report3.CommentReporter as DynamicEventReport
import keyboard.KeyboardUtils
import log.Logger
import ui.helper.ToastUtils
import app.util2.ActivityUtil2
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import app.ui.ViewModelUtils
import pelbevio.nano.Common
import pelbevio.nano.WebExt

class DynamicDetailEditView : ConstraintLayout {

 private val mBinding = HomeCommentEditViewBinding.inflate(LayoutInflater.from(context), this)
 /**
  * Set by showEditPanel and cleared by hideEditPanel. setReplyAndFocus and handleOutsideTouch read
  * it to decide whether to toggle the keyboard.
  */
 private var editing = false
 /**
  * floorReply and replyTo are passed unchanged to commentOrReply, and a non-null replyTo is what
  * makes commentType equal 1.
  */
 private var floorReply: Common.CommentAndReply? = null
 private var replyTo: Common.CommentAndReply? = null
 /**
  * Resolved on first use from the FragmentActivity that hosts this view, not during construction.
  */
 private val mViewModel: DynamicDetailViewModel by lazy {
  ViewModelUtils.getActivityViewModel(
   ActivityUtil2.getFragmentActivity(this@DynamicDetailEditView),
   DynamicDetailViewModel::class.java
  )
 }
 @JvmOverloads
 constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
  context,
  attributeSet,
  defStyle
 ) {
  // setupViews sets the idle state (reply name hidden, like view shown) before the listeners are
  // attached.
  setupViews()
  setupListeners()
 }

 private fun setupViews() {
  mBinding.editComment.showSoftInputOnFocus = true
  mBinding.replyNameTv.visibility = GONE
  mBinding.likeView.visibility = VISIBLE
  background = ResourceUtil.getDrawable(R.drawable.comment_edit_bg)
 }

 private fun setupListeners() {
  mBinding.editComment.addTextChangedListener(object : TextWatcher {
   override fun afterTextChanged(s: Editable?) {}
   override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
   ) {
   }

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    Logger.verbose(
     "HomeCommentEditView",
     "onTextChanged=${mBinding.editComment.text.isNotEmpty()}",
     119,
     "_DynamicDetailEditView.kt"
    )
    // The send button is enabled only while the box holds at least one character, whitespace
    // included, so the click handler checks for blank input again.
    mBinding.editEnter.isEnabled = mBinding.editComment.text.isNotEmpty()
   }

  })

  ClickSupport.setClickListener800(mBinding.editEnter) {
   val input = mBinding.editComment.text.toString()
   // Empty, newline-only and whitespace-only input all show the same empty-comment toast. For
   // example, "\n\n" is caught by the second check and " \t" by the third.
   if (input.isEmpty()) {
    ToastUtils.showText(ResourceUtil.getString(R.string.comment_empty_tips))
    return@setClickListener800
   }
   if (input.contains("\n") && input.replace("\n", "").isEmpty()) {
    ToastUtils.showText(ResourceUtil.getString(R.string.comment_empty_tips))
    return@setClickListener800
   }
   if (input.trim().isEmpty()) {
    ToastUtils.showText(ResourceUtil.getString(R.string.comment_empty_tips))
    return@setClickListener800
   }
   // Length counts UTF-16 chars, so 500 letters pass and 501 are rejected with a tip formatted
   // with 500.
   if (input.length > 500) {
    ToastUtils.showText(
     ResourceUtil.getString(
      R.string.comment_too_long_tips,
      500
     )
    )
    return@setClickListener800
   }
   Logger.info(
    "HomeCommentEditView",
    "click editEnter commentType=$commentType",
    151,
    "_DynamicDetailEditView.kt"
   )
   // The untrimmed input is sent, and commentType is worked out from replyTo at click time.
   mViewModel.commentOrReply(commentType, input, replyTo, floorReply)
  }
 }

 // 0: comment on the dynamic, 1: reply to a comment
 private val commentType: Int
  get() {
   return if (replyTo == null) {
    0
   } else {
    1
   }
  }

 fun buildReplyHint(userName: String?): String {
  return "${ResourceUtil.getString(R.string.reply_to_prefix)} $userName"
 }

 fun isEditing(): Boolean = editing

 // True when the target is an EditText and the touch lies above this panel
 fun isTouchAboveEditor(
  v: View?,
  event: MotionEvent
 ): Boolean {
  if (v != null && v is EditText) {
   val leftTop = intArrayOf(0, 0)
   getLocationOnScreen(leftTop)
   // rawY is screen-relative, like getLocationOnScreen, and this panel's top is used, not v's. For
   // example, a panel top at y=1600 and a rawY of 1200 returns true.
   return event.rawY <= leftTop[1]
  }
  return false
 }

 fun showEditPanel() {
  editing = true
  mBinding.operationLayout?.visibility = GONE
  setShareVisibility(false)
  mBinding.editEnter?.visibility = VISIBLE
  // The reply name is shown only when replyTo has a non-empty userName, since a null replyTo gives
  // a length of 0.
  mBinding.replyNameTv?.visibility = if ((replyTo?.userName?.length ?: 0) > 0) VISIBLE else GONE
  // With no replyTo, the hint becomes the prefix followed by "null", but the view stays hidden.
  mBinding.replyNameTv.text = buildReplyHint(replyTo?.userName)
  mBinding.editComment.requestFocus()
  // Reports a comment or a reply, depending on the reply target chosen before this call.
  if (commentType == 0) {
   DynamicEventReport.reportComment(mViewModel.dynamicUniTag?.eventType, mViewModel.from)
  } else {
   DynamicEventReport.reportReply(mViewModel.dynamicUniTag?.eventType, mViewModel.from)
  }
 }

 fun hideEditPanel() {
  mBinding.editComment.clearFocus()
  editing = false
  mBinding.replyNameTv.visibility = GONE
  setShareVisibility(true)
  mBinding.operationLayout?.visibility = VISIBLE
  mBinding.editEnter?.visibility = GONE
  // Clearing the text also disables the send button through the TextWatcher.
  mBinding.editComment.setText("")
 }

 fun setLikeState(isLike: Boolean) {
  mBinding.likeView.updateLike(isLike)
 }

 fun setReplyData(floorsUserCommentReply: Common.CommentAndReply?, replyCommentData: Common.CommentAndReply?) {
  floorReply = floorsUserCommentReply
  replyTo = replyCommentData
  // Unlike setReplyAndFocus, this clears any typed text and leaves the keyboard alone.
  mBinding.editComment.setText("")
 }

 fun setReplyAndFocus(floorsUserCommentReply: Common.CommentAndReply?, replyCommentData: Common.CommentAndReply?) {
  floorReply = floorsUserCommentReply
  replyTo = replyCommentData
  // The keyboard is toggled only when not already editing, so changing reply targets during an
  // edit does not toggle it again.
  if (!editing) {
   KeyboardUtils.toggleKeyboard(ActivityUtil2.getFragmentActivity(this@DynamicDetailEditView))
  }
 }

 fun setShareVisibility(show: Boolean) {
  mBinding.shareNum?.visibility = if (show) VISIBLE else GONE
 }

 fun handleOutsideTouch(event: MotionEvent): Boolean {
  val fragmentActivity = ActivityUtil2.getFragmentActivity(this@DynamicDetailEditView) ?: return false
  // Acts only while editing and when the touch is at or above the panel. It toggles the keyboard
  // and returns true so the caller can treat the event as handled.
  if (isTouchAboveEditor(mBinding.editComment, event) && editing) {
   KeyboardUtils.toggleKeyboard(fragmentActivity)
   return true
  }
  return false
 }

 fun clear() {
  mBinding.likeView.clear()
 }

 fun getShareTv(): View = mBinding.shareNum

 fun setEditPanelData(data: WebExt.UgcCommonModule?) {
  data ?: return
  // The comment count is compacted and padded like the like count, and the like view binds itself
  // from the same module.
  mBinding.commentNumTv.text = " ${NumberFormatter.formatCompactCount(data.commentNum)} "
  mBinding.likeView.bindData(data)
 }

 companion object
}
