/*
 * Shows one career entry as a rounded cover image with a primary and a secondary level icon.
 * bindCareerInfo fills the views from a CareerInfo and makes the cover open the entry's deep link.
 * clearInfo hides the cover and the secondary icon and resets the primary icon to a default
 * drawable.
 */
package com.talmero.pcgo.user.userinfo.usercard

import log.Logger
import transform.RoundedCornersTransform
import app.image.ImageLoader
import app.navigation.RouterHelper
import career.icons.CareerIcons
import click.ClickSupport
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.CareerRectViewBinding
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Common.CareerInfo

class CareerRectView(context: Context, attr: AttributeSet?, defStyle: Int) : FrameLayout(context, attr, defStyle) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * Two-argument inflate with this as parent adds the layout's views under this FrameLayout, so
     * the binding's views exist as soon as construction finishes.
     */
    val binding = CareerRectViewBinding.inflate(LayoutInflater.from(context), this)


    fun bindCareerInfo(careerInfo: CareerInfo, dismissListener: (() -> Unit)?) {
        // The corner radius is 5 dp turned into pixels and rounded, using the app-wide context's
        // density: at density 2.0, 5*2+0.5 = 10.5 truncates to 10 px.
        ImageLoader.loadWithTransforms(
            context,
            careerInfo.coverImg,
            binding.ivCareerCover,
            transformation = RoundedCornersTransform((5 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), 0)
        )
        binding.ivLevelIconPrimary.setImageResource(CareerIcons.levelIconPrimary(careerInfo))
        binding.ivLevelIconSecondary.setImageResource(CareerIcons.levelIconSecondary(careerInfo))

        // On click it logs the deep link, routes with this view's context, and then calls
        // dismissListener so the host can close; a null listener skips that last step.
        ClickSupport.setClickListener800(binding.ivCareerCover) {
            Logger.info("CareerRectView", "click careerItem deepLink=${careerInfo.deepLink}")
            RouterHelper.jumpRouter(careerInfo.deepLink, context, null)
            dismissListener?.invoke()
        }
    }

    /**
     * The cover keeps its last click listener but is hidden, so it can't be tapped until it is
     * shown again.
     */
    fun clearInfo() {
        binding.ivCareerCover.isVisible = false
        binding.ivLevelIconSecondary.isVisible = false
        binding.ivLevelIconPrimary.setImageResource(R.drawable.career_level_icon_default)
    }
}
