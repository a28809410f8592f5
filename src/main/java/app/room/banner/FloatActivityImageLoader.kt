/*
 * Supplies banner pages for room activity items. Each page is inflated from a layout, and the
 * page's icon ImageView is filled with the activity's icon image.
 */
package app.room.banner

import log.Logger
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageLoader
import com.talmero.app.modules.room.R
import com.youth.banner.loader.ImageLoaderInterface
import pelbevio.nano.RoomExt.RoomActivityInfo

class FloatActivityImageLoader : ImageLoaderInterface<FrameLayout> {

    companion object {
        private const val TAG = "FloatActivityImageLoader"
    }

    /**
     * Loads the activity icon center-cropped and shows the common placeholder until the image
     * arrives.
     */
    fun showActivityView(context: Context, mIvIcon: ImageView, floatActivityBean: RoomActivityInfo) {
        Logger.i(TAG, "showActivityView : $floatActivityBean", 28, "_RoomFloatActivityImageLoader.kt")
        ImageLoader.loadWithTransformations(
            context = context,
            url = floatActivityBean.icon,
            imageView = mIvIcon,
            placeHolderRes = com.talmero.pcgo.common.R.drawable.common_placeholder,
            isCenterCrop = true,
            transformations = emptyArray(),
        )
    }

    override fun createBannerView(context: Context): FrameLayout {
        // Inflated without a parent, so the layout's root must be a FrameLayout or the cast
        // throws.
        val view = LayoutInflater.from(context).inflate(R.layout.room_float_activity_item,null)
        return view as FrameLayout
    }

    override fun displayBanner(context: Context?, path: Any?, frameLayout: FrameLayout?) {
        Logger.i(TAG, "displayBanner $path", 20, "_RoomFloatActivityImageLoader.kt")
        // Items that are not RoomActivityInfo are ignored, as are calls with a null context or
        // page, and the page is left as it was.
        if (path is RoomActivityInfo && frameLayout != null && context != null) {
            val mIvIcon = frameLayout.findViewById<ImageView>(R.id.iv_icon)
            showActivityView(context,mIvIcon,path)
        }
    }

}
