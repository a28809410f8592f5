/*
 * The app's signing certificate as sent with the login-status check: MD5 of the first signature,
 * in lower-case hex; empty when the package has no readable signature.
 */
package sign

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object SignUtil {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun sign(context: Context): String {
        val signatures = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val first = signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("MD5").digest(first.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
