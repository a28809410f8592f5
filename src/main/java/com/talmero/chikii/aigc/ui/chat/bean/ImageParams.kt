package com.talmero.chikii.aigc.ui.chat.bean

/** The JSON sent with an image unlock tip: the unlock price. Field names are the JSON keys. */
class ImageParams {
    var price: String = ""
}
