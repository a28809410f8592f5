package preview

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talmero.pcgo.im.ui.image.ChatBigImageActivity

/**
 * Opens a chat image full screen over [activity]. An image that is a file of this device opens on the chat's
 * big-image screen ([ChatBigImageActivity], by its path). That screen has no download step, so a remote image
 * shows here instead: the thumbnail at once as the placeholder, the large image when loaded. A tap closes it.
 */
object ImagePreviewLauncher {

    @JvmStatic
    fun launch(activity: Activity?, largeUrl: String?, thumbUrl: String?) {
        if (activity == null || activity.isFinishing || largeUrl.isNullOrEmpty()) return
        val uri = Uri.parse(largeUrl)
        if (uri.scheme == null || uri.scheme == "file") {
            activity.startActivity(Intent(activity, ChatBigImageActivity::class.java)
                .putExtra("path", uri.path).putExtra("model", ChatBigImageActivity.MODEL_PATH))
            return
        }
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
