/*
 * Renders a shared community post inside a chat bubble, with its author, title, text and comment
 * count. It also shows up to three image thumbnails and a count of any extra images. bind stores
 * the post and its chat message and sets every view from them. After that, a tap opens the post
 * detail through IDynamicService, passing the stored post ids, the post's H5 URL, and the chat
 * message's sequence number and conversation id. It then sends a click report with the current
 * group's community and chat-room ids.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import click.setClickListener800
import com.talmero.pcgo.dynamic.IDynamicService
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.CustomSolraFenMessage
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.talmero.pcgo.im.databinding.ImChatSolraFenViewBinding
import com.talmero.pcgo.dywidgets.R as DyWidgetsR
import com.talmero.pcgo.modules_api.R as ModulesR
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.im4.GroupService
import app.image.ImageLoader
import app.dynamic.compose.DynamicJumpType
import app.report.ReportHub
import app.report.ReportParams
import transform.RoundedCornersTransform
import display.DensityUtil
import pelbevio.nano.WebExt

class ChatSolraFenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImChatSolraFenViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only bind sets these fields, and the click handler reads them. Before bind they are null,
     * and a tap does nothing.
     */
    private var shareMessage: CustomSolraFenMessage? = null
    private var chatMessage: MessageChat<*>? = null

    init {
        binding.root.setClickListener800 {
            shareMessage?.dynamicID?.let {
                val onlyTag = WebExt.DynamicOnlyTag().apply {
                    dynamicOwnerId = it.dynamicOwnerId
                    eventId = it.eventId
                    eventType = it.eventType
                }

                val dynamicService = ServiceManager.getService(IDynamicService::class.java)
                // Missing values fall back to an empty URL, sequence 0 and an empty conversation
                // id, and the jump still happens.
                dynamicService.jumpToCommunityDynamicDetail(onlyTag, DynamicJumpType.IM_CHAT.label, shareMessage?.actH5Url ?: "", chatMessage?.message?.seq ?: 0L, chatMessage?.conversationId ?: "")

                reportShareItemClick()
            }
        }
    }

    private fun reportShareItemClick() {
        // The current group is looked up when the click happens. With no current group, both ids
        // are reported as 0.
        val chatRoomId = ServiceManager.getService(GroupService::class.java).groupModule.getCurrentGroup()?.getChatRoomId() ?: 0L
        val communityId = ServiceManager.getService(GroupService::class.java).groupModule.getCurrentGroup()?.getCommunityId() ?: 0
        val reportParams = ReportParams("chat_post_share_item_click")
        reportParams.putParam("community_id", "$communityId")
        reportParams.putParam("chat_room_id", "$chatRoomId")
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
    }

    fun bind(data: CustomSolraFenMessage, msg: MessageChat<*>) {
        shareMessage = data
        chatMessage = msg
        // The comment icon and count are shown together, and only when commenting is allowed.
        binding.commentIcon.visibility = if (data.canComment) View.VISIBLE else View.GONE
        binding.tvCommentNum.visibility = if (data.canComment) View.VISIBLE else View.GONE
        // An owner id of 0 hides the author row.
        binding.ownerLayout.visibility = if (data.dynamicID.dynamicOwnerId != 0L) View.VISIBLE else View.GONE

        if (msg.isMeChat()) {
            binding.root.setBackgroundResource(ModulesR.drawable.chat_bubble_me_bg)
        } else {
            binding.root.setBackgroundResource(ModulesR.drawable.chat_bubble_other_bg)
        }

        binding.avatarView.setImageUrl(data.headIcon)
        binding.tvCommentNum.text = resources.getString(R.string.im_dynamic_comment_count, data.commentNum)
        binding.tvUserName.text = data.userName
        binding.tvTitle.text = data.title
        binding.tvContent.text = data.content

        // An empty title or content collapses its view, so the bubble keeps no blank line.
        binding.tvTitle.visibility = if (data.title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.visibility = if (data.content.isEmpty()) View.GONE else View.VISIBLE

        // One 10dp corner transform is shared by every image loaded below.
        val roundedCornersTransform = RoundedCornersTransform(DensityUtil.dp2px(BaseApp.getContext(), 10.0f), 0)
        // The image count picks the layout: none hides the image area, one uses the single large
        // image, and two or more use the grid.
        when (data.imgList?.size ?: 0) {
            0 -> {
                binding.imageLayout.visibility = View.GONE
            }

            1 -> {
                binding.imageLayout.visibility = View.VISIBLE
                binding.multiImageLayout.visibility = View.GONE
                binding.ivSingleImage.visibility = View.VISIBLE

                val picture = data.imgList!![0]
                // Converts 24dp and 128dp to pixels, rounding by adding 0.5 before truncating.
                val screenWidth = (BaseApp.gContext.resources.displayMetrics.density * 24 + 0.5f).toInt()
                val itemWidth = (BaseApp.gContext.resources.displayMetrics.density * 128 + 0.5f).toInt()

                // For example, at density 3 on a 1080-pixel-wide screen the values are 72 and 384,
                // leaving 1080 - 72 - 384 = 624 as the size limit for the image.
                val screenHeight = DensityUtil.getScreenWidth(context) - screenWidth - itemWidth

                binding.ivSingleImage.scaleType = ImageView.ScaleType.FIT_START

                binding.ivSingleImage.adjustViewBounds = true
                if (picture.w > 0 && picture.h > 0) {
                    // A wide image keeps its pixel width only when that width is more than 40
                    // below the limit, and otherwise fills the width. With a limit of 624, an
                    // image 500 wide stays 500, and one 600 wide gets MATCH_PARENT.
                    if (picture.w > picture.h) {
                        binding.ivSingleImage.layoutParams.width = if ((screenHeight - picture.w) > 40) picture.w else ViewGroup.LayoutParams.MATCH_PARENT
                        binding.ivSingleImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        // A tall or square image keeps its pixel height only when it is more than
                        // 40 below the limit, and otherwise is capped at the limit. A gap of
                        // exactly 40 counts as not fitting.
                        if ((screenHeight - picture.h > 40)) {
                            binding.ivSingleImage.layoutParams.height = picture.h
                            binding.ivSingleImage.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            binding.ivSingleImage.layoutParams.height = screenHeight

                            // 不设置宽度 图片可能会被挤扁
                            binding.ivSingleImage.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                } else {
                    // 不设置宽度 图片可能会被挤扁
                    binding.ivSingleImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Without valid dimensions, the image fills the width and takes its height
                    // from the loaded picture.
                    binding.ivSingleImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ImageLoader.load(context, picture.url, binding.ivSingleImage, DyWidgetsR.drawable.image_placeholder, roundedCornersTransform)
            }

            else -> {
                binding.imageLayout.visibility = View.VISIBLE
                binding.multiImageLayout.visibility = View.VISIBLE
                binding.ivSingleImage.visibility = View.GONE

                ImageLoader.load(context, data.imgList!![0].url, binding.ivImage1, DyWidgetsR.drawable.image_placeholder, roundedCornersTransform)

                ImageLoader.load(context, data.imgList!![1].url, binding.ivImage2, DyWidgetsR.drawable.image_placeholder, roundedCornersTransform)

                // With exactly two images, the third slot is hidden with INVISIBLE rather than
                // GONE, so it still holds its space in the row.
                if (data.imgList!!.size < 3) {
                    binding.image3Layout.visibility = View.INVISIBLE
                } else {
                    binding.image3Layout.visibility = View.VISIBLE

                    ImageLoader.load(context, data.imgList!![2].url, binding.ivImage3, DyWidgetsR.drawable.image_placeholder, roundedCornersTransform)

                    // With more than three images, the third slot shows a count overlay. For
                    // example, five images read "+ 2".
                    if (data.imgList!!.size == 3) {
                        binding.moreImageLayout.visibility = View.INVISIBLE
                    } else {
                        binding.moreImageLayout.visibility = View.VISIBLE
                        binding.tvMoreCount.text = "+ ${data.imgList!!.size - 3}"
                    }
                }
            }
        }
    }
}
