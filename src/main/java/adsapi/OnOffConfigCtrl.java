package adsapi;

/**
 * Server switches of the ad module.
 */
public interface OnOffConfigCtrl {
    /** Whether a new user waits in the game queue without ads. */
    boolean isNewUserQueueNoAd();

    void resetNewUserQueueNoAd();
}
