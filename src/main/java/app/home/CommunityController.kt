/*
 * Contract for the home screen's community state: joined communities, community group beans, their
 * details, chat rooms with do-not-disturb flags, IM group unread counts and registered
 * ResultListCallback observers. Setter, add, update and remove calls change the state that the
 * getters, isLoaded and isJoined read.
 */
package app.home

import app.home.model.HomeChatRoomMessageBean
import app.home.model.HomeCommunityGroupBean
import callback2.ResultListCallback
import pelbevio.nano.Common.ChannelChatRoomBrief
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt.CommunityDetail

interface CommunityController {

    fun selectCommunity(communityId: Int?)

    fun getCommunityList(): List<CommunityBase>

    fun setCommunityGroups(communityGroups: List<HomeCommunityGroupBean>)

    fun isCommunityDataInit(): Boolean

    fun getCommunityCount(): Int

    fun getCommunityInfo(communityId: Int): HomeCommunityGroupBean?

    fun getImGroupUnread(imGroupId: String): Int

    /**
     * Suspending, unlike isJoined, so callers must be inside a coroutine.
     */
    suspend fun checkJoined(communityId: Int): Boolean

    /**
     * retry defaults to true, so callers must pass false to opt out.
     */
    fun initCommunityData(retry: Boolean = true)

    fun isJoined(communityId: Int): Boolean

    fun addCommunity(room: ChannelChatRoomBrief)

    fun setCommunityDetail(communityDetail: CommunityDetail)

    fun getChatRoomInfo(chatRoomId: Long): HomeChatRoomMessageBean?

    fun updateChatRooms(communityId: Int, chatRoomIdList: List<ChannelChatRoomBrief>)

    fun updateNoDisturbing(chatRoomId: Long, isDontDisturb: Boolean)

    fun saveCommunity(community: HomeCommunityGroupBean)

    /** Stores each of these communities as joined (the ones a batch join answered). */
    fun updateCommunityList(communities: List<HomeCommunityGroupBean>) {
        communities.forEach { saveCommunity(it) }
    }

    fun updateCommunityDetail(communityDetail: CommunityDetail)

    fun addListener(observer: ResultListCallback)

    fun removeListener(observer: ResultListCallback)

    fun requestCommunity(communityId: Int)

    fun deleteCommunity(communityBase: HomeCommunityGroupBean)

    fun removeCommunity(communityId: Int)

    fun loadTopic(communityId: Int, includeTopic: Boolean)

    fun getShowCommunityId(): Int

    fun onChannelClicked(communityId: Int?)

    fun enterGroup(communityId: Int)

    fun updateExitState(communityId: Int, isExit: Boolean)
}
