package com.talmero.pcgo.user.api.bean

import java.io.Serializable

/**
 * One block/unblock request: the room (or group) it comes from, the user to block, and the kind of
 * block (3 dynamic, 4 user page, ...). Passed to the shield dialog as a Serializable argument.
 */
class UserShieldOptBean(val roomId: Long, val targetId: Long, val shieldType: Int) : Serializable
