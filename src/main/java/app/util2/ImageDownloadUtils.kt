/*
 * Turns an image URL into a local file Uri for sharing. If a file with that name is already in the
 * share directory, its Uri comes back at once. Otherwise shareImage calls downloadImage, which
 * shows a loading dialog and starts the image load. DownloadCallback closes the dialog on either
 * outcome, then passes on the drawable or the error. On success the bitmap is saved and its path
 * is returned. All dialog work is posted to the main thread and targets the current foreground
 * activity.
 */
package app.util2

import app.util2.ActivityUtil2

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.image.ImageLoader
import app.image.ImageTarget
import callback.ResultCallback
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import log.Logger
import util.FileUtils2

object ImageDownloadUtils {

    private fun dismissDialog() {
        ThreadUtil.runOnUiThread {
            Logger.info("ImageDownloadUtils", "dismissDownloadDialog", 142, "_ImageDownloadUtils.kt")
            LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
        }
    }

    /**
     * The dialog counts down from 30 * 1000 = 30000 milliseconds, and its text comes from a string
     * resource.
     */
    fun showDialog() {
        ThreadUtil.runOnUiThread {
            Logger.info("ImageDownloadUtils", "showDownloadDialog", 127, "_ImageDownloadUtils.kt")
            val bundle = Bundle()
            bundle.putString("common_loding_content", ResourceUtil.getString(R.string.F))
            bundle.putBoolean("common_loding_is_countdown", true)
            bundle.putLong("common_loding_countdown", (30 * 1000).toLong())
            LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
        }
    }

    /**
     * Every call opens the dialog and only DownloadCallback dismisses it, so the loader must
     * report success or error for the dialog to close.
     */
    private fun downloadImage(
        url: Any,
        successCallback: ((drawable: BitmapDrawable) -> Unit),
        failCallback: ((error: Int, msg: String?) -> Unit)
    ) {
        showDialog()
        val context: Application = BaseApp.getContext()
        ImageLoader.loadIntoTarget(
            context,
            url,
            ImageTarget(DownloadCallback(failCallback, successCallback))
        )
    }

    fun shareImage(
        url: String?,
        successCallback: (Uri) -> Unit,
        failCallback: ((error: Int, msg: String?) -> Unit)?
    ) {
        // An empty or null url fails at once with a toast and error code -1, without touching the
        // cache or the loader.
        if (TextUtils.isEmpty(url)) {
            Logger.info("ImageDownloadUtils", "shareImage fail context is null", 61, "_ImageDownloadUtils.kt")
            ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.a)
            failCallback?.invoke(-1, ResourceUtil.getString(com.talmero.pcgo.dywidgets.R.string.a))
            return
        }

        val context: Application = BaseApp.getContext()
        val preImgPath = ImagePathUtils.getShareDir(context)
        // The file name comes from the url through FileUtils2.getFileName and is joined to the
        // share directory; if that file exists, the download is skipped.
        val imgPath = preImgPath + FileUtils2.getFileName(url)
        val isExist = FileUtils2.exists(imgPath)
        Logger.info(
            "ImageDownloadUtils",
            "shareImage preImgPath $preImgPath \n" +
                    "imgPath $imgPath \n" +
                    "isExist $isExist",
            69,
            "_ImageDownloadUtils.kt"
        )

        if (isExist) {
            val imageUri = Uri.parse(imgPath)
            Logger.info("ImageDownloadUtils", "shareImage exist, imageUri=$imageUri", 73, "_ImageDownloadUtils.kt")
            successCallback.invoke(imageUri)
            return
        }

        // url is non-empty past the check above, so the !! cannot throw.
        downloadImage(
            url!!,
            {
                // The bitmap is written before success is reported, and the Uri handed back is
                // built from the same path it was written to.
                FileUtils2.saveBitmap(it.bitmap, preImgPath, FileUtils2.getFileName(url))
                val imageUri = Uri.parse(imgPath)
                successCallback.invoke(imageUri)
            },
            { error: Int, msg: String? ->
                failCallback?.invoke(error, msg)
            }
        )
    }

    /**
     * Bridges the image loader's result to the two lambdas; both paths dismiss the dialog before
     * doing anything else.
     */
    class DownloadCallback constructor(
        private val failCallback: (error: Int, msg: String?) -> Unit,
        private val successCallback: (drawable: BitmapDrawable) -> Unit
    ) : ResultCallback<Drawable> {
        override fun onSuccess(data: Drawable?) {
            dismissDialog()
            // A drawable that is not a BitmapDrawable, or that has no bitmap, shows a toast and is
            // reported through failCallback with error code -1.
            if (data !is BitmapDrawable || data.bitmap == null) {
                Logger.error("ImageDownloadUtils", "downLoadWithGlide onError, cause data !is GlideBitmapDrawable || data.bitmap == null", 111, "_ImageDownloadUtils.kt")
                ToastUtils.show(com.talmero.pcgo.dywidgets.R.string.a)
                failCallback.invoke(-1, ResourceUtil.getString(com.talmero.pcgo.dywidgets.R.string.a))
                return
            }
            Logger.info("ImageDownloadUtils", "downLoadWithGlide onSuccess", 118, "_ImageDownloadUtils.kt")
            successCallback.invoke(data)
        }

        /**
         * Load errors pass the loader's code and message straight to failCallback.
         */
        override fun onError(code: Int, msg: String?) {
            Logger.error("ImageDownloadUtils", "downLoadWithGlide onError, cause code:$code, msg:$msg", 103, "_ImageDownloadUtils.kt")
            dismissDialog()
            failCallback.invoke(code, msg)
        }
    }
}
