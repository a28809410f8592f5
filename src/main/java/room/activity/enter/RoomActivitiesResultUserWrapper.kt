/*
 * Pairs a lottery result entry with whether it is the current user's.
 */
package room.activity.enter

import pelbevio.nano.ActivityExt.LotteryInfo

data class RoomActivitiesResultUserWrapper(val userInfo: LotteryInfo, val isMyResult: Boolean)
