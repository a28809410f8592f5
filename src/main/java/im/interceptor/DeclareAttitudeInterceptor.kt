/*
 * Consumes custom messages that carry a declare-attitude response and merges each reported emoji
 * list into the matching chat message already shown in the panel. intercept finds that message by
 * msg_seq through the view model's panel helper. It then builds a new attitude list that takes its
 * counts from the server and keeps the local voted flags, writes the list back, and asks the view
 * model to highlight the message. Sequences for which the shared emoji controller reports
 * hasAttitude are skipped.
 */
package im.interceptor

import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.im.api.data.bean.ImDeclareGetMessagesAttitudeResBean
import com.talmero.pcgo.im.api.data.bean.ImDeclareMessageAttitudeBean
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.service.ServiceManager
import app.config3.AppInfo
import app.im5.CustomMessage
import app.im4.GroupService
import app.im4.MessageAttitudeCtrl
import log.Logger
import pelbevio.nano.ChatRoomExt

/**
 * 公告表情操作拦截器
 */
class DeclareAttitudeInterceptor : MsgInterceptor {
    companion object {
        private const val TAG = "MessageDeclareMsgInterceptor"
    }


    /**
     * Fetched from GroupService once, at construction, and reused for every message.
     */
    private val emojiCtrl: MessageAttitudeCtrl =
        (ServiceManager.getService(GroupService::class.java)).imGroupDeclareEmojiCtrl

    /**
     * Returns false only when the message is not a CustomMessage whose customData is an
     * ImDeclareGetMessagesAttitudeResBean; every other path returns true, including a null data
     * list.
     */
    override fun intercept(viewModel: ImMessagePanelViewModel?, message: ImBaseMsg?): Boolean {
        if (message !is CustomMessage<*>) {
            return false
        }
        if (message.customData !is ImDeclareGetMessagesAttitudeResBean) {
            return false
        }
        val response = message.customData as ImDeclareGetMessagesAttitudeResBean
        val dataList = response.data ?: return true
        for (declareMsg in dataList) {
            // Sequences the controller already has an attitude for are left untouched, and the
            // loop moves on to the next entry.
            if (emojiCtrl.hasAttitude(declareMsg.msg_seq)) {
                Logger.debug(TAG, "isUnSendDeclareMsg " + declareMsg.msg_seq, 40, "_MessageDeclareMsgInterceptor.kt")
                continue
            }
            // A null view model or an unknown sequence yields null, so nothing is updated for that
            // entry.
            val msg = viewModel
                ?.messagePanelHelper
                ?.findMsgBySeq(declareMsg.msg_seq)
            if (msg is MessageChat<*>) {
                val originAttitudeList = msg.mMessageAttitudeList
                val attitudeList: List<ChatRoomExt.MessageAttitude>
                // With no local list, the server entries are copied as they are, voted flags
                // included.
                if (originAttitudeList.isNullOrEmpty()) {
                    attitudeList = convertAttitudes(declareMsg.attitude_list)
                } else {
                    // An empty server list clears the local attitudes, even the ones the user
                    // voted for.
                    if (declareMsg.attitude_list.isNullOrEmpty()) {
                        attitudeList = emptyList()
                    } else {
                        logAttitudes(originAttitudeList, "originAttitudeList")
                        Logger.debug(TAG, "\n\n", 52, "_MessageDeclareMsgInterceptor.kt")
                        // 1. 筛选出已经点过的emoji
                        val votedEmojiMap = originAttitudeList.associateBy { it.emoji }
                            .filter { it.value.voted }
                        // 2. 计算将要覆盖的emoji和多余的
                        val remindVotedEmojiMap = votedEmojiMap.toMutableMap()
                        // Worked example: local [A voted, B not voted, C voted] and server [A num
                        // 3, D num 1] give [A num 3 voted, D num 1 not voted, C voted]. Server
                        // order and counts win and the local voted flag is kept per emoji. Voted
                        // emojis the server omits are appended with their local count, while
                        // unvoted ones such as B are dropped.
                        val dstAttList = mutableListOf<ChatRoomExt.MessageAttitude>()
                        declareMsg.attitude_list?.forEach {
                            val attitude = remindVotedEmojiMap[it.emoji]
                            val isVoted = attitude?.voted ?: false
                            Logger.debug(TAG, "imDeclareMessageAttitudeBean $it isVoted=$isVoted", 61, "_MessageDeclareMsgInterceptor.kt")
                            val att = ChatRoomExt.MessageAttitude().apply {
                                emoji = it.emoji
                                num = it.num
                                voted = isVoted
                            }
                            // Removing each matched emoji leaves only the voted ones the server
                            // did not report.
                            remindVotedEmojiMap.remove(it.emoji)
                            dstAttList.add(att)
                        }
                        val votedAttitudeList = dstAttList.toMutableList()
                        if (remindVotedEmojiMap.isNotEmpty()) {
                            val remindVotedAttList = remindVotedEmojiMap.values
                            logAttitudes(remindVotedAttList, "remindVotedEmojiList")
                            if (remindVotedAttList.isNotEmpty()) {
                                votedAttitudeList.addAll(remindVotedAttList)
                            }
                        }
                        attitudeList = votedAttitudeList
                    }
                }
                msg.mMessageAttitudeList = attitudeList
                viewModel?.highlightMessage(msg)
            }
            continue
        }
        return true
    }

    /**
     * Maps the server beans one to one and keeps their voted flag; null or empty input gives an
     * empty list.
     */
    private fun convertAttitudes(imDeclareMessageAttitudeBeans: List<ImDeclareMessageAttitudeBean>?): List<ChatRoomExt.MessageAttitude> {
        if (imDeclareMessageAttitudeBeans.isNullOrEmpty()) {
            return listOf()
        }
        return imDeclareMessageAttitudeBeans.map {
            ChatRoomExt.MessageAttitude().apply {
                emoji = it.emoji
                num = it.num
                voted = it.voted
            }
        }
    }

    /**
     * Logs each entry only when AppInfo.isDebug() is true.
     */
    private fun logAttitudes(list: Collection<ChatRoomExt.MessageAttitude>, listName: String) {
        if (AppInfo.isDebug()) {
            list.forEach {
                Logger.debug(TAG, "$listName : $it", 108, "_MessageDeclareMsgInterceptor.kt")
            }
        }
    }

}
