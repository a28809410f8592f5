/*
 * A horizontal list of the other seated players in the room, used to pick who receives a gift. It
 * fills itself from the room session's chair info when created. It rebuilds the list through
 * updateChairs each time a chair move, player, status or accompany event arrives on the main
 * thread. Each handler logs its event and rereads the session instead of using the event's
 * payload. Selection lives in the adapter: a rebuild keeps players whose ids the adapter already
 * reports, and getSelectedIdList hands those ids to callers.
 */
package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gift.chair.GiftChairDisplayEntry
import com.talmero.pcgo.gift.R
import com.talmero.pcgo.gift.board.adapter.GiftChairAdapter
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2 as IRoomService
import roomevent.ChairAccompanyChange
import roomevent.ChairMoveChange
import app.room.model.ChairPlayerChange
import roomevent.ChairStatusChange
import gift.model.SeatState
import app.user.ctrl.UserService2
import app.util2.ViewUtil

class GiftChairLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup happens on first use, which comes after init has inflated the layout
     * into this view.
     */
    private val chairRv: RecyclerView by lazy { findViewById(R.id.chair_rv) }
    private val mAdapter: GiftChairAdapter by lazy { GiftChairAdapter(context) }

    init {
        ViewUtil.inflate(context, R.layout.gift_chair_layout, this)
        chairRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        chairRv.adapter = mAdapter

        // isInit forces the first other player to start out selected.
        updateChairs(
            ServiceManager.getService(IRoomService::class.java).roomSession.chairsInfo.chairs,
            isInit = true
        )
    }

    fun getSelectedIdList(): List<Long> {
        return mAdapter.getSeatedPlayerIds()
    }

    /**
     * Keeps only chairs that hold a player other than the current user. For example, chairs [self,
     * A, empty, B] on init give [A, B] with A selected. If A later leaves, the rebuild gives [B],
     * and B is selected because it is the only entry.
     */
    fun updateChairs(origin: List<SeatState>, isInit: Boolean = false) {
        val selfId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        val list = origin.filter {
            val hasPlayer = it.chair.player != null
            val isNotSelf = it.chair.player?.id != selfId
            hasPlayer && isNotSelf
        }.map { GiftChairDisplayEntry(it) }
        // With no other seated player, the adapter is cleared.
        if (list.isEmpty()) {
            mAdapter.setDataList(list)
            return
        }
        // These ids are read from the adapter before its list is replaced, so earlier choices
        // survive a rebuild when those players are still present.
        val selected = mAdapter.getSeatedPlayerIds()
        // 遍历列表，标记已选中的项目
        list.forEach { entry ->
            if (!selected.isNullOrEmpty() && selected.contains(entry.chairBean.chair.player.id)) {
                entry.selected = true
            }
        }
        // A single remaining candidate is always selected, even if it was not selected before.
        if (isInit || list.size == 1) list[0].selected = true
        mAdapter.setDataList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(moveChange: ChairMoveChange) {
        Logger.i(TAG, "chairMoveChangeEvent  $moveChange", 89, "_GiftChairLayout.kt")
        updateChairs(ServiceManager.getService(IRoomService::class.java).roomSession.chairsInfo.chairs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(playerChange: ChairPlayerChange) {
        Logger.i(TAG, "chairPlayerChangeEvent  $playerChange", 83, "_GiftChairLayout.kt")
        updateChairs(ServiceManager.getService(IRoomService::class.java).roomSession.chairsInfo.chairs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: ChairStatusChange) {
        Logger.i(TAG, "chairStatusChange $statusChange", 101, "_GiftChairLayout.kt")
        updateChairs(ServiceManager.getService(IRoomService::class.java).roomSession.chairsInfo.chairs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairAccompanyChangeEvent(accompanyChange: ChairAccompanyChange) {
        Logger.i(TAG, "onChairAccompanyChangeEvent  $accompanyChange", 95, "_GiftChairLayout.kt")
        updateChairs(ServiceManager.getService(IRoomService::class.java).roomSession.chairsInfo.chairs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    companion object {
        private const val TAG = "GiftChairLayout"
    }

}
