/*
 * Shows a comment author's avatar, name, relative time and like count, and animates the like icon.
 * bindData fills the views from a CommentAndReply and sends like and avatar clicks to the
 * CommentCallback. updateLike is called afterwards with the new like state. hasLike holds the
 * state that these calls and onAttachedToWindow share, so the static icon is set again when the
 * view is reattached. A liked update plays a one-loop SVGA animation whose end callback loads the
 * static liked drawable, while an unliked update first stops any running animation.
 */
package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickSupport
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.HomeCommentUserViewBinding
import com.dalvenix.core.service.ServiceManager
import comment.listener.CommentCallback
import app.image.ImageLoader
import app.image.loadSvga as loadSvgaImpl
import log.Logger
import app.report.ReportHub
import app.report.ReportParams
import app.dynamic.compose.SolraFenUtil
import app.svga.AnimEndAdapter
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.NumberFormatter
import app.util2.ResourceUtil
import pelbevio.nano.Common

class DynamicDetailCommentUserView : ConstraintLayout {
 private var hasLike = false
 private val binding = HomeCommentUserViewBinding.inflate(LayoutInflater.from(context), this)
 constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
 constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
  context,
  attrs,
  defStyleAttr
 )

 /**
  * Static drawables are loaded into the same view that plays the SVGA, so the unliked branch stops
  * any running animation before loading the unliked drawable.
  */
 private fun setLikeIcon(isLike: Boolean) {
  if (isLike) {
   ImageLoader.loadWithTransformations(
    context, R.drawable.ic_comment_liked, binding.likeIcon
   )
  } else {
   stopLikeAnimation()
   ImageLoader.loadWithTransformations(
    context, R.drawable.ic_comment_like, binding.likeIcon
   )
  }
 }

 fun stopLikeAnimation() {
  // Acts only when isAnimating reports true. Otherwise the view is left as it is.
  if (binding.likeIcon.isAnimating) {
   binding.likeIcon.stopAnimation()
  }
 }

 /**
  * Sets the icon again from hasLike, which bindData and updateLike keep current, whenever the view
  * is attached.
  */
 override fun onAttachedToWindow() {
  super.onAttachedToWindow()
  setLikeIcon(hasLike)
 }

 fun playLikeAnimation() {
  val svgaView = binding.likeIcon
  // Does nothing while isAnimating is true, so repeated calls don't reload or restart the animation.
  if (svgaView.isAnimating) return
  // Plays a single loop, after which onFinished puts the static liked drawable in place of the
  // animation.
  svgaView.setLoops(1)
  svgaView.setCallback(object : AnimEndAdapter() {
   override fun onFinished() {
    Logger.info(
     "DynamicDetailCommentUserView",
     "animation end hashCode=${this@DynamicDetailCommentUserView.hashCode()}",
     117,
     "_DynamicDetailCommentUserView.kt"
    )
    setLikeIcon(true)
   }
  })
  svgaView.loadSvgaImpl("icon_like.svga", true)
 }

 fun updateLike(likeNum: Int, isLike: Boolean) {
  // Stored first so that a later onAttachedToWindow shows this state.
  hasLike = isLike
  showLikeCount(likeNum, isLike)
  if (isLike) {
   playLikeAnimation()
  } else {
   setLikeIcon(false)
  }
 }

 fun bindData(itemData: Common.CommentAndReply?, listener: CommentCallback?) {
  if (itemData == null) return
  Logger.debug(
   "DynamicDetailCommentUserView",
   "setCommentItemData itemData=$itemData",
   56,
   "_DynamicDetailCommentUserView.kt"
  )
  hasLike = itemData.isLike
  binding.avatarView.setImageUrl(itemData.icon)
  binding.userNameView.setData(
   UserNameViewData(
    userName = SolraFenUtil.buildPosterTips(itemData.userName, itemData.isPoster).toString(),
    stampInfo = itemData.stamp,
    fromType = SourceType.FROM_DYNAMIC_DETAIL,
    userVerify = itemData.userVerify.toList()
   )
  )
  binding.timeTv.text = SolraFenUtil.formatRelativeTime(itemData.time)
  showLikeCount(itemData.likeNum, itemData.isLike)
  ClickSupport.setClickListener800(binding.likeLayout) {
   // The click is reported only when the bound item is not yet liked. The listener is then asked
   // for the opposite of itemData.isLike, which is read from the bound item, not from hasLike.
   if (!itemData.isLike) {
    ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(ReportParams("comment_like_click").also { reportParams ->
     reportParams.putParam(
      "user_id", itemData.userId.toString()
     )
    })
   }
   listener?.onLikeClick(itemData.msgId, !itemData.isLike)
  }
  setLikeIcon(itemData.isLike)
  ClickSupport.setClickListener800(binding.avatarView) {
   listener?.onUserClick(itemData.userId)
  }
 }

 fun showLikeCount(likeNum: Int, isLike: Boolean) {
  // NumberFormatter compacts the count, and a space is added on each side.
  binding.likeNumTv.text = " ${NumberFormatter.formatCompactCount(likeNum.toLong())} "
  binding.likeNumTv.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.like_num_color))
 }

 companion object
}
