package com.talmero.pcgo.im.api.data.custom

import androidx.annotation.Keep
import com.talmero.component.dyim.bean.customdata.ImGroupAtListInfo
import com.talmero.pcgo.im.api.bean.StampInfoBean
import com.talmero.pcgo.im.api.bean.VipInfoBean
import pelbevio.nano.Common

/**
 * The JSON carried in a chat message's custom element: sender display details, the quoted
 * message and the @ list.
 */
@Keep
class CustomMessageData {
    var sender: Sender? = null
    var reply: CustomMessageReply? = null
    var atInfo: ImGroupAtListInfo? = null

    @Keep
    class Sender {
        var nickName: String? = null
        var faceUrl: String? = null
        var wealthLevel: Int = 0
        var charmLevel: Int = 0
        var nameplateUrl: String? = null
        var vipInfo: VipInfoBean? = null
        var iconFrame: String? = null
        var stampInfo: StampInfoBean? = null
        var userVerifies: Array<Common.UserVerify>? = null
        var makeups: List<Common.UserMakeup>? = null
    }
}
