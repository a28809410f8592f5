package preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.im.dialog.ImDialogManager
import com.talmero.pcgo.im.ui.image.ChatBigImageActivity

/**
 * Opens a chat image full screen over [activity]. An image that is a file of this device opens on the chat's
 * big-image screen ([ChatBigImageActivity], by its path). That screen has no download step, so a remote image
 * opens in the photo viewer ([ImDialogManager.showLargeImageDialog]: thumbnail first, download and share).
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
        ImDialogManager.showLargeImageDialog(activity, largeUrl, thumbUrl)
    }
}
