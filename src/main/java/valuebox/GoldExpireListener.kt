/*
 * Adds and removes gold expiry-time listeners and reports whether gold has expired.
 */
package valuebox

import app.gold.GoldExpireTimeListener

interface GoldExpireListener {
    fun addListener(listener: GoldExpireTimeListener)

    fun removeListener(listener: GoldExpireTimeListener)

    /** addListener and removeListener under the names the Me page uses. */
    fun addGoldExpireTimeListener(listener: GoldExpireTimeListener) = addListener(listener)

    fun removeGoldExpireTimeListener(listener: GoldExpireTimeListener) = removeListener(listener)

    fun isExpired(): Boolean = needRemindExpire()

    val hasGoldExpire: Boolean get() = needRemindExpire()

    /** Whether the Me page should remind the user of gold about to expire. */
    fun needRemindExpire(): Boolean
}
