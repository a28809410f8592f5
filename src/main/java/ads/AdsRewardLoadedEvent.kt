package ads

/**
 * Posted on the event bus when a rewarded ad has finished loading, so a screen waiting to show one
 * can show it now.
 */
class AdsRewardLoadedEvent
