/*
 * Blocks sending in a group whose community the user has not joined, and shows the join tip when
 * it does. It reads the group's community id and looks for it in the community list of the home
 * community controller, which it gets from ActivityService. Groups with room type 6 skip the
 * check.
 */
package app.im.interceptor

import app.home.ActivityService
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import log.Logger
import app.im4.GroupInfo

/**
 * 校验群所属社区是否已加入，未加入则提示并拦截发言
 */
class JoinCommunityInterceptor(private val imGroupStub: GroupInfo) : ChatSendInterceptor {

    override fun intercept(baseMsg: ImBaseMsg?): Boolean {
        if (imGroupStub.getRoomType() == 6) {
            return false
        }

        val communityId = imGroupStub.getCommunityId()
        Logger.info("ChatSendMsgInterceptor", "ChatSendJoinCommunityInterceptor communityId $communityId", 25, "_ChatSendJoinCommunityInterceptor.kt")
        // A community id of zero or below counts as not joined, so the send is blocked before the
        // list is searched.
        if (communityId <= 0) {
            ToastUtils.show(R.string.im_chat_join_community_tip)
            Logger.info("ChatSendMsgInterceptor", "ChatSendJoinCommunityInterceptor communityId <=0 intercept", 28, "_ChatSendJoinCommunityInterceptor.kt")
            return true
        }
        val service: ActivityService = ServiceManager.getService(ActivityService::class.java)
        // Membership is found by a linear scan for a matching communityId. indexOfFirst returns -1
        // when nothing matches, and the check below then blocks the send.
        val index = service.homeCommunityCtrl.getCommunityList().indexOfFirst {
            it.communityId == communityId
        }
        Logger.info("ChatSendMsgInterceptor", "ChatSendJoinCommunityInterceptor index=$index", 35, "_ChatSendJoinCommunityInterceptor.kt")
        if (index == -1) {
            ToastUtils.show(R.string.im_chat_join_community_tip)
            Logger.info("ChatSendMsgInterceptor", "ChatSendJoinCommunityInterceptor no join intercept", 40, "_ChatSendJoinCommunityInterceptor.kt")

            return true
        }

        return false
    }
}
