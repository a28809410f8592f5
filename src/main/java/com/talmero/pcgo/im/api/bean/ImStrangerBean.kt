/*
 * Holds one stranger entry for a list: id, icon, name, last message summary and time, unread count
 * and a mutable selection flag.
 */
package com.talmero.pcgo.im.api.bean

data class ImStrangerBean(
    val strangerId: String,
    var strangerIcon: String? = "",
    var strangerName: String? = "",
    val msgSummary: String? = "",
    val msgTime: Long = 0,
    var unReadMsgCount: Long = 0,
    var isSelect: Boolean = false
)
