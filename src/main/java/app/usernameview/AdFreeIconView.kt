/*
 * Shows a fixed ad-free icon next to a user name when a flag bit from the bound data is set, and
 * hides it otherwise. The ImageView comes from the base class, starts hidden and adjusts its
 * bounds. bindData alone sets visibility and the image; nothing is loaded remotely. The icon is 15
 * by 15 dp with a 3 dp start margin.
 */
package app.usernameview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.user.flag.UserFlagUtil
import app.user.model.UserNameViewData
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import log.Logger

class AdFreeIconView : ImageViewWidget() {
    override fun createView(userNameViewData: UserNameViewData?,context: Context): View? {
        return createImageView(userNameViewData,context)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return (super.createLayoutParams() as ViewGroup.MarginLayoutParams).apply {
            width = DensityUtil.dp2px(BaseApp.getContext(), 15f)
            height = DensityUtil.dp2px(BaseApp.getContext(), 15f)
            marginStart = DensityUtil.dp2px(BaseApp.getContext(), 3f)
        }
    }

    override fun bindData(userNameViewData: UserNameViewData?) {
        super.bindData(userNameViewData)
        val imageView = getView() ?: return
        // Missing data or missing flagBits count as 0.
        val flags = userNameViewData?.flagBits?:0L

        // Whether to show the icon rests only on UserFlagUtil.isBitTwoSet for these flags.
        val showAdFree = UserFlagUtil.isBitTwoSet(flags)
        Logger.debug(
            "refreshViewAndData",
            "flags=${userNameViewData?.flagBits} showAdFree=$showAdFree",
            38,
            "_FreeAdvIconDecorateWidget.kt"
        )
        if (!showAdFree) {
            imageView.visibility = View.GONE
            return
        }
        // The drawable is set locally from resources on every bind that shows the icon.
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(R.drawable.K)
    }

    override fun createImageView(userNameViewData: UserNameViewData?,context: Context): ImageView? {
        val imageView = super.createImageView(userNameViewData,context) ?: return null
        imageView.apply {
            adjustViewBounds = true
        }
        return imageView
    }
}
