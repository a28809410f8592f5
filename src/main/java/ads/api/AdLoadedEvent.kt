package ads.api

/**
 * Posted on the event bus when an interstitial ad has finished loading for a waiting caller.
 */
class AdLoadedEvent
