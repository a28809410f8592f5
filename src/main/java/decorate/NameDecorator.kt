/*
 * Fills a chat row's user-name view from the message: the sender's nickname, vip badge, stamp and
 * verify marks, shown the way the given source (me / other in the chat) wants them.
 */
package decorate

import app.user.model.SourceType
import app.user.model.UserNameViewData
import com.talmero.pcgo.common.ui.usernameview.NameDecorateView
import com.talmero.pcgo.im.api.data.message.MessageChat
import pelbevio.nano.Common

class NameDecorator(private val msg: MessageChat<*>) {

    fun decorate(view: NameDecorateView, type: SourceType) {
        val vip = msg.vipInfo?.let { bean ->
            Common.VipShowInfo().apply {
                vipLevelType = bean.vipLevelType
                isRedName = bean.isRedName
                iconUrl = bean.iconUrl
            }
        }
        view.setData(
            UserNameViewData(
                userName = msg.nickName ?: "",
                vipInfo = vip,
                stampInfo = msg.getStampInfo(),
                userVerify = msg.userVerifyList?.toList(),
                fromType = type
            )
        )
    }
}
