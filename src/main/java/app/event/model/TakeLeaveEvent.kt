package app.event.model

import pelbevio.nano.UserStatusExt.BroadcastTakeLeave

/**
 * 通知下线事件
 */
class TakeLeaveEvent(val message: BroadcastTakeLeave, val pushCode: Int)
