package com.talmero.chikii.aigc.ui.chat.bean

/**
 * The JSON the server sends with a chat tip code about paid messages (401/101): how many free
 * messages there are, how many a recharge buys and its price. Field names are the JSON keys.
 */
class MsgParams {
    var free_count: String = ""
    var recharge_count: String = ""
    var price: String = ""
}
