/*
 * Page loader of the room's floating activity banner: each page is an image of one room activity
 * (RoomActivityInfo.icon), filling the page.
 */
package floatactivity

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageLoader
import com.youth.banner.loader.ImageLoaderInterface
import pelbevio.nano.RoomExt.RoomActivityInfo

class BannerImageLoader : ImageLoaderInterface<FrameLayout> {

    override fun createBannerView(context: Context): FrameLayout {
        val layout = FrameLayout(context)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        layout.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }

    override fun displayBanner(context: Context?, path: Any?, view: FrameLayout?) {
        // Any other item type is ignored.
        val info = path as? RoomActivityInfo ?: return
        val image = view?.getChildAt(0) as? ImageView ?: return
        ImageLoader.loadSimple(context, info.icon, image)
    }
}
