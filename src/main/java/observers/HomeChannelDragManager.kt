/*
 * Holds one shared channel list for home-screen channel management and tells registered observers
 * about edits. Callers drive it by assigning properties. Setting moveItem, insertChannel or
 * insertChatroom notifies observers first and then changes the list, while isDraging and isManage
 * only notify. Each set replaces the move observer and the channel insert observer, but manage and
 * chat room observers are kept per channel id. reset() drops every observer and empties the list.
 */
package observers

import home.model.ChannelSettingDataItem
import home.model.ChatRoomSettingDataItem
import java.util.Collections
import kotlin.properties.Delegates

//首页频道管理拖动排序管理器
object HomeChannelDragManager {

    private var moveObserver: ChannelMoveObserver? = null
    private val manageObservers = mutableMapOf<Int, ChannelManageObserver>()
    private var channelInsertObserver: ChannelInsertObserver? = null
    private val chatroomObservers = mutableMapOf<Int, ChatroomInsertObserver>()

    private var channelList = mutableListOf<ChannelSettingDataItem>()

    /**
     * Delegates.observable runs on every assignment, so writing the same value again still calls
     * onDragStart or onDragEnd.
     */
    var isDraging by Delegates.observable(false) {
        _, _, newValue ->
        manageObservers.forEach {
            val observer = it.value
            if (newValue) {
                observer.onDragStart()
            } else {
                observer.onDragEnd()
            }
        }
    }

    var isManage by Delegates.observable(false) {
        _, _, newValue ->
        manageObservers.forEach {
            it.value.onManageChanged(newValue)
        }
    }

    /**
     * The observer sees the item before the swap, so it still reads the old order; assigning null
     * notifies nobody.
     */
    var moveItem: HomeMoveItem? by Delegates.observable(null) {
        _, _, newValue ->
        newValue?.let {
            moveObserver?.onMoved(it)
            applyMove(it)
        }
    }

    var insertChannel: ChannelSettingDataItem? by Delegates.observable(null) {
        _, _, newValue ->
        newValue?.let {
            channelInsertObserver?.onInsertChannel(it)
            channelList.add(it)
        }
    }

    var insertChatroom: Pair<Int, ChatRoomSettingDataItem>? by Delegates.observable(null) {
        _, _, newValue ->
        chatroomObservers.forEach {
            newValue?.let {data->
                it.value.onChatroomInserted(data)
            }
        }
        newValue?.let {
            val channelId = it.first
            val chatroomItem = it.second
            // If no channel has that id, observers have already been told, but nothing is added.
            channelList.find { it.channelId == channelId }?.chatRoomItemList?.add(chatroomItem)
        }
    }

    /**
     * Swaps the two positions rather than shifting the items between them. With [A, B, C], fromPos
     * 0 and toPos 2 give [C, B, A]. An index outside the list makes Collections.swap throw.
     */
    private fun applyMove(item: HomeMoveItem){
        if (!item.isChannel) {
            channelList.find { it.channelId == item.channelId }?.chatRoomItemList?.let {
                Collections.swap(it, item.fromPos, item.toPos)
            }
        }else {
            Collections.swap(channelList, item.fromPos, item.toPos)

        }
    }

    fun setChannelInsertObserver(observer: ChannelInsertObserver) {
        this.channelInsertObserver = observer
    }

    fun addChatroomObserver(channelId: Int, observer: ChatroomInsertObserver) {
        this.chatroomObservers[channelId] = observer
    }

    fun addManageObserver(channelId: Int, observer: ChannelManageObserver) {
        this.manageObservers[channelId] = observer
    }

    fun setMoveObserver(observer: ChannelMoveObserver) {
        this.moveObserver = observer
    }


    fun reset() {
        // Observers are cleared before isDraging is reset, so that assignment notifies nobody.
        manageObservers.clear()
        channelInsertObserver = null
        chatroomObservers.clear()
        moveObserver = null
        isDraging = false
        channelList.clear()
    }

    /**
     * Returns the live list, so edits made by the caller change the manager's state.
     */
    fun getChannels():MutableList<ChannelSettingDataItem>{
        return channelList
    }

    fun setChannels(list: MutableList<ChannelSettingDataItem>) {
        // Keeps the given list itself, so later moves and inserts change the caller's list.
        channelList = list
    }
}
