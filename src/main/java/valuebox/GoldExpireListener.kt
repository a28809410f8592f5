/*
 * Adds and removes gold expiry-time listeners and reports whether gold has expired.
 */
package valuebox

import app.gold.GoldExpireTimeListener

interface GoldExpireListener {
    fun addListener(listener: GoldExpireTimeListener)

    fun removeListener(listener: GoldExpireTimeListener)

    fun isExpired(): Boolean
}
