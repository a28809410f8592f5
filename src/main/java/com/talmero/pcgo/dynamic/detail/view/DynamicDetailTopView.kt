/*
 * Renders the header of a post's detail page. setDetailData is the entry point: from one UgcDetail
 * it sets the poster row, title, refined badge, gold count, matched-topic card and topic chips,
 * then calls addDetailView. addDetailView asks DynamicDetailFactory for a body renderer and puts
 * its view into contentLayout. The two create methods turn string or topic lists into chip views
 * for the tag containers. Sizes given in dp are converted to pixels with the app-wide display
 * density.
 */
package com.talmero.pcgo.dynamic.detail.view

import log.Logger
import transform.RoundedCornersTransform
import com.bumptech.glide.load.MultiTransformation
import ugc.view.DetailPostContent
import app.badge.TopicIconMapper
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.util2.ResourceUtil
import click.ClickSupport
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.talmero.pcgo.dynamic.R.drawable
import com.talmero.pcgo.dynamic.databinding.DynamicDetailTopViewBinding
import com.talmero.pcgo.modules_api.R.color
import com.talmero.pcgo.modules_api.R.dimen
import com.dalvenix.core.app.BaseApp
import dynamic.factory.DynamicDetailFactory
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pelbevio.nano.Common.TopicDetailModule
import pelbevio.nano.WebExt.UgcCommonModule
import pelbevio.nano.WebExt.UgcDetail

