/*
 * Captures one frame of the game video, saves it in the cache directory, asks the server whether
 * screenshots are allowed, uploads the file and reports the outcome to a single caller-supplied
 * callback. An atomic flag turns away a second request while one is running, and a 5-second
 * timeout fails the attempt if no frame arrives. Every path ends in onSuccess or onFailed. Both
 * invoke and clear the callback and reset the flag, so a new screenshot can start.
 */
package game.screenshot2

import android.view.Gravity
import app.report.ReportHub
import app.rpc.UserExtCall
import app.util2.BitmapUtil
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import callback.LogUploader
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.dy.fenriria.render.VideoRenderMgr
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.upload.IUploadSvr as FeedbackProvider
import log.Logger
import device.DeviceInfo2
import pelbevio.nano.UserExt
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * 游戏截图封装类
 */
object GameKeyScreenshot {
    private const val TAG = "GameKeyScreenshot"

    /**
     * True from startScreenshot until onSuccess or onFailed; while it is set, new requests only
     * show a toast and return.
     */
    private val isScreenshotting = AtomicBoolean(false)
    /**
     * Cleared after being invoked, so a later onSuccess or onFailed call finds null and does not
     * invoke it again.
     */
    private var callback: ((isSuccess: Boolean, url: String?) -> Unit)? = null

    @JvmStatic
    fun startScreenshot(listener: (isSuccess: Boolean, url: String?) -> Unit) {
        if (isScreenshotting.get()) {
            Logger.w(TAG, "startScreenshot return, cause current is screenshotting", 43, "_GameKeyScreenshot.kt")
            ToastUtils.showToast(ResourceUtil.getString(R.string.t3), gravity = Gravity.BOTTOM)
            return
        }

        isScreenshotting.set(true)

        Logger.i(TAG, "startScreenshot", 52, "_GameKeyScreenshot.kt")
        callback = listener

        ServiceManager.getService(ReportHub::class.java).report("compass_report_screenshot")

        // Armed before the frame listener is registered. The frame handler removes it, so the
        // timeout fires when no frame is delivered within 5000 ms.
        ThreadUtil.postDelayed(timeoutRunnable, 5000L)

        val render = VideoRenderMgr.getInstance()
        render.addFrameListener({ bitmap ->
            ThreadUtil.removeCallbacks(1, timeoutRunnable)
            // A null frame fails at once with the generic capture error message.
            if (bitmap == null) {
                Logger.w(TAG, "startScreenshot return, cause bitmap == null", 62, "_GameKeyScreenshot.kt")
                onFailed(DataException(ResourceUtil.getString(R.string.r3)))
                return@addFrameListener
            }
            // Saving, the permission check and the upload run in a coroutine on the default
            // dispatcher, because awaitResponse suspends.
            GlobalScope.launch {
                // 保存在缓存目录下
                val cacheFileDir =
                    DeviceInfo2.getStorage().getDir(DeviceInfo2.StorageType.Cache).absolutePath
                val picAbsolutelyPath =
                    cacheFileDir + File.separator + "Screenshot_" + System.currentTimeMillis() + ".jpg"
                val picturePath =
                    BitmapUtil.saveBitmapAsPng(bitmap, cacheFileDir, picAbsolutelyPath)
                // A blank path from saveBitmapAsPng is treated as a failed save.
                if (picturePath.isBlank()) {
                    Logger.w(TAG, "startScreenshot return, cause picturePath is blank", 74, "_GameKeyScreenshot.kt")
                    onFailed(DataException(ResourceUtil.getString(R.string.r3)))
                    return@launch
                }
                val request = UserExt.CheckCanScreenShotReq()
                val checkCanScreenshotRet = UserExtCall.UserExtCheckCanScreenShotCall(request)
                    .awaitResponse()
                // Only a successful server check leads to the upload. Otherwise the server's error
                // goes to onFailed, which shows it as a toast when present.
                if (checkCanScreenshotRet.isSuccess) {
                    Logger.i(
                        TAG,
                        "CheckCanScreenShot isSuccess, data != null, ${checkCanScreenshotRet.data}",
                        82,
                        "_GameKeyScreenshot.kt"
                    )
                    uploadScreenshot(picturePath)
                } else {
                    Logger.w(
                        TAG,
                        "CheckCanScreenShot error, ${checkCanScreenshotRet.error}",
                        85,
                        "_GameKeyScreenshot.kt"
                    )
                    onFailed(checkCanScreenshotRet.error)
                }
            }
        }, 1.0f)
    }

