package ads.api

import ads.AdRewardCallback
import android.app.Activity

/**
 * One rewarded-ad network: loads an ad for a unit and shows it.
 */
interface AdFactory {
    fun isReady(unitId: String): Boolean
    fun needsInit(): Boolean
    fun load(unitId: String, activity: Activity?, adLoadListener: AdLoadListener?)
    fun preload(unitId: String, scenarioId: String)
    fun show(unitId: String, scenarioId: String, activity: Activity, adShowListener: AdRewardCallback?)
}
