/*
 * Picks the viewer's room view from the live status. Statuses 1, 3 and 4 get the room view. Status
 * 2 gets the live stream view when a CDN URL exists and the room view otherwise. Unlike the other
 * roles, it has no forced refresh and records the handled status only after the view is chosen.
 */
package app.room

import log.Logger
import android.text.TextUtils
import app.room.condition.RoomPresenter

class ViewerPresenter(presenter: RoomPresenter) : RoomLivePresenter(presenter) {

    private var presenter4 : RoomPresenter
    private var lastLiveStatus = 0


    init {
        this.presenter4 = presenter
    }



    override fun refreshUi() {
        val liveStatus = getLiveStatus()
        val needRefresh = presenter4.isNeedRefresh()
        // The check is skipped only when the status is unchanged and no refresh is requested.
        // There is no retry flag here, because this role runs no asynchronous check.
        if (liveStatus == lastLiveStatus && needRefresh == false) {
            Logger.warn(TAG, "checkLiveGameStateAndRefreshUI return, status not change, liveStatus=$liveStatus")
            return
        }

        val cdnUrl = getCdnUrl()
        Logger.info(TAG, "checkLiveGameStateAndRefreshUI liveStatus=$liveStatus, cdnUrl:$cdnUrl")
        when (liveStatus) {
            1 -> {
                presenter4.getRoomView()?.openRoomViewExclusive(true)
            }
            3, 4 -> {
                val roomView = presenter4.getRoomView()
                roomView?.openRoomViewExclusive(true)
            }

            2 -> {
                // Status 2 with a null or empty CDN URL falls back to the room view, with false
                // passed where the other statuses pass true.
                if (TextUtils.isEmpty(cdnUrl)) {
                    val roomView = presenter4.getRoomView()
                    roomView?.openRoomViewExclusive(false)
                } else {
                    presenter4.getRoomView()?.startSnapshot()
                    presenter4.getRoomView()?.openLiveViewExclusive(true)
                }
            }
        }
        // The status is stored after handling, so the next call with the same status and no
        // refresh request returns early.
        this.lastLiveStatus = liveStatus
    }

    override fun getRoomRole() = "viewer"

    companion object {
        private const val TAG = "RoomLivePresenterViewerManager"
    }
}