    /**
     * Runs after the 5000 ms delay if no frame arrived, and fails the attempt with the timeout
     * message.
     */
    private val timeoutRunnable = Runnable {
        Logger.w(TAG, "onFailed, screenshot timeout", 35, "_GameKeyScreenshot.kt")
        Logger.e(TAG, ResourceUtil.getString(R.string.q3), 36, "_GameKeyScreenshot.kt")
        onFailed(DataException(ResourceUtil.getString(R.string.q3)))
    }

    /**
     * Shared failure exit. It shows a toast only when an error is given, rebuilt through
     * ErrorUtils from its message and code. It then reports false with no URL and clears the
     * state.
     */
    private fun onFailed(error: DataException?) {
        Logger.w(TAG, "onFailed, error: ${error?.message}", 128, "_GameKeyScreenshot.kt")
        if (error != null) {
            val realError = ErrorUtils.toDataException(error.message, error.code)
            ToastUtils.showToast(
                ErrorUtils.buildErrorMessageWithDetail(realError.message, realError.code, ""),
                gravity = Gravity.BOTTOM
            )
        }
        callback?.invoke(false, null)
        callback = null
        isScreenshotting.set(false)
    }

    /**
     * Shared success exit: the callback gets true and the remote URL; the local path is only
     * logged.
     */
    private fun onSuccess(remoteUrl: String?, localPath: String?) {
        Logger.i(TAG, "onSuccess remoteUrl:$remoteUrl, localPath:$localPath", 144, "_GameKeyScreenshot.kt")
        ToastUtils.showToast(ResourceUtil.getString(R.string.s3), gravity = Gravity.BOTTOM)
        callback?.invoke(true, remoteUrl)
        callback = null
        isScreenshotting.set(false)
    }

    private fun uploadScreenshot(screenshotPath: String) {
        // The current game session id, narrowed to Int, is passed with the upload.
        val gameId = ServiceManager.getService(GameService::class.java).gameSession.gameId.toInt()
        ServiceManager.getService(FeedbackProvider::class.java).uploadFileMgr.uploadFile(
            gameId,
            screenshotPath,
            UploadCallback()
        )
    }

    /**
     * Deletes the local screenshot on both outcomes before reporting, so neither uploaded nor
     * failed files stay in the cache directory.
     */
    private class UploadCallback : LogUploader.UploadListener {
        override fun onUploadSuccess(remoteUrl: String?, localPath: String?) {
            deleteLocalFile(localPath)
            onSuccess(remoteUrl, localPath)
        }

        override fun onUploadFailed(remoteUrl: String?, localPath: String?, error: DataException?) {
            deleteLocalFile(localPath)
            onFailed(error)
        }

        /**
         * A null or missing path is only logged; an existing file is deleted and the boolean
         * result is logged.
         */
        private fun deleteLocalFile(localPath: String?) {
            localPath?.also {
                val file = File(it)
                if (!file.exists()) {
                    Logger.w(TAG, "deleteScreentshot return, cause isnt exists", 116, "_GameKeyScreenshot.kt")
                    return
                }
                val result = file.delete()
                Logger.i(TAG, "deleteScreentshot: $result", 119, "_GameKeyScreenshot.kt")
            } ?: run {
                Logger.w(TAG, "deleteScreentshot return, cause screenshotPath == null", 121, "_GameKeyScreenshot.kt")
            }
        }
    }

}
