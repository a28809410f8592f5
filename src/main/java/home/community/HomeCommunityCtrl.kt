/*
 * Keeps the home screen's community state in memory: joined communities by id in insertion order,
 * fetched details, chat rooms by chat-room id, and exit marks. Joined data arrives from the
 * GetJoinedCommunityChatRoom call, made by initCommunityData or checkJoined, and goes through
 * storeJoined. storeJoined replaces the community set and then merges the chat rooms. Detail data
 * arrives through requestCommunity and updateCommunityDetail. Changes are made under the instance
 * lock, and most of them then call notifyListeners, which hands every listener a snapshot of all
 * chat rooms outside the lock. Once registerEventBus has run, a logout clears everything.
 */
package home.community

import app.event.model.LogoutEvent
import app.home.CommunityController
import app.home.model.HomeChatRoomMessageBean
import app.home.model.HomeCommunityGroupBean
import app.rpc.WebExtCall
import callback2.ResultListCallback
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pelbevio.nano.Common.ChannelChatRoomBrief
import pelbevio.nano.Common.CommunityBase
import pelbevio.nano.WebExt
import pelbevio.nano.WebExt.CommunityDetail
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home screen's community state: joined communities (in join order), their details, their chat
 * rooms and the listeners told whenever the chat rooms change.
 */
class HomeCommunityCtrl : CommunityController {
    /**
     * The map is keyed by communityId. Replacing an existing key keeps its place, so the updated
     * entry from updateCommunityDetail stays where it was, while saveCommunity adds new ids at the
     * end.
     */
    private val communities = LinkedHashMap<Int, HomeCommunityGroupBean>()
    private val details = HashMap<Int, CommunityDetail>()
    /**
     * Each bean carries its communityId, which lets removeCommunity drop a community's rooms.
     */
    private val chatRooms = LinkedHashMap<Long, HomeChatRoomMessageBean>()
    /**
     * isJoined treats these ids as not joined even while they are still in communities;
     * setCommunityGroups and saveCommunity clear the mark.
     */
    private val exited = HashSet<Int>()
    private val enteredGroups = HashSet<Int>()
    /**
     * A copy-on-write list lets notifyListeners iterate while listeners are added or removed.
     */
    private val listeners = CopyOnWriteArrayList<ResultListCallback>()
    /**
     * setCommunityGroups sets this and logout clears it; checkJoined skips its request while it is
     * true.
     */
    private var loaded = false
    /**
     * A value of 0 means no community is selected.
     */
    private var showCommunityId = 0

    fun registerEventBus() {
        // The isRegistered check makes repeated calls do nothing; registering twice would make
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        synchronized(this) {
            communities.clear(); details.clear(); chatRooms.clear(); exited.clear(); enteredGroups.clear()
            loaded = false
            showCommunityId = 0
        }
        // This runs after the lock is released, so listeners receive an empty room list.
        notifyListeners()
    }

    override fun selectCommunity(communityId: Int?) {
        showCommunityId = communityId ?: 0
    }

    override fun getShowCommunityId(): Int = showCommunityId

    override fun onChannelClicked(communityId: Int?) = selectCommunity(communityId)

    override fun enterGroup(communityId: Int) {
        synchronized(this) { enteredGroups.add(communityId) }
    }

    override fun updateExitState(communityId: Int, isExit: Boolean) {
        synchronized(this) { if (isExit) exited.add(communityId) else exited.remove(communityId) }
    }

    @Synchronized
    override fun getCommunityList(): List<CommunityBase> = communities.values.map { it.baseInfo }

    override fun setCommunityGroups(communityGroups: List<HomeCommunityGroupBean>) {
        synchronized(this) {
            communities.clear()
            // This replaces the whole set. For duplicate ids the last bean wins but keeps the
            // first one's position, and every listed id loses its exit mark.
            communityGroups.forEach { communities[it.baseInfo.communityId] = it; exited.remove(it.baseInfo.communityId) }
            loaded = true
        }
        notifyListeners()
    }

    override fun isCommunityDataInit(): Boolean = loaded

    @Synchronized
    override fun getCommunityCount(): Int = communities.size

    @Synchronized
    override fun getCommunityInfo(communityId: Int): HomeCommunityGroupBean? = communities[communityId]

    @Synchronized
    override fun getImGroupUnread(imGroupId: String): Int =
        chatRooms.values.filter { it.imGroupId == imGroupId }.sumOf { it.unReadCount }

    override suspend fun checkJoined(communityId: Int): Boolean {
        // The server is asked only before the first load. If the request fails, isJoined answers
        // from what is stored, so after a logout it answers false.
        if (!loaded) {
            val result = WebExtCall.GetJoinedCommunityChatRoomCall(WebExt.GetJoinedCommunityChatRoomReq()).awaitResponse()
            if (result.isSuccess) storeJoined(result.data?.list)
        }
        return isJoined(communityId)
    }

    override fun initCommunityData(retry: Boolean) {
        Logger.i(TAG, "initCommunityData retry=$retry")
        // On error this retries once when retry is true, because the retry passes false. For
        // example, true fails, then false fails, and it only logs.
        WebExtCall.GetJoinedCommunityChatRoomCall(WebExt.GetJoinedCommunityChatRoomReq()).execute({
            storeJoined(it.list)
        }, {
            Logger.e(TAG, "initCommunityData error=$it")
            if (retry) initCommunityData(false)
        })
    }

