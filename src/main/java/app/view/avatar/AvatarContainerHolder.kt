/*
 * Builds a FrameLayout, sized from getSize(), that stacks an AvatarView under a full-size
 * SVGAImageView. Setters load an avatar image and an SVGA animation into those views. Both views
 * are created only in createView, so the setters do nothing before it runs, and requireAvatarView
 * throws.
 */
package app.view.avatar

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.loadSvga as loadSvgaImpl
import smartwidget.SmartWidget as BaseViewProvider
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.AvatarView
import com.opensource.svgaplayer.SVGAImageView

/**
 * AvatarContainerHolder
 * 容器内包含 AvatarView 与 SVGAImageView
 * */
class AvatarContainerHolder : BaseViewProvider<FrameLayout>() {
    private var avatarView: AvatarView? = null
    private var svgaView: SVGAImageView? = null

    fun addAvatarView(contentView: FrameLayout) {
        val avatarView = AvatarView(getContext())
        avatarView.setImageResource(R.drawable.avatar_placeholder)
        val size = getSize()
        val width: Int
        val height: Int
        // Example: a 100 by 80 container gives a 70 by 56 avatar (70.86 and 56.688, truncated). If
        // either side is zero or less, the avatar is laid out at 0 by 0.
        if (size.width > 0 && size.height > 0) {
            // 头像的宽和高 为容器的宽和高的 70.86%
            width =
                (size.width * (70.86f / 100)).toInt()
            height =
                (size.height * (70.86f / 100)).toInt()
        } else {
            width = 0
            height = 0
        }
        val layoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(width, height)
        // Centred gravity leaves an even margin of the container around the smaller avatar.
        layoutParams.gravity = Gravity.CENTER
        avatarView.setLayoutParams(layoutParams)
        this.avatarView = avatarView
        contentView.addView(avatarView)
    }

    fun addSvgaView(contentView: FrameLayout) {
        val svgaImageView = SVGAImageView(getContext())
        svgaImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        svgaImageView.loops = 0
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        svgaImageView.setLayoutParams(lp)
        svgaView = svgaImageView
        contentView.addView(svgaImageView)
    }

    /**
     * The container takes getSize() directly, truncated to whole pixels, and is centred in its
     * parent.
     */
    override fun createView(): FrameLayout {
        val layout = FrameLayout(getContext())
        val size = getSize()
        val layoutParams = FrameLayout.LayoutParams(
            size.width.toInt(),
            size.height.toInt()
        )
        layoutParams.gravity = Gravity.CENTER
        layout.layoutParams = layoutParams
        // The avatar is added first and the SVGA view second, so the animation draws over the
        // avatar.
        addAvatarView(layout)
        addSvgaView(layout)
        return layout
    }

    fun setAvatarUrl(url: String?) {
        avatarView?.setImageUrl(url)
    }

    fun setSvgaUrl(url: String?) {
        // A null or empty url hides the SVGA view, but a load is still requested, with null passed
        // on as an empty string.
        svgaView?.visibility =
            if (url != null && url.isNotEmpty()) View.VISIBLE else View.GONE
        svgaView?.let { it.loadSvgaImpl(url ?: "", true, 0, false, 0) }
    }

    /**
     * Throws if called before createView has made the avatar view.
     */
    fun requireAvatarView() = avatarView!!

    /** requireAvatarView under the name the chat rows call. */
    fun getAvatarView(): AvatarView = requireAvatarView()
}
