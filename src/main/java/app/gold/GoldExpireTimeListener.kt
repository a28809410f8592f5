/*
 * Callback interface that reports, as a single boolean flag, whether gold has expired.
 */
package app.gold

interface GoldExpireTimeListener {
    fun onGoldExpire(hasGoldExpire: Boolean)
}