    /** Keeps the joined communities and their chat rooms, which marks the data loaded and tells the listeners. */
    private fun storeJoined(list: Array<WebExt.JoinedCommunityChatRoom>?) {
        // A null list counts as empty, so it still marks the data loaded, with no communities.
        val rooms = list.orEmpty()
        // One group bean is built per community from its first row; distinctBy keeps the first.
        setCommunityGroups(rooms.distinctBy { it.communityId }.map {
            val base = CommunityBase().apply { communityId = it.communityId; name = it.communityName; icon = it.communityIcon; isJoined = true }
            HomeCommunityGroupBean(base, WebExt.CommunitySuperGroupInfp().apply { imGroupId = it.imGroupId })
        })
        // Rows (c1,r10), (c1,r11), (c2,r20) give updateChatRooms(c1,[r10,r11]) and
        // updateChatRooms(c2,[r20]), so listeners are called three times, counting
        // setCommunityGroups.
        rooms.groupBy { it.communityId }.forEach { (communityId, joined) ->
            updateChatRooms(communityId, joined.map { ChannelChatRoomBrief().apply { chatRoomId = it.chatRoomId; imTopicId = it.imTopicId } })
        }
    }

    @Synchronized
    override fun isJoined(communityId: Int): Boolean = communities.containsKey(communityId) && communityId !in exited

    override fun addCommunity(room: ChannelChatRoomBrief) {
        synchronized(this) {
            // Unlike updateChatRooms, this leaves the bean's communityId as it was.
            chatRooms.getOrPut(room.chatRoomId) { HomeChatRoomMessageBean() }.updateFromBrief(room)
        }
        notifyListeners()
    }

    override fun setCommunityDetail(communityDetail: CommunityDetail) {
        // A detail without baseInfo is ignored.
        val base = communityDetail.baseInfo ?: return
        synchronized(this) { details[base.communityId] = communityDetail }
    }

    @Synchronized
    override fun getChatRoomInfo(chatRoomId: Long): HomeChatRoomMessageBean? = chatRooms[chatRoomId]

    override fun updateChatRooms(communityId: Int, chatRoomIdList: List<ChannelChatRoomBrief>) {
        synchronized(this) {
            chatRoomIdList.forEach {
                // An existing bean is updated in place, and its communityId is overwritten by the
                // caller's.
                val bean = chatRooms.getOrPut(it.chatRoomId) { HomeChatRoomMessageBean() }
                bean.updateFromBrief(it)
                bean.communityId = communityId
            }
        }
        notifyListeners()
    }

    override fun updateNoDisturbing(chatRoomId: Long, isDontDisturb: Boolean) {
        // An unknown chatRoomId changes nothing, but listeners are still notified.
        synchronized(this) { chatRooms[chatRoomId]?.isNoDisturbing = isDontDisturb }
        notifyListeners()
    }

    override fun saveCommunity(community: HomeCommunityGroupBean) {
        synchronized(this) {
            communities[community.baseInfo.communityId] = community
            exited.remove(community.baseInfo.communityId)
        }
        notifyListeners()
    }

    override fun updateCommunityDetail(communityDetail: CommunityDetail) {
        // The detail is stored even when the community is not in the list.
        setCommunityDetail(communityDetail)
        val base = communityDetail.baseInfo ?: return
        synchronized(this) {
            // This return leaves the whole method, because the synchronized lambda is inline, so
            // unknown communities skip the notification.
            val old = communities[base.communityId] ?: return
            communities[base.communityId] = old.copy(baseInfo = base)
        }
        notifyListeners()
    }

    override fun addListener(observer: ResultListCallback) {
        // Duplicate registrations are ignored.
        if (!listeners.contains(observer)) listeners.add(observer)
    }

    override fun removeListener(observer: ResultListCallback) {
        listeners.remove(observer)
    }

    override fun requestCommunity(communityId: Int) {
        val req = WebExt.GetCommunityDetailReq()
        req.communityId = communityId
        // A response with null data changes nothing.
        WebExtCall.GetCommunityDetailCall(req).execute({ res ->
            res.data?.let { updateCommunityDetail(it) }
        }, {
            Logger.e(TAG, "requestCommunity $communityId error=$it")
        })
    }

    override fun deleteCommunity(communityBase: HomeCommunityGroupBean) = removeCommunity(communityBase.baseInfo.communityId)

    override fun removeCommunity(communityId: Int) {
        synchronized(this) {
            communities.remove(communityId)
            details.remove(communityId)
            // The community's chat rooms are dropped, and the selection is reset when it pointed
            // at the removed community.
            chatRooms.values.removeAll { it.communityId == communityId }
            if (showCommunityId == communityId) showCommunityId = 0
        }
        notifyListeners()
    }

    override fun loadTopic(communityId: Int, includeTopic: Boolean) {
        // This fetches again when topics are wanted or no detail is cached; otherwise it only
        // re-sends the current rooms.
        if (includeTopic || details[communityId] == null) requestCommunity(communityId) else notifyListeners()
    }

    private fun notifyListeners() {
        // The list is copied under the lock so listeners run outside it on a stable list.
        val rooms = synchronized(this) { chatRooms.values.toList() }
        listeners.forEach { it.onResult(rooms) }
    }

    companion object {
        private const val TAG = "HomeCommunityCtrl"
    }
}
