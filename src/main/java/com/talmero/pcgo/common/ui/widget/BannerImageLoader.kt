/*
 * Builds the banner page views for the banner library and fills them with images. createBannerView
 * makes a FrameLayout holding one full-size image view tagged with the library's banner_image_view
 * id; it picks a RoundedRectangleImageView when radius is above zero and a plain ImageView
 * otherwise. displayBanner later finds that view by the same id and loads the item's URL into it,
 * so the id set in addImageView is the only link between the two calls.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talmero.pcgo.modules_api.R
import com.youth.banner.R as BannerR
import com.youth.banner.loader.ImageLoaderInterface
import display.DensityUtil
import app.widget.drawable.RoundedCornerDrawable
import app.image.ImageLoader
import pelbevio.nano.Common

/**
 * Banner图片加载器
 */
class BannerImageLoader(private val radius: Int) : ImageLoaderInterface<FrameLayout> {

    /**
     * radius is in dp: with radius 8, all four radii entries and setRadius get the same dp2px(8)
     * pixel value.
     */
    override fun createBannerView(context: Context): FrameLayout {
        val layout = FrameLayout(context)
        if (radius > 0) {
            val view = RoundedRectangleImageView(context)
            val radii = intArrayOf(DensityUtil.dp2px(context, radius.toFloat()), DensityUtil.dp2px(context, radius.toFloat()), DensityUtil.dp2px(context, radius.toFloat()), DensityUtil.dp2px(context, radius.toFloat()))
            view.setRadius(DensityUtil.dp2px(context, radius.toFloat()))
            view.setImageDrawable(RoundedCornerDrawable.create(radii))
            addImageView(view, layout)
        } else {
            val view = ImageView(context)
            view.setImageDrawable(RoundedCornerDrawable.create(null))
            addImageView(view, layout)
        }
        return layout
    }

    override fun displayBanner(context: Context?, path: Any?, frameLayout: FrameLayout?) {
        // Any path other than a Common.BannerDataItem leaves the view as it is.
        if (path is Common.BannerDataItem) {
            val view = frameLayout?.findViewById<ImageView>(BannerR.id.banner_image_view)
            ImageLoader.loadWithTransformations(context, path.bannerImageUrl, view, R.drawable.banner_placeholder, R.drawable.banner_placeholder)
        }
    }

    private fun addImageView(imageView: ImageView, frameLayout: FrameLayout) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.id = BannerR.id.banner_image_view
        // A view can have only one parent, so addView would throw if the view were still attached
        // elsewhere.
        removeFromParent(imageView)
        frameLayout.addView(imageView)
        // This must run after addView: a new view has no layout params until addView assigns
        // defaults, and before that matchParent would change nothing.
        matchParent(imageView)
    }

    private fun matchParent(imageView: ImageView?) {
        val layoutParams = imageView?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        imageView?.layoutParams = layoutParams
    }

    private fun removeFromParent(view: View?) {
        if (view == null) {
            return
        }
        if (view.parent != null) {
            val parent: FrameLayout = view.parent as FrameLayout
            parent.removeView(view)
        }
    }
}
