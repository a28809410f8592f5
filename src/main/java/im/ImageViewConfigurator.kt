package im

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** Sets up the full-screen chat image view: the whole image fits the screen at first, turned as its EXIF says. */
object ImageViewConfigurator {
    @JvmStatic
    fun configure(view: SubsamplingScaleImageView) {
        view.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        view.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
    }
}
