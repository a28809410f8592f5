/*
 * Fills a NameDecorateView with a message sender's name and badges. bindUserName reads only
 * through the open getters, so a subclass can supply different name, stamp, verification or VIP
 * data without changing the binding.
 */
package app.im.bubble

import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.vip.VipHelper
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.im.api.bean.VipInfoBean
import com.talmero.pcgo.im.api.data.message.MessageChat
import pelbevio.nano.Common.StampInfo
import pelbevio.nano.Common.UserVerify

/**
 * @Description  : IM消息昵称/VIP/认证/印章绑定器，负责将消息昵称、VIP、认证、印章等信息绑定到NameDecorateView
 */
open class UserNameBinder(private val messageChat: MessageChat<*>) {

    /**
     * 获取显示昵称
     */
    open fun getDisplayName(): String = messageChat.nickName ?: ""

    /**
     * 获取印章信息
     */
    open fun getStampInfo(): StampInfo? = messageChat.getStampInfo()

    /**
     * 获取认证列表
     */
    open fun getUserVerifyList(): List<UserVerify>? = messageChat.userVerifyList?.toList()

    /**
     * 获取VIP信息
     */
    open fun getVipInfo(): VipInfoBean? = messageChat.vipInfo

    /**
     * 绑定昵称/VIP/认证/印章到NameDecorateView
     * @param userNameTextView 昵称视图
     * @param type 来源类型
     */
    fun bindUserName(
        userNameTextView: NameDecorateView,
        type: SourceType
    ) {
        val nickname = getDisplayName()

        // Secretary messages show only the name and source type; VIP, stamp and verification are
        // left out of the view data.
        if (!messageChat.isSecretaryMsg) {
            val vipInfo = VipHelper.toShowInfo(getVipInfo())
            val stampInfo = getStampInfo()
            // By default this is a copy made with toList, so the view does not hold the message's
            // own collection.
            val userVerify = getUserVerifyList()
            userNameTextView.setData(
                UserNameViewData(
                    userName = nickname,
                    vipInfo = vipInfo,
                    stampInfo = stampInfo,
                    userVerify = userVerify,
                    fromType = type
                )
            )
        } else {
            userNameTextView.setData(
                UserNameViewData(
                    userName = nickname,
                    fromType = type
                )
            )
        }
    }
}
