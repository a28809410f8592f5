/*
 * Plain avatar layer (no sex icon or frame) of the mini-game and web-game chairs.
 */
package app.room.widget

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.talmero.pcgo.common.ui.widget.AvatarView
import smartwidget.SmartWidget

class AvatarWithFrameWidget : SmartWidget<AvatarView>() {

    /**
     * When getView throws, this is null and the setters below do nothing.
     */
    val avatarView: AvatarView?
        get() = runCatching { getView() }.getOrNull()

    override fun createView(): AvatarView {
        val size = getSize()
        val view = AvatarView(getContext())
        // The float size is truncated to whole pixels (48.7 becomes 48), and the avatar is centred
        // in its parent.
        view.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.CENTER)
        // Hidden until setVisible(true).
        view.visibility = View.GONE
        return view
    }

    fun setVisible(visible: Boolean) {
        avatarView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setImageResource(resId: Int) {
        avatarView?.setImageResource(resId)
    }
}
