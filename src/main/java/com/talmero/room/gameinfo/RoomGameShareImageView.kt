/*
 * Shows a room image button that, when tapped, builds a room-recruit share message from the
 * current room and user sessions and prepares the common share bottom sheet with a share listener.
 * It also shows or hides a share tips popup next to itself. Attaching registers the view for tips
 * events and makes it its own click listener; detaching unregisters it, then releases and
 * dismisses the popup. On the tap path, onClick calls showShareDialog, and each share choice in
 * the listener logs a channel stats event and then calls reportTaskClientEvent. The popup is shown
 * only through showShareTips, which is reached from the display event or from a change to portrait
 * orientation.
 */
package com.talmero.room.gameinfo

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util2.ActivityUtil2
import app.config3.AppLogger
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareRoomMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2 as RoomService
import roomevents.RoomDismissShareTipsEvent
import roomevents.RoomDisplayShareTipsEvent
import roomshare.RoomShareTipsPopwindow
import com.alibaba.android.arouter.launcher.ARouter
import app.rpc.TaskExtRequest
import share.ShareListener
import util.ReportUtil as StatsUtil
import app.user.ctrl.UserService2 as UserService
import display.DensityUtil
import json.FriendBeanJsonCodec
import pelbevio.nano.Common
import pelbevio.nano.TaskExt

class RoomGameShareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), View.OnClickListener {
    companion object {
        private const val TAG = "RoomGameShareImageView"
    }

