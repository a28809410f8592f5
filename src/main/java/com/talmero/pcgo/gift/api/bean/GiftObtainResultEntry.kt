package com.talmero.pcgo.gift.api.bean

import java.io.Serializable

/**
 * What claiming a free gift gave: the gift's big icon, the text of what was obtained and a tip;
 * passed in a Bundle to the "gift obtained" dialog.
 */
class GiftObtainResultEntry(
    val giftBigIcon: String?,
    val content: String?,
    val tips: String?
) : Serializable {
    override fun toString(): String = "GiftObtainResultEntry(giftBigIcon=$giftBigIcon, content=$content, tips=$tips)"
}
