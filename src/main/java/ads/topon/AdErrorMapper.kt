/*
 * Turns an ad SDK error into a code and message string, preferring the platform's values and
 * falling back to the SDK's own with an "[sdk]" prefix.
 */
package ads.topon

import com.anythink.core.api.AdError

object AdErrorMapper {
    fun getErrorCode(adError: AdError): String {
        // A null or empty platform code with SDK code 2001 yields "[sdk]2001".
        return if (adError.getPlatformCode().isNullOrEmpty()) {
            "[sdk]" + adError.getCode()
        } else adError.getPlatformCode()
    }

    fun getErrorMessage(adError: AdError): String {
        return if (adError.getPlatformMSG().isNullOrEmpty()) {
            "[sdk]" + adError.getDesc()
        } else adError.getPlatformMSG()
    }
}