    /**
     * The popup is created on the first access to shareTips, and the getter always returns that
     * same instance, so every show, dismiss and release in this class acts on one popup.
     */
    private val shareTipsLazy by lazy { RoomShareTipsPopwindow(context) }
    private val shareTips: RoomShareTipsPopwindow
        get() = shareTipsLazy

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow")
        // Subscribes the view's @Subscribe handlers only while attached. The unregister in
        // onDetachedFromWindow keeps tips events from reaching a detached view.
        AppLogger.registerSafely(this)
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // With no base info or no game, the tap is ignored: showShareDialog is not called and the
        // "dy_room_recruit" event is not sent.
        val game = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo?.game
            ?: return
        showShareDialog(game)
        // This stats event is sent after showShareDialog returns, whether or not a top activity or
        // dialog was found.
        StatsUtil.reportEvent("dy_room_recruit")
    }

    /**
     * 分享弹框
     */
    private fun showShareDialog(gameNode: Common.GameSimpleNode) {
        // The room id, owner name and icon, sender icon and community id are read from the
        // sessions at tap time. A missing owner name or icon becomes an empty string.
        val roomId = ServiceManager.getService(RoomService::class.java)
            .roomSession.roomBaseInfo.roomId
        val ownerName =
            ServiceManager.getService(RoomService::class.java).roomSession.roomOwnerInfo.name ?: ""
        val ownerPhotoUrl =
            ServiceManager.getService(RoomService::class.java)
                .roomSession.roomOwnerInfo.icon ?: ""
        val senderPhotoUrl =
            ServiceManager.getService(UserService::class.java).userSession.userInfo.icon
        val communityId =
            ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.communityId

        // The arguments must stay in this order: game name, room id, game icon, game id converted
        // with toInt, owner icon, owner name, sender icon and community id.
        val msgData = CustomMessageShareRoomMsg(
            gameNode.name,
            roomId,
            gameNode.icon,
            gameNode.gameId.toInt(),
            ownerPhotoUrl,
            ownerName,
            senderPhotoUrl,
            communityId
        )
        // The message is serialised once here and wrapped in a CustomPreSendMessageData. Both
        // navigation targets below receive that same object under "arg_pre_send_msg_data".
        val jsonString = FriendBeanJsonCodec.toJson(msgData)

        val preSendMessageData =
            CustomPreSendMessageData(2, jsonString)

        // If there is no top activity, or newInstance returns null, no share listener is set, so
        // none of the callbacks below can run.
        val activity = BaseApp.gStack.topActivity()
        if (activity != null) {
            val dialog = CommonShareBottomDialog.newInstance(activity, 1)
            if (dialog != null) {
                // Each callback records its own channel-specific stats event and then calls
                // reportTaskClientEvent, so choosing any channel is reported as a completed share.
                dialog.setShareListener(object : ShareListener {
                    override fun shareToFriend(friendJsonString: String) {
                        // Opens the chat screen with the chosen friend's JSON and passes along the
                        // prepared room message.
                        ARouter.getInstance().build("/im/chatActivity")
                            .withString("FriendBean", friendJsonString).withParcelable(
                                "arg_pre_send_msg_data",
                                preSendMessageData
                            ).navigation()
                        StatsUtil.reportEvent("dy_room_recruit_friend")
                        reportTaskClientEvent()
                    }

                    override fun shareToMessenger() {
                        StatsUtil.reportEvent("dy_room_recruit_messenger")
                        reportTaskClientEvent()
                    }

                    override fun shareToWhatsApp() {
                        StatsUtil.reportEvent("dy_room_recruit_whatsapp")
                        reportTaskClientEvent()
                    }

                    override fun shareToLine() {
                        StatsUtil.reportEvent("dy_room_recruit_line")
                        reportTaskClientEvent()
                    }

                    override fun shareToAll() {
                        StatsUtil.reportEvent("dy_room_recruit_all")
                        reportTaskClientEvent()
                    }

                    override fun shareToFacebook() {
                        StatsUtil.reportEvent("dy_room_recruit_facebook")
                        reportTaskClientEvent()
                    }

                    override fun shareLink() {
                        StatsUtil.reportEvent("dy_room_recruit_copy_link")
                        reportTaskClientEvent()
                    }

                    override fun joinCommunity() {
                        // Opens the channel selection screen for the room's community id and
                        // passes along the same prepared message.
                        ARouter.getInstance().build("/home/HomeSelectChannelActivity")
                            .withInt("community_id", communityId).withParcelable(
                                "arg_pre_send_msg_data",
                                preSendMessageData
                            ).navigation()
                        StatsUtil.reportEvent("dy_room_recruit_group")
                        reportTaskClientEvent()
                    }
                })
            }
        }

    }

    /**
     * 上报完成分享任务给服务器
     */
    private fun reportTaskClientEvent() {
        // Sends a task client event with a fixed event type inside a ReportTaskClientEventReq. The
        // result is only logged: a failure is not retried and does not change the view.
        val shareDone = TaskExt.TaskClientEvent().apply {
            eventType = 28
        }
        val req = TaskExt.ReportTaskClientEventReq().apply {
            this.event = shareDone
        }
        // Both overrides call super before logging, so the base request handling still runs.
        object : TaskExtRequest.ReportTaskClientEventRequest(req) {
            override fun onSuccess(response: TaskExt.ReportTaskClientEventRes?, fromCache: Boolean) {
                super.onSuccess(response, fromCache)
                Logger.i(TAG, "reportTaskClientEvent success ")
            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                Logger.w(TAG, "reportTaskClientEvent dataException $dataException ")
            }
        }.execute()
    }

    /**
     * Rotating to portrait tries to show the tips. Any other orientation, or a null configuration,
     * dismisses them.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showShareTips()
        } else {
            Logger.w(TAG, "RoomShareTipsPopwindow dispaly return, cause isnt portrait.")
            shareTips.dismiss()
        }
    }

    /**
     * The guards run in order, and each one logs a warning and returns early. Only the room owner
     * sees the tips, a popup that is already showing is left alone, a destroyed context is
     * rejected, and a view without an application window token is rejected, because this view is
     * passed to show as the popup's anchor.
     */
    private fun showShareTips() {
        val roomService = ServiceManager.getService(RoomService::class.java)
        if (!roomService.roomSession.myRoomerInfo.isOwner) {
            Logger.w(TAG, "RoomShareTipsPopwindow dispaly return, cause isnt owner room.")
            return
        }

        if (shareTips.isShowing) {
            Logger.w(TAG, "RoomShareTipsPopwindow dispaly return, cause isShowing.")
            return
        }

        val context = context
        if (ActivityUtil2.isDestroyed(context)) {
            Logger.w(
                TAG,
                "RoomShareTipsPopwindow dispaly return, cause context == null or isFinishing or isDestroyed."
            )
            return
        }

        if (this.applicationWindowToken == null) {
            Logger.w(
                TAG,
                "RoomShareTipsPopwindow dispaly return, cause view.applicationWindowToken == null"
            )
            return
        }

        Logger.i(TAG, "RoomShareTipsPopwindow dispaly")
        shareTips.restartAutoDismiss()
        // Both pixel offsets come from dp2px of 0, so the popup is placed with no extra x or y
        // shift. restartAutoDismiss runs just before this call on every display that passes the
        // guards.
        shareTips.show(
            this,
            2,
            0,
            DensityUtil.dp2px(context, 0f),
            DensityUtil.dp2px(context, 0f)
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "onDetachedFromWindow")
        // Unregistering comes before release and dismiss, so no display event can reach this view
        // after its popup is released.
        AppLogger.unregisterSafely(this)
        shareTips.releaseResources()
        shareTips.dismiss()
    }

    /**
     * Both handlers run on the main thread. A display event still passes through every guard in
     * showShareTips, while a dismiss event hides the popup directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomDisplayShareTipsAction(action: RoomDisplayShareTipsEvent) {
        Logger.i(TAG, "onRoomDisplayShareTipsAction $action")
        showShareTips()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomDismissShareTipsAction(action: RoomDismissShareTipsEvent) {
        Logger.i(TAG, "onRoomDismissShareTipsAction $action")
        shareTips.dismiss()
    }

}
