package com.talmero.room

import pelbevio.nano.RoomExt

/**
 * Whether a live stream is for adults only. The CDN info of this protocol carries no such flag, so
 * no stream is marked adult-only and the room's minors tip stays hidden.
 */
internal val RoomExt.CDNInfo.isNeedAdult: Boolean
    get() = false