public final class DynamicDetailTopView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
  /**
   * Inflated in init with this view as the parent, so the child views exist before any setter
   * runs.
   */
  public val binding: DynamicDetailTopViewBinding

  /**
   * Holds the renderer from the most recent addDetailView call, or null when the factory returned
   * none for that data.
   */
  private var detailView: DetailPostContent? = null

  init {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    this.binding = DynamicDetailTopViewBinding.inflate(layoutInflater, this)
  }

  /**
   * Empties contentLayout on both branches, so calling this again replaces the body instead of
   * stacking a second one. The renderer's view is added before bindData runs.
   */
  public fun addDetailView(detailData: UgcDetail) {
    val impl: DetailPostContent? = DynamicDetailFactory.createDetailView(detailData, this.getContext())
    this.detailView = impl
    if (impl != null) {
      this.binding.contentLayout.removeAllViews()
      this.binding.contentLayout.visibility = View.VISIBLE
      val view: View = impl.createView(this.binding.contentLayout.getContext())
      this.binding.contentLayout.addView(view)
      impl.bindData(detailData)
    } else {
      this.binding.contentLayout.removeAllViews()
      this.binding.contentLayout.visibility = View.GONE
      Logger.error("DynamicDetailTopView", "addDetailView impl ==null", 190, "_DynamicDetailTopView.kt")
    }
  }

  /**
   * Returns an empty list for null or empty input. Each string becomes a "#"-prefixed TextView.
   * With density 2.0, the 8dp side padding is 8*2+0.5 = 16.5, which truncates to 16px, and the 3dp
   * vertical padding becomes 6px.
   */
  public fun createGameTagViews(gameTagList: List<String>?): List<View> {
    val tags: MutableList<View> = ArrayList()
    if (gameTagList != null && !gameTagList.isEmpty()) {
      val iterator: Iterator<String> = gameTagList.iterator()

      while (iterator.hasNext()) {
        val tagTv: TextView = TextView(this.getContext())
        tagTv.setText("#" + iterator.next())
        // dp values converted to px
        tagTv.setPadding(
          (8f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (3f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (8f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (3f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
        )
        tagTv.setBackgroundResource(drawable.dynamic_game_tag_bg)
        tagTv.setTextSize(12.0F)
        tagTv.setTextColor(ResourceUtil.getColor(color.tag_text))
        tags.add(tagTv)
      }
    }

    return tags
  }

  /**
   * Each topic becomes a padded FrameLayout holding one TextView, and only that TextView is
   * clickable. Returns an empty list for null or empty input.
   */
  public fun createTopicViews(topicData: List<TopicDetailModule>?): List<View> {
    val tags: MutableList<View> = ArrayList()
    if (topicData != null && !topicData.isEmpty()) {
      val iterator: Iterator<TopicDetailModule> = topicData.iterator()

      while (iterator.hasNext()) {
        val topic: TopicDetailModule = iterator.next()
        val tagLayout: FrameLayout = FrameLayout(this.getContext())
        // dp values converted to px
        tagLayout.setPadding(
          (6f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (3f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (6f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt(),
          (3f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt()
        )
        tagLayout.setBackgroundResource(drawable.dynamic_topic_tag_bg)
        val tagTv: TextView = TextView(this.getContext())
        // The lambda captures this topic, so each chip opens the topic screen with its own name
        // (empty when null), id and kind.
        ClickSupport.setClickListener800(tagTv) {
          ARouter.getInstance().build("/dynamic/DynamicTopicActivity")
            .withString("topic", topic.topicName ?: "")
            .withInt("topic_id", topic.ugcTopicId)
            .withInt("topic_type", topic.kind)
            .navigation()
        }
        tagTv.setCompoundDrawablePadding((2f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt())
        // The start icon is chosen from the topic's kind. Long names stay on one line and end in
        // an ellipsis.
        tagTv.setCompoundDrawablesRelativeWithIntrinsicBounds(TopicIconMapper.getIcon(topic.kind), 0, 0, 0)
        tagTv.setText(topic.topicName)
        tagTv.setTextSize(11.0F)
        tagTv.setMaxLines(1)
        tagTv.setEllipsize(TextUtils.TruncateAt.END)
        tagTv.setTextColor(ResourceUtil.getColor(color.tag_text))
        tagTv.setGravity(Gravity.CENTER_VERTICAL)
        tagLayout.addView(tagTv)
        tags.add(tagLayout)
      }
    }

    return tags
  }

  /**
   * Null data only logs a warning, so whatever an earlier call displayed stays on screen.
   */
  public fun setDetailData(detailData: UgcDetail?, showPoster: Boolean) {
    if (detailData == null) {
      Logger.warn("DynamicDetailTopView", "setDetailData data==null", 124, "_DynamicDetailTopView.kt")
    } else {
      val commonModule: UgcCommonModule? = detailData.commonModule
      // && binds tighter than ||, so the poster row is hidden when showPoster is false, or when
      // commonModule exists and its uid is 0. A null commonModule with showPoster true still shows
      // the row.
      if (commonModule != null && commonModule.uid == 0L || !showPoster) {
        this.binding.userView.visibility = View.GONE
      } else {
        this.binding.userView.visibility = View.VISIBLE
        this.binding.userView.bindUgcDetail(detailData)
      }

      val title: CharSequence? = detailData.commonModule?.title
      // A null or zero-length title hides titleTv. The text is still set to "" in that case.
      val hideTitle: Boolean = title == null || title.length == 0

      this.binding.titleTv.visibility = if (hideTitle) View.GONE else View.VISIBLE
      this.binding.titleTv.setText(detailData.commonModule?.title ?: "")

      val goldNum: Int = detailData.commonModule?.goldNum ?: 0
      val isQuintessence: Boolean = detailData.commonModule?.isQuintessence ?: false

      this.binding.refinedLayout.visibility = if (isQuintessence) View.VISIBLE else View.GONE
      // The count is hidden for zero or negative values, but its text is set regardless.
      if (goldNum > 0) {
        this.binding.goldNumTv.visibility = View.VISIBLE
      } else {
        this.binding.goldNumTv.visibility = View.GONE
      }

      this.binding.goldNumTv.setText(goldNum.toString())
      // The listener is attached even when refinedLayout is hidden.
      ClickSupport.setClickListener800(this.binding.refinedLayout) {
        val uniqueTag = detailData.uniqueTag
        // event type 11 carries the event id shown in the dialog
        val eventId: Long? = if (uniqueTag != null && uniqueTag.eventType == 11) uniqueTag.eventId else 0L
        DynamicRefinedDialog.showDialog(detailData.commonModule.quintessenceIntroduceUrl, eventId)
      }
      // Must run after titleTv and refinedLayout get their visibility. The group is hidden only
      // when both are not VISIBLE.
      this.binding.titleGroup.visibility =
        if (this.binding.titleTv.visibility != View.VISIBLE && this.binding.refinedLayout.visibility != View.VISIBLE)
          View.GONE
        else
          View.VISIBLE

      val matchTopic: TopicDetailModule? = detailData.matchTopic
      // The card needs a non-null topic with a non-zero id. Otherwise the whole card is hidden and
      // no click listener is added for it.
      if (matchTopic != null && matchTopic.ugcTopicId != 0) {
        ClickSupport.setClickListener800(this.binding.matchTopicTv) {
          // Reads matchTopic again from detailData at click time and passes an empty deep link
          // when it is missing.
          RouterHelper.jumpRouter(detailData.matchTopic?.deepLink ?: "", this.getContext(), null)
        }
        this.binding.matchTopicLayout.visibility = View.VISIBLE
        this.binding.matchTopicNameTv.setText(matchTopic.topicName ?: "")

        // Glide's MultiTransformation applies these in order, so the corner rounding runs after
        // CenterCrop.
        val transformation = MultiTransformation(
          CenterCrop(),
          RoundedCornersTransform(ResourceUtil.getDimension(dimen.topic_icon_radius).toInt(), 0)
        )
        // A null icon URL is passed to the loader as an empty string.
        ImageLoader.loadWithTransforms(
          this.getContext(),
          matchTopic.icon ?: "",
          this.binding.matchTopicIconIv,
          transformation = transformation
        )
        this.binding.gameTagsView.addTags(this.createGameTagViews(matchTopic.gameTag?.toList()), true)

        // kind 2 shows the activity description instead of game tags
        val isActivityTopic: Boolean = matchTopic.kind == 2

        // For kind 2, actDescTv shows actDesc (or "") and the game tags are hidden. Every other
        // kind shows the game tags and hides the description.
        if (isActivityTopic) {
          this.binding.gameTagsView.visibility = View.GONE
          this.binding.actDescTv.visibility = View.VISIBLE
          this.binding.actDescTv.setText(matchTopic.actDesc ?: "")
        } else {
          this.binding.gameTagsView.visibility = View.VISIBLE
          this.binding.gameTagsView.addTags(this.createGameTagViews(matchTopic.gameTag?.toList()), true)
          this.binding.actDescTv.visibility = View.GONE
        }
      } else {
        this.binding.matchTopicLayout.visibility = View.GONE
      }

      // The topic tag row is shown only when at least one chip was built, with a 6dp gap between
      // chips (12px at density 2.0).
      val topicViews: List<View> = this.createTopicViews(detailData.commonModule?.topics?.toList())
      if (!topicViews.isEmpty()) {
        this.binding.topicTagsView.visibility = View.VISIBLE
        this.binding.topicTagsView
          .setHorizontalMargin((6f * BaseApp.gContext.getResources().getDisplayMetrics().density + 0.5f).toInt())
          .addTags(topicViews)
      } else {
        this.binding.topicTagsView.visibility = View.GONE
      }

      // The body is added last, after all header fields are set, and is rebuilt on every non-null
      // call.
      this.addDetailView(detailData)
    }
  }

  public companion object
}
