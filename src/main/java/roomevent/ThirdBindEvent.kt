package roomevent

import pelbevio.nano.RoomExt

/** A seated player was banned from speaking or allowed again. */
class ThirdBindEvent(val chairSpeak: RoomExt.BroadcastChairSpeak, val chairId: Int)
