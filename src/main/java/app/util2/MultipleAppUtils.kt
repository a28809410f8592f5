/*
 * Detects whether the app runs as a second instance or on an emulator, and reports the findings
 * with device identifiers to the server. checkMultiApp gathers the advertising and Firebase IDs,
 * runs the directory and uid checks, and builds a MultipleAppCheckResult. reportMultipleAppUser
 * runs that check in a coroutine, converts the result to a request and sends it. The reported flag
 * is set only after a successful response, so a failed send is retried on the next call.
 */
package app.util2

import app.config.AppConstants
import device2.DeviceIdProvider as AndroidIdHelper
import app.config3.AppInfo
import log.Logger
import app.rpc.UserExtCall
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.ta.utdid2.device.UTDevice
import java.io.File
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelbevio.nano.UserExt

object MultipleAppUtils {
    private var reported = false

    /**
     * 检测是否存在多开
     */
    suspend fun checkMultiApp(): MultipleAppCheckResult = withContext(Dispatchers.IO) {
        val context = BaseApp.getContext()
        val dataDir = context.applicationInfo.dataDir
        Logger.d("MultipleAppUtils", "check start, dataDir:$dataDir")

        // A failure here is logged and becomes an empty advertisingId rather than stopping the
        // check.
        val advertisingInfo: AdvertisingIdClient.Info? = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            Logger.e("getAdvertisingIdInfo error ", e)
            null
        }

        // Bridges the Firebase Task into the coroutine. A failure resumes with the exception,
        // which propagates out of checkMultiApp, so no result is built or reported.
        val firebaseId: String? = suspendCoroutine<String?> { continuation ->
            try {
                FirebaseInstallations.getInstance().id
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) continuation.resume(task.result)
                    }
                    .addOnFailureListener { e ->
                        continuation.resumeWithException(e)
                    }
            } catch (e: Exception) {
                Logger.e("MultipleAppUtils", "FirebaseInstallations error ", e)
                continuation.resumeWithException(e)
            }
        }

        val result = MultipleAppCheckResult(
            canReadParentDir(dataDir),
            isNotOwnDataDir(dataDir),
            isDualAppByUid(),
            AppInfo.isEmulator(),
            AndroidIdHelper.getInstance().getAndroidId(context),
            AppConstants.CP_ID,
            UTDevice.getUtdid(context),
            dataDir,
            firebaseId ?: "",
            advertisingInfo?.id ?: ""
        )
        Logger.i("MultipleAppUtils", "check:$result")
        result
    }

    private fun MultipleAppCheckResult.toReportRequest(): UserExt.ReportMultipleAppUserReq {
        return UserExt.ReportMultipleAppUserReq().also { req ->
            req.androidId = this.androidId
            req.cpId = this.cpId
            req.dataDir = this.dataDir
            req.utdId = this.utdId
            req.firebaseId = this.firebaseId
            req.advertisingId = this.advertisingId
            // Each signal adds its own bit: 1, 2, 4 and 8. Example: a foreign data dir on an
            // emulator adds 2 + 8 = 10.
            if (this.isDualByParentFileReadable) req.flagBits += 1
            if (this.isDualByDataDir) req.flagBits += 2
            if (this.isDualByUid) req.flagBits += 1 shl 2
            if (this.isEmulator) req.flagBits += 1 shl 3
        }
    }

    private fun canReadParentDir(dataDir: String): Boolean {
        // True when the directory above the app's data dir is readable by this process.
        return File(dataDir + File.separator + "..").canRead()
    }

    /**
     * 判断是否为双开应用
     * @return true：是双开；false：不是双开
     */
    private fun isDualAppByUid(): Boolean {
        val myUid = android.os.Process.myUid()
        /*uid 除以 1000000 的商不为 0 时视为双开*/
        val userId = myUid / 1_000_000
        val result = userId != 0
        Logger.d("MultipleAppUtils", "isDualAppByUid myUid:$myUid result:$result")
        return result
    }

    /**
     * 判断 dataDir 是否是本包的目录
     * @return true：不是本包的目录
     */
    private fun isNotOwnDataDir(dataDir: String): Boolean {
        // matches() needs the whole path to fit, so /data/data/<pkg> and /data/user/0/<pkg> count
        // as the app's own directory. Any other path, such as one nested under another app's
        // directory, yields true.
        val pattern = "^/data/\\w+(/\\d+)?/" + BaseApp.getContext().packageName
        val isMatch = Pattern.compile(pattern).matcher(dataDir).matches()
        return !isMatch
    }

    fun reportMultipleAppUser(){

        if(reported) {
            Logger.i("MultipleAppUtils", "reportMultipleAppUser has been done, return!")
            return
        }
        Logger.i("MultipleAppUtils", "reportMultipleAppUser start")
        // Runs the check and the network call in a coroutine, so this method returns at once.
        GlobalScope.launch {
            val result = try {
                checkMultiApp()
            } catch (e: Exception) {
                Logger.e("MultipleAppUtils", "checkMultiApp error ", e)
                return@launch
            }
            object : UserExtCall.UserExtReportMultipleAppUserCall(result.toReportRequest())
            {
                override fun onResponse(response: UserExt.ReportMultipleAppUserRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.i("MultipleAppUtils", "reportMultipleAppUser onResponse")
                    reported = true
                }

                override fun onError(dataException: DataException, fromCache: Boolean) {
                    super.onError(dataException, fromCache)
                    Logger.w("MultipleAppUtils", "reportMultipleAppUser onError", dataException)
                }
            }.execute()
        }
    }
}
