package app.share2

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.util2.ActivityUtil2
import app.util2.ImageDownloadUtils
import com.dalvenix.core.app.BaseApp
import log.Logger
import java.io.File

/**
 * The photo viewer's download and share buttons: both first fetch the image into the share
 * folder (ImageDownloadUtils); download then copies it into the album, share hands it to the
 * system share sheet.
 */
class ShareHelper {

    fun download(url: String?) {
        ImageDownloadUtils.shareImage(url, { uri ->
            SocialShareUtil.saveImageToNotifyAlbum(uri, null)
        }, { code, msg ->
            Logger.warn(TAG, "download fail code=$code msg=$msg")
        })
    }

    fun share(url: String?) {
        ImageDownloadUtils.shareImage(url, { uri ->
            val activity = ActivityUtil2.getForegroundActivity() ?: return@shareImage
            val context = BaseApp.gContext
            val contentUri = if (uri.scheme == "content") uri
            else FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", File(uri.path!!))
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, contentUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(Intent.createChooser(intent, null))
        }, { code, msg ->
            Logger.warn(TAG, "share fail code=$code msg=$msg")
        })
    }

    companion object {
        private const val TAG = "ShareHelper"
    }
}
