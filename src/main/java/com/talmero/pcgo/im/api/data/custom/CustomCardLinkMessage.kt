package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep

/**
 * A link card message (custom type "card_link", sent as JSON): a title, a description, an icon
 * url and the deep link the card opens when tapped.
 */
@Keep
data class CustomCardLinkMessage(
    var title: String = "",
    var desc: String = "",
    var icon: String = "",
    var deeplink: String = "",
)
