/*
 * Posted when the Google Play product prices have been synced. isActiveRequest: the first sync in
 * 24 hours; needRefresh: views showing prices should be rebuilt.
 */
package event

class GoogleProductSyncEvent(val isActiveRequest: Boolean, val needRefresh: Boolean = true)
