/*
 * Decides when a room's gift-lottery entry is shown and when the lottery details are fetched.
 * Entry data comes either from the room session after the talk config refreshes, or from an
 * EventBus start push. Both pass through buildEnterInfo, which turns an end timestamp into
 * remaining milliseconds, and the entry is shown only when more than one second remains. A finish
 * push is wrapped as a joined lottery response and shown directly. The details query runs only for
 * non-owners, and only while a persisted flag, set by markActivitiesDialogShown, is still false.
 */
package room.activity.enter

import storage.KeyValueStore
import org.greenrobot.eventbus.Subscribe
import app.util2.ThreadUtil
import app.rpc.ActivityRequest
import room.RoomService2 as RoomService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.room.condition.RoomView
import app.user.ctrl.UserService2
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomBasePresenter
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryReq
import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes
import pelbevio.nano.ActivityExt.GiftLotteryMsg
import pelbevio.nano.Common.RoomGiftLotteryMsg
import com.dalvenix.core.data.exception.DataException

class RoomActivitiesEnterPresenter : RoomBasePresenter<RoomView>() {
  companion object {
    const val TAG = "RoomActivitesEnterViewPresenter"
    /**
     * Persisted boolean key with no room id in it, so once it is true, shouldShowQueryDialog
     * returns false for every room.
     */
    private const val QUERY_ACTIVITES_DIALOG_KEY = "RoomActivitesEnterViewPresenter_key_show_query_activity_dialog"
  }

  /**
   * 进房成功后显示房间活动入口
   */
  override fun refreshTalkConfig() {
    super.refreshTalkConfig()

    Logger.info(TAG, "onRoomJoinSuccess", 35, "_RoomActivitiesEnterViewPresenter.kt")

    val originEnterInfo = ServiceManager.getService(RoomService::class.java).getRoomSession().roomBaseInfo.getGiftLotteryMsg()
    // When the session has no lottery, the entry is hidden and the query is skipped.
    if (originEnterInfo == null) {
      getView()?.showActivitiesEnter(false, null)
      return
    }

    val enterInfo = buildEnterInfo(originEnterInfo)
    Logger.info(TAG, "onRoomJoinSuccess enterInfo $enterInfo", 41, "_RoomActivitiesEnterViewPresenter.kt")
    // One second or less leaves the view untouched, so a lottery that has almost expired is not
    // shown.
    if (enterInfo.overTime > 1000) {
      getView()?.showActivitiesEnter(true, enterInfo)
      if (shouldShowQueryDialog()) {
        Logger.info(TAG, "onRoomJoinSuccess showQueryActivitiesDialog queryActivityStatus", 45, "_RoomActivitiesEnterViewPresenter.kt")
        queryActivityStatus()
      }
    }
  }

  /**
   * EventBus delivers this on the main thread, so the view is called directly, unlike the network
   * callback in queryActivityStatus.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRoomActivitiesStartPush(msg: RoomGiftLotteryMsg) {
    Logger.info(TAG, "onRoomActivitiesStartPush $msg", 76, "_RoomActivitiesEnterViewPresenter.kt")

    val enterInfo = buildEnterInfo(msg)
    Logger.info(TAG, "enterInfo $enterInfo", 78, "_RoomActivitiesEnterViewPresenter.kt")
    // Same threshold and query rule as refreshTalkConfig.
    if (enterInfo.overTime > 1000) {
      getView()?.showActivitiesEnter(true, enterInfo)
      if (shouldShowQueryDialog()) {
        Logger.info(TAG, "onRoomActivitiesStartPush showQueryActivitiesDialog queryActivityStatus", 82, "_RoomActivitiesEnterViewPresenter.kt")
        queryActivityStatus()
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRoomActivitiesFinishPush(msg: GiftLotteryMsg) {
    Logger.info(TAG, "onRoomActivitiesFinishPush $msg", 99, "_RoomActivitiesEnterViewPresenter.kt")
    // Builds a response locally so the finish push can reuse showActivities. isJoin is forced to
    // true and no request is made.
    val lotteryRsp = GetRoomGiftLotteryRes()
    lotteryRsp.isJoin = true
    lotteryRsp.title = msg.title
    lotteryRsp.content = msg.content
    lotteryRsp.link = msg.link
    lotteryRsp.lotteryList = msg.lotteryList
    getView()?.showActivities(lotteryRsp)
  }

  fun shouldShowQueryDialog(): Boolean {
    // 房主自己不显示
    val roomOwnerId = ServiceManager.getService(RoomService::class.java).getRoomSession().roomOwnerInfo.getId()
    val myUserId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    Logger.info(TAG, "showedQueryActivitiesDialog roomOwnerId: $roomOwnerId myUserId: $myUserId", 114, "_RoomActivitiesEnterViewPresenter.kt")
    // The owner never gets the query, whatever the stored flag says.
    if (roomOwnerId == myUserId) {
      return false
    }

    // A missing key reads as false, so the first check returns true.
    val hasShowed =
      KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(QUERY_ACTIVITES_DIALOG_KEY, false)
    Logger.info(TAG, "showedQueryActivitiesDialog hasShowed $hasShowed", 119, "_RoomActivitiesEnterViewPresenter.kt")
    if (hasShowed) {
      return false
    }

    return true
  }

  fun buildEnterInfo(originEnterInfo: RoomGiftLotteryMsg): RoomGiftLotteryMsg {
    // overTime is read as seconds and the result is in milliseconds. An overTime of 1000060 with
    // the clock at 1000000000 ms gives 60000 ms left. An end time in the past gives a negative
    // value.
    val duration = originEnterInfo.overTime * 1000 - System.currentTimeMillis()
    Logger.info(TAG, "enterInfo $originEnterInfo remindTime: $duration", 90, "_RoomActivitiesEnterViewPresenter.kt")
    // The returned message carries only the icon and the remaining time. Other fields keep their
    // defaults, and the input is not changed.
    return RoomGiftLotteryMsg().apply {
      icon = originEnterInfo.icon
      overTime = duration
    }
  }

  /**
   * 查询房间活动信息
   */
  fun queryActivityStatus() {
    Logger.info(TAG, "queryActivityStatus", 54, "_RoomActivitiesEnterViewPresenter.kt")
    object : ActivityRequest.GetRoomGiftLotteryRequest(GetRoomGiftLotteryReq()) {
      // The callback is not assumed to run on the UI thread, so showing the result is posted
      // through ThreadUtil. A null response shows nothing.
      override fun onResponse(response: GetRoomGiftLotteryRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info(TAG, "queryActivityStatus onResponse $response", 59, "_RoomActivitiesEnterViewPresenter.kt")
        response?.let {
          ThreadUtil.runOnUiThread { getView()?.showActivities(it) }
        }
      }

      // Failures are only logged; the entry stays visible and the flag is left as it was.
      override fun onFailure(dataException: DataException, fromCache: Boolean) {
        super.onFailure(dataException, fromCache)
        Logger.warn(TAG, "queryActivityStatus onError $dataException", 69, "_RoomActivitiesEnterViewPresenter.kt")
      }
    }.execute()
  }

  /**
   * Nothing in this class calls this. Until some caller runs it, every non-owner refresh or push
   * with an active lottery sends the query again.
   */
  fun markActivitiesDialogShown() {
    Logger.info(TAG, "markShowedActivitiesDialog", 124, "_RoomActivitiesEnterViewPresenter.kt")
    KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(QUERY_ACTIVITES_DIALOG_KEY, true)
  }
}
