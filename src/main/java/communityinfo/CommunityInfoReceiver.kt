package communityinfo

import pelbevio.nano.Common

/**
 * Told the base info of a community each time its detail page loads it (the page's host sets it).
 */
interface CommunityInfoReceiver {
    fun onReceiveCommunityInfo(baseInfo: Common.CommunityBase?)
}
