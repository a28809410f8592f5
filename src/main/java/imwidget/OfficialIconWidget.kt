/*
 * The official badge layer of a chat avatar (ImComposeAvatarView): an image at the bottom of the
 * avatar, shown when an icon is set and hidden for 0.
 */
package imwidget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import smartwidget.SmartWidget

class OfficialIconWidget : SmartWidget<ImageView>() {

    override fun createView(): ImageView {
        val view = ImageView(getContext())
        val size = getSize()
        view.layoutParams = FrameLayout.LayoutParams(
            if (size.width > 0) size.width.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (size.height > 0) size.height.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        view.visibility = View.GONE
        return view
    }

    /** Sizes the badge (dp; 0 takes the avatar's side). */
    fun moveTo(width: Float, height: Float) = setSize(width, height)

    /** Margins of the badge (dp). */
    fun quadTo(left: Float, top: Float, right: Float, bottom: Float) = setMargin(left, top, right, bottom)

    fun setIconRes(resId: Int) {
        val view = runCatching { getView() }.getOrNull() ?: return
        if (resId == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(resId)
            view.visibility = View.VISIBLE
        }
    }
}
