package preview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Opens a chat image full screen over [activity]: the thumbnail shows at once as the placeholder
 * and the large image replaces it when loaded. A tap closes the viewer.
 */
object ImagePreviewLauncher {

    @JvmStatic
    fun launch(activity: Activity?, largeUrl: String?, thumbUrl: String?) {
        if (activity == null || activity.isFinishing || largeUrl.isNullOrEmpty()) return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(activity)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var request = Glide.with(activity).load(largeUrl)
        if (!thumbUrl.isNullOrEmpty()) {
            request = request.thumbnail(Glide.with(activity).load(thumbUrl))
        }
        request.into(imageView)
        dialog.show()
    }
}
