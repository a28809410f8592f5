package com.talmero.component.dyim.bean.customdata

/** Extra data sent as JSON in a custom element after a text message: its @-mentions. */
class ImCustomMsgData {
    var atInfo: ImGroupAtListInfo? = null
}
