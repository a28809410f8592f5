package adsctrl

import adsapi.AdsUnitCtrl

/**
 * The ad unit ids of the "placeIDs" list of the server's ad config (AdsService.queryAdsPlacement),
 * by ad format key.
 */
class BaseRoomCtrl : AdsUnitCtrl {
    private val units = HashMap<String, String>()

    fun reset() {
        synchronized(units) { units.clear() }
    }

    fun addUnit(key: String, unitId: String) {
        synchronized(units) { units[key] = unitId }
    }

    fun getUnit(key: String): String = synchronized(units) { units[key].orEmpty() }

    override fun unitId(): String = getUnit(KEY_REWARD)

    override fun getInterstitialAdId(): String = getUnit(KEY_INTERSTITIAL)

    companion object {
        const val KEY_REWARD = "reward"
        const val KEY_INTERSTITIAL = "interstitial"
    }
}
