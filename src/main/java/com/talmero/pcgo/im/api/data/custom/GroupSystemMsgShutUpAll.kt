package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "shut_up_all_member": command 1 mutes everyone, another command ends it. */
@Keep
data class GroupSystemMsgShutUpAll(
    var command: Int = 0,
)
