/*
 * Shows who is in the current room as two lists: seated players, built as row views directly
 * inside a layout, and viewers, fetched from the server and shown in a RecyclerView. refreshData
 * runs the seat pass first because it refills the shared list of seated user ids. The viewer pass
 * then uses that list to drop anyone already seated, so no one appears twice. Tapping any row,
 * seated or watching, opens that user's card. The view consumes its own touches so that taps on it
 * do not fall through to views behind it.
 */
package com.talmero.room.home.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import click.setClickListener800
import com.talmero.app.modules.room.R
import com.talmero.app.modules.room.databinding.RoomItemOnlineChairBinding
import com.talmero.app.modules.room.databinding.RoomViewOnlineDrawBinding
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import app.user.model.SourceType
import app.user.model.UserNameViewData
import room.RoomService2
import app.rpc.RoomRequest2
import app.user.ctrl.UserService2
import user.model.UserInfoCard
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import app.room.widget.ChairGameControlFlagWidget
import app.room.widget.TopIconWidget
import app.room.widget.UserAvatarWidget
import pelbevio.nano.RoomExt

class RoomOnlineDrawView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLinearLayout(context, attributeSet, defStyle) {
    private val binding: RoomViewOnlineDrawBinding
    /**
     * Holds the ids of users found on chairs by the latest refreshChair. It is cleared and
     * refilled there and read by refreshWatcher's filter, so it is only current after refreshChair
     * has run.
     */
    private val chairUserIds = ArrayList<Long>()

    init {
        binding = RoomViewOnlineDrawBinding.inflate(LayoutInflater.from(context), this, true)
        Logger.info(TAG, "init", 42, "_RoomOnlineDrawView.kt")
    }

    /**
     * Returning true consumes every touch that reaches this view, including taps on empty areas.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    private fun refreshChair() {
        // Old rows and ids are dropped first so each refresh rebuilds from scratch; without this
        // they would pile up across calls.
        binding.chairLayout.removeAllViews()
        Logger.info(TAG, "refreshChair ChairUserId.clear", 56, "_RoomOnlineDrawView.kt")
        chairUserIds.clear()

        val chairs = ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.chairList
        if (chairs != null) {
            // Only chairs holding a player count. For example, 8 chairs with 3 seated give a count
            // text of "3" and three rows.
            val seatInfos = chairs.filter { it.chair.player != null }
            binding.chairCountText.text = seatInfos.size.toString()
            for (seat in seatInfos) {
                val inflater = RoomItemOnlineChairBinding.inflate(LayoutInflater.from(context))
                // The filter above already guarantees a player, so the empty ScenePlayer fallback
                // only satisfies the nullable type.
                val info = seat.chair?.player ?: RoomExt.ScenePlayer()
                val userId = info.id
                Logger.debug(TAG, "${seat.score}, $userId", 65, "_RoomOnlineDrawView.kt")
                chairUserIds.add(userId)

                inflater.userNameView.setData(
                    UserNameViewData(
                        info.name ?: "",
                        info.vipShowInfo,
                        countryImage = info.country?.image ?: "",
                        fromType = SourceType.FROM_ROOM_ONLINE
                    )
                )
                inflater.avatarView.getWidget(UserAvatarWidget::class.java)?.apply {
                    setOnlineState(true)
                    setAvatarUrl(info.icon)
                    setSexIcon(info.sex)
                }

                inflater.avatarView.getWidget(ChairGameControlFlagWidget::class.java)?.bindChair(seat.chair, false)
                val topIconWidget = inflater.avatarView.getWidget(TopIconWidget::class.java)
                // The top icon is shown only on the row whose player id equals the room owner's
                // id.
                val isRoomOwner =
                    ServiceManager.getService(RoomService2::class.java).roomSession.roomOwnerInfo.id == userId
                topIconWidget?.setVisible(isRoomOwner)

                // 发言开关状态
                if (info.chairSpeakOnoff) {
                    inflater.speakStateImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.room_ic_mic_on))
                } else {
                    inflater.speakStateImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.room_ic_mic_off))
                }
                inflater.speakStateImage.visibility = View.VISIBLE

                // The lambda captures this row's userId, so each row opens its own user's card.
                inflater.root.setClickListener800 {
                    Logger.info(TAG, "click childView, userId:$userId", 104, "_RoomOnlineDrawView.kt")
                    ServiceManager.getService(UserService2::class.java).userCardCtrl.showUserCard(UserInfoCard(userId, 4))
                }

                binding.chairLayout.addView(inflater.root)
            }
        } else {
            // With a null chair list, the layout and ids stay cleared and the seat count text
            // keeps its previous value.
            Logger.warn(TAG, "refreshChair error", 110, "_RoomOnlineDrawView.kt")
        }
    }

    /**
     * This must run in a coroutine. The order is required because refreshWatcher filters against
     * the ids refreshChair just collected.
     */
    suspend fun refreshData() {
        Logger.info(TAG, "refreshData", 46, "_RoomOnlineDrawView.kt")
        refreshChair()
        refreshWatcher()
    }

    /**
     * 获取观众列表，并过滤掉麦位上的用户
     */
    private suspend fun refreshWatcher() {
        // Outside a room no request is sent, and the viewer list and count keep whatever they last
        // showed.
        if (!ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom()) {
            Logger.warn(TAG, "GetRoomViewerInfoReq return, cause you are not in room", 120, "_RoomOnlineDrawView.kt")
            return
        }

        val req = RoomExt.GetRoomViewerInfoReq()
        req.roomId =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId

        val res = RoomRequest2.GetRoomViewerInfoRequest(req).awaitResponse()

        // On failure the error is shown to the user and the previous viewer list stays in place.
        if (!res.isSuccess) {
            Logger.warn(TAG, "GetRoomViewerInfoReq gameId:${req.roomId}, error:${res.error}", 129, "_RoomOnlineDrawView.kt")
            ErrorUtils.showError(res.error)
            return
        }

        Logger.info(TAG, "GetRoomViewerInfoReq gameId:${req.roomId}, success:${res.data}", 133, "_RoomOnlineDrawView.kt")
        // Missing or empty views give an empty list. Otherwise seated users are removed, e.g. 5
        // viewers of whom 2 are seated leave 3 rows and a count of "3".
        val dataList = withContext(Dispatchers.IO) {
            res.data?.views?.takeIf { it.isNotEmpty() }
                ?.toList()
                ?.filter {
                    !chairUserIds.contains(it.userId)
                }
                ?: ArrayList()
        }
        binding.watcherCountText.text = dataList.size.toString()
        // A new layout manager and adapter are set on every refresh, replacing the whole list
        // rather than updating it in place.
        binding.watcherList.layoutManager = LinearLayoutManager(context)
        binding.watcherList.adapter = RoomOnlineWatherAdapter(context, dataList)
    }

    companion object {
        private const val TAG = "RoomOnlineDrawView"
    }
}
