package model.flags

/** Posted when the queue must be joined again on another machine line (ip, region, zone, measured delay). */
class NeedReQueueEvent(val ip: String, val region: String, val zone: String, val checkMs: Long)
