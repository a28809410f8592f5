/*
 * Supplies one AvatarView that fills its parent and starts on the placeholder image. The numbered
 * setters forward each call to the view from getView().
 */
package app.view.avatar

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.AvatarView
import smartwidget.SmartWidget as BaseViewProvider

/**
 * The setters act on the view that createView builds.
 */
class AvatarViewHolder : BaseViewProvider<AvatarView>() {
    override fun createView(): AvatarView {
        val avatarView = AvatarView(getContext())
        // The placeholder shows until an image resource or url is set.
        avatarView.setImageResource(R.drawable.avatar_placeholder)
        avatarView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return avatarView
    }

    fun setImageResource2(drawableId: Int) {
        getView().setImageResource(drawableId)
    }

    fun setImageUrl2(data: String?) {
        getView().setImageUrl(data)
    }

    fun setBorderColor2(@ColorInt borderColor: Int) {
        getView().setBorderColor(borderColor)
    }

    fun setBorderWidth2(borderWidth: Int) {
        getView().setBorderWidth(borderWidth)
    }
}
