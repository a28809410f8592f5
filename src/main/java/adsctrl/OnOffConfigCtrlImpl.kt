package adsctrl

import adsapi.OnOffConfigCtrl

/**
 * Server switches of the ad module. The new-user "queue without ads" switch holds until the queue
 * step that used it resets it.
 */
class OnOffConfigCtrlImpl : OnOffConfigCtrl {
    @Volatile
    private var newUserQueueNoAd = false

    fun setNewUserQueueNoAd(noAd: Boolean) {
        newUserQueueNoAd = noAd
    }

    override fun isNewUserQueueNoAd(): Boolean = newUserQueueNoAd

    override fun resetNewUserQueueNoAd() {
        newUserQueueNoAd = false
    }
}
