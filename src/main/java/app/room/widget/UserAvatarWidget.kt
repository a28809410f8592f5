/*
 * Avatar layer of a room avatar view: the round user icon (placeholder, url or resource), a small
 * sex icon at the bottom right, an SVGA frame over it, and a dimmed look while the user is offline.
 */
package app.room.widget

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.loadSvga
import com.opensource.svgaplayer.SVGAImageView
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.AvatarView
import smartwidget.SmartWidget

class UserAvatarWidget : SmartWidget<FrameLayout>() {
    private var avatar: AvatarView? = null
    private var sexIcon: ImageView? = null
    private var frameView: SVGAImageView? = null
    private var frameUrl = ""

    /** Null until the avatar view has started its widgets. */
    val avatarView: AvatarView?
        @JvmName("avatarViewOrNull") get() = avatar

    override fun createView(): FrameLayout {
        val size = getSize()
        val root = FrameLayout(getContext())
        root.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.CENTER)
        val icon = AvatarView(getContext())
        icon.setImageResource(com.talmero.pcgo.common.R.drawable.avatar_placeholder)
        root.addView(icon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val frame = SVGAImageView(getContext())
        root.addView(frame, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val sex = ImageView(getContext())
        val sexSize = (size.width / 4).toInt()
        root.addView(sex, FrameLayout.LayoutParams(sexSize, sexSize, Gravity.BOTTOM or Gravity.END))
        avatar = icon
        frameView = frame
        sexIcon = sex
        return root
    }

    fun getAvatarView(): AvatarView? = avatar

    fun setAvatarUrl(url: String?) {
        avatar?.setImageUrl(url)
    }

    fun setAvatarResource(resId: Int) {
        avatar?.setImageResource(resId)
    }

    /** 1 male, 2 female; any other value hides the icon. */
    fun setSexIcon(sex: Int) {
        val icon = sexIcon ?: return
        when (sex) {
            1 -> {
                icon.setImageResource(R.drawable.user_ic_sex_male)
                icon.visibility = ImageView.VISIBLE
            }
            2 -> {
                icon.setImageResource(R.drawable.user_ic_sex_female)
                icon.visibility = ImageView.VISIBLE
            }
            else -> icon.visibility = ImageView.GONE
        }
    }

    /** The avatar frame; an empty url removes it. */
    fun setSvgaUrl(url: String?) {
        frameUrl = url ?: ""
        val frame = frameView ?: return
        if (frameUrl.isEmpty()) {
            frame.setImageDrawable(null)
        } else {
            frame.loadSvga(frameUrl, true)
        }
    }

    /** Loads the frame again, e.g. after the view was recycled. */
    fun reloadImages() {
        val url = frameUrl
        frameView?.setImageDrawable(null)
        setSvgaUrl(url)
    }

    fun setOnlineState(isOnline: Boolean) {
        avatar?.alpha = if (isOnline) 1f else 0.4f
    }
}
