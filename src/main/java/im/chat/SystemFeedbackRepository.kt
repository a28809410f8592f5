package im.chat

import pelbevio.nano.FriendExt

/**
 * Pages through system feedback and reports newly received items to registered listeners.
 */
interface SystemFeedbackRepository {

    suspend fun loadMoreFeedback(lastId:Int): FriendExt.GetMoreSystemFeedbackV2Res?

    fun addSystemOfficialListener(systemOfficialListener: SystemOfficialListener)

    fun removeSystemOfficialListener(systemOfficialListener: SystemOfficialListener)

}
