/*
 * Renders a post's text and images inside a vertical LinearLayout that serves as a
 * DetailPostContent. bindData reads the post's common module, shows or hides the text, and then
 * picks an image layout by image count: one scaled image, a grid of rows of three square
 * thumbnails, or nothing. The layout is inflated when the view is constructed, and createView
 * hands back its root, so bindData can be called at any point after construction. Tapping an image
 * opens the image previewer of IDynamicService with the image's index and its visible screen
 * bounds.
 */
package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import click.ClickSupport
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.talmero.pcgo.dynamic.IDynamicService
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.dynamic.databinding.DynamicDetailPostViewBinding
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import transform.RoundedCornersTransform
import app.image.ImageLoader
import ugc.view.DetailPostContent
import com.bumptech.glide.load.MultiTransformation
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import pelbevio.nano.WebExt.UgcDetail
import pelbevio.nano.WebExt.UgcImgModule

/**
 * @Description：动态详情帖子内容
 */
class DynamicDetailPostView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), DetailPostContent {

    /**
     * Built at construction with this view as the parent, so every later call works on views that
     * already exist.
     */
    private val binding = DynamicDetailPostViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
    }

    private fun getHorizontalLayout() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebuilds the grid from scratch on each call, so binding again never stacks old thumbnails.
     * Images fill rows of three: with 5 images, row one is added at index 2, and the last row
     * (indices 3 and 4) is added at index 4.
     */
    private fun setMultiImage(imgModuleList: List<UgcImgModule>?) {
        binding.llMultiImage.removeAllViews()

        if (imgModuleList.isNullOrEmpty()) return

        var horizontalLayout = getHorizontalLayout()
        //设置间距为15dp
        val margin = (BaseApp.gContext.resources.displayMetrics.density * 15 + 0.5f).toInt()
        //屏宽减去左右边距和两个图片间隔后三等分，即为每张图的宽高
        val imgDimOffset = ResourceUtil.getDimension(R.dimen.image_gap).toInt() * 2
        // Side length of each square thumbnail: the screen width minus the 15dp margin on each
        // side and the two gaps, split three ways. For example, at 1080px and density 3 with a
        // 24px offset: (1080 - 90 - 24) / 3 = 322px.
        val lp = (ScreenUtils.getScreenWidth() - margin * 2 - imgDimOffset) / 3
        imgModuleList.forEachIndexed { index, ugcImgModule ->
            ImageView(context).apply {

                // Corner radius of 8dp, passed to RoundedCornersTransform after the center crop.
                val margin2 = (BaseApp.gContext.resources.displayMetrics.density * 8 + 0.5f).toInt()
                LayoutParams(lp, lp).apply {
                    //每行第一个不设置左间距
                    if (index % 3 != 0) {
                        // The offset holds two gaps, so half of it is one gap between neighbouring
                        // thumbnails.
                        marginStart = imgDimOffset / 2
                    }
                    //第一行不设置上部间距
                    if (index >= 3) {
                        // Rows after the first are spaced by the 15dp margin, not by the image
                        // gap.
                        topMargin = margin
                    }
                }.also { params ->
                    val requestOptions = MultiTransformation(CenterCrop(), RoundedCornersTransform(margin2, 0))
                    ImageLoader.loadWithTransforms(context, ugcImgModule.imgUrl, this, transformation = requestOptions)
                    horizontalLayout.addView(this, params)
                    // A row goes into the grid once it has three images, or when the last image
                    // lands in a partly filled row.
                    if ((index + 1) % 3 == 0) {
                        binding.llMultiImage.addView(horizontalLayout)
                        horizontalLayout = getHorizontalLayout()
                    } else if (index == imgModuleList.size - 1) {
                        binding.llMultiImage.addView(horizontalLayout)
                    }
                }
                // The click hands over every URL in the list along with this thumbnail's index, so
                // the previewer opens at the tapped image.
                ClickSupport.setClickListener800(this) {
                    val rect = Rect()
                    this.getGlobalVisibleRect(rect)
                    ServiceManager.getService(IDynamicService::class.java)
                        .previewImages(context, ArrayList(imgModuleList.map { it.imgUrl }), index, rect = rect)
                }
            }
        }
    }

    /**
     * The single image takes the screen width less 32dp, and its height keeps the source's aspect
     * ratio when both source dimensions are known.
     */
    private fun setSingleImage(imgModule: UgcImgModule?) {
        if (imgModule == null) return
        //设置左右间距 32dp

        binding.singleImageContainer.run {
            // Clips the container's children to the container's outline, so the image follows the
            // background's shape.
            clipToOutline = true
        }
        binding.root.run {
            clipToOutline = true
        }

        ScreenUtils.getScreenWidth().let {
            val margin = (BaseApp.gContext.resources.displayMetrics.density * 32 + 0.5f).toInt()
            // For example, at 1080px and density 3 the margin is 96px, so the image is 984px wide.
            val imgWidth = it - margin

            // 按显示宽度等比缩放高度
            val scale = if (imgModule.width != 0) {
                imgWidth.toFloat() / imgModule.width
            } else {
                -1f
            }
            LayoutParams(imgWidth, LayoutParams.WRAP_CONTENT).also { params ->
                if (imgModule.height != 0 && scale != -1f) {
                    params.height = (imgModule.height * scale).toInt()
                }
                params.topMargin = (BaseApp.gContext.resources.displayMetrics.density * 13 + 0.5f).toInt()
                binding.singleImageContainer.layoutParams = params
            }

            // Unlike the grid, this call adds no crop or corner transform of its own.
            ImageLoader.loadTransformed(context, imgModule.imgUrl, binding.ivSingleImage)
            ClickSupport.setClickListener800(binding.ivSingleImage) {
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                ServiceManager.getService(IDynamicService::class.java)
                    .previewImages(context, arrayListOf(imgModule.imgUrl), 0, rect = rect)
            }
        }
    }

    override fun createView(context: Context): View {
        return binding.root
    }

    /**
     * Without a common module the method returns early, and whatever was shown before stays as it
     * was.
     */
    override fun bindData(data: UgcDetail) {
        if (data == null) return
        val commonModule = data.commonModule ?: return
        // Content that is null or empty counts as no text, and the text view is hidden.
        val hasContent = commonModule.content?.isNotEmpty() ?: false

        binding.tvContent.visibility = if (hasContent) View.VISIBLE else View.GONE

        // set content
        binding.tvContent.text = commonModule.content

        // set images
        val imgModuleList = commonModule.imgs ?: emptyArray()
        // A missing image array is treated as empty, so the third branch hides both image
        // containers.
        when {
            // 单图
            imgModuleList.size == 1 -> {
                binding.singleImageContainer.visibility = View.VISIBLE
                binding.llMultiImage.visibility = View.GONE
                setSingleImage(imgModuleList[0])
            }
            // 多图
            (imgModuleList?.size ?: 0) > 1 -> {
                binding.singleImageContainer.visibility = View.GONE
                binding.llMultiImage.visibility = View.VISIBLE
                setMultiImage(imgModuleList?.toList())
            }
            // 无图
            else -> {
                binding.singleImageContainer.visibility = View.GONE
                binding.llMultiImage.visibility = View.GONE
            }
        }
    }
}
