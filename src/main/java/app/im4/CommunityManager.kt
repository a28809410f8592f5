/*
 * Declares community operations keyed by Int community ids and String group ids: joining through
 * an ImCommunityGroupEnterParam with an optional StepListener, leaving, membership checks, group
 * removal, feeding nullable incoming messages and registering listeners.
 */
package app.im4

import app.community2.ImCommunityGroupEnterParam
import com.talmero.component.dyim.bean.ImBaseMsg
import im.chat.ConversationChangeListener
import listener.StepListener

interface CommunityManager {
    fun joinCommunity(joinParam: ImCommunityGroupEnterParam, callback: StepListener?)
    fun leaveCommunity(communityId: Int)
    fun receiveMsg(msg: ImBaseMsg?)
    fun removeGroups(imGroupIds: MutableList<String>)
    fun joinGroupCommunity(joinParam: ImCommunityGroupEnterParam, callback: StepListener?)
    fun isInCommunity(communityId: Int): Boolean
    fun addListener(listener: ConversationChangeListener)
}
