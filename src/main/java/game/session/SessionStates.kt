/*
 * Flags a game session keeps for the join steps: ShowAdStep marks the ad shown before entering, so
 * a later join in the same session skips it; QueueTimeCheckStep marks a queue guide dialog shown.
 */
package game.session

class AdState {
    private var preEnterShowAd = false

    fun isPreEnterShowAd(): Boolean = preEnterShowAd

    fun setPreEnterShowAd(shown: Boolean) {
        preEnterShowAd = shown
    }
}

class QueueGuideState {
    private var guideDialogShown = false

    fun isGuideDialogShown(): Boolean = guideDialogShown

    fun setGuideDialogShown(shown: Boolean) {
        guideDialogShown = shown
    }
}
