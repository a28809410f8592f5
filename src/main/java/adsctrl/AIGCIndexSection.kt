package adsctrl

import adsapi.ScenarioCtrl

/**
 * The ad scenario ids of the "scenarioIDs" list of the server's ad config
 * (AdsService.queryAdsPlacement), by key.
 */
class AIGCIndexSection : ScenarioCtrl {
    private val scenarios = HashMap<String, String>()

    fun put(key: String, scenarioId: String) {
        synchronized(scenarios) { scenarios[key] = scenarioId }
    }

    fun get(key: String): String = synchronized(scenarios) { scenarios[key].orEmpty() }

    override fun scenarioId(): String = get(KEY_REWARD)

    companion object {
        const val KEY_REWARD = "reward"
    }
}
