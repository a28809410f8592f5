package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/** Group system message "join_warn": a text followed by a link text that opens link_url. */
@Keep
data class CustomSystemMsgJoinMgr(
    var text: String? = null,
    var link_text: String? = null,
    var link_url: String? = null,
)
