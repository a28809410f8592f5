package app.ad

/**
 * Reward events of one rewarded-ad show: whether the ad may be skipped, a load that timed out, and
 * the reward granted.
 */
interface AdRewardCallback {
    fun isSkippable(): Boolean
    fun onAdLoadTimeout()
    fun onUserEarnedReward(rewardAmount: Int, rewardType: String)
}
